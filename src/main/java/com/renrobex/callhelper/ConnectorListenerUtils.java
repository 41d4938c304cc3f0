/*
 * Two static methods that take a connector listener, one of them also taking an address; both
 * bodies are empty.
 */
package com.renrobex.callhelper;

import com.pelvaren.common.printer.listener.ConnectorListener;

public final class ConnectorListenerUtils {
    public static void connectToAddress(ConnectorListener listener, String address) {}

    public static void disconnectListener(ConnectorListener listener) {}
}
