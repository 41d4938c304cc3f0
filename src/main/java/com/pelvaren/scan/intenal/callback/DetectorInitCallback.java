package com.pelvaren.scan.intenal.callback;

/**
 * Result of initialising detectors.
 */
public interface DetectorInitCallback {

    void onSuccess();

    void onFailure(Exception e);
}
