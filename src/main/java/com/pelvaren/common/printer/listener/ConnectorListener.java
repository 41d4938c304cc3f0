package com.pelvaren.common.printer.listener;

/**
 * Events of a printer connection attempt, delivered on the main thread. Only the result must be
 * handled.
 */
public interface ConnectorListener {
    void onConnectResult(boolean isSuccess, String message);

    /**
     * A connection to address is being opened.
     */
    default void onConnecting(String address) {
    }

    /**
     * The earlier connection was closed.
     */
    default void onDisconnected() {
    }
}
