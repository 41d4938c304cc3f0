package com.pelvaren.common.bluetooth.listener;

/**
 * Receives a Bluetooth failure as an error code and a message that can be shown to the user.
 */
public interface OnErrorListener {
    void onError(int code, String message);
}
