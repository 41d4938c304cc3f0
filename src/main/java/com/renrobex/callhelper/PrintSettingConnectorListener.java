/*
 * Printer connection listener for PrintSettingActivity. A connect result passes its success flag
 * and message to invokeUpdateConnectionStatus. Disconnect and connecting events go to
 * ConnectorListenerUtils.
 */
package com.renrobex.callhelper;

import com.renrobex.home.view.printer.PrintSettingActivity;
import com.pelvaren.common.printer.listener.ConnectorListener;

public final class PrintSettingConnectorListener implements ConnectorListener {
    public final PrintSettingActivity activity;

    public PrintSettingConnectorListener(PrintSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDisconnected() {
        ConnectorListenerUtils.disconnectListener(this);
    }

    @Override
    public void onConnecting(String address) {
        // The address being connected to is passed on unchanged, with this listener as the
        // receiver.
        ConnectorListenerUtils.connectToAddress(this, address);
    }

    @Override
    public final void onConnectResult(boolean isSuccess, String message) {
        PrintSettingActivity.invokeUpdateConnectionStatus(activity, isSuccess, message);
    }
}
