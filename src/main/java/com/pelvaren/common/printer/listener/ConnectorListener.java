package com.pelvaren.common.printer.listener;

/**
 * Result of a printer connection attempt, delivered on the main thread.
 */
public interface ConnectorListener {
    void onConnectResult(boolean isSuccess, String message);
}
