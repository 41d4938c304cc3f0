package com.pelvaren.camera.listener;

/**
 * Receives the capture button's gestures. A tap asks for a picture; a long press records, with the
 * events below in order.
 */
public interface OnCaptureListener {

    /**
     * The button was tapped: take a picture.
     */
    void onBindCamera();

    /**
     * A long press began a recording.
     *
     * @param maxDuration the longest the recording may last, in milliseconds
     */
    void onCaptureStart(long maxDuration);

    /**
     * Ticks while recording.
     *
     * @param elapsed milliseconds since onCaptureStart
     */
    void onCaptureInterval(long elapsed);

    /**
     * The press was released before the longest duration.
     */
    void onCaptureStop();

    /**
     * The longest duration was reached while still pressed.
     */
    void onCaptureFinish();

    /**
     * The finger slid up (or back down) while recording.
     *
     * @param zoom 1 at the starting point, growing as the finger moves up
     */
    void onCaptureZoom(float zoom);
}
