package com.pelvaren.scan.intenal.callback;

import com.pelvaren.scan.intenal.entity.DetectorResultEntity;

/**
 * Receives what the detectors found.
 */
public interface DetectorCallback {

    /**
     * Detector state changes, e.g. an initialisation that failed.
     *
     * @param status true when the detector works
     * @param msg    reason, for failures
     */
    void onDetectorStatus(boolean status, String msg);

    /**
     * A filtered result, or a preview frame for the preview callback. Called on a worker thread.
     */
    void onDetectorResult(DetectorResultEntity result);
}
