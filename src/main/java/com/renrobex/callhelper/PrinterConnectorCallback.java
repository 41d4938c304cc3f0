/*
 * Reacts to printer connection events. Disconnect and connecting events are forwarded to
 * ConnectorListenerUtils with this listener, and the connect result is passed, with both status
 * views, to PrivacySmsViewModel.updateConnectionAsync.
 */
package com.renrobex.callhelper;

import android.widget.ImageView;
import android.widget.TextView;

import com.renrobex.home.viewmodel.privactsms.PrivacySmsViewModel;
import com.pelvaren.common.printer.listener.ConnectorListener;

/**
 * 打印机连接回调，连接结果更新到状态图标与文字。
 */
public final class PrinterConnectorCallback implements ConnectorListener {
    /**
     * The icon and text are held so the connect result can be shown on them.
     */
    public final ImageView statusIcon;
    public final TextView statusText;

    public PrinterConnectorCallback(ImageView statusIcon, TextView statusText) {
        this.statusIcon = statusIcon;
        this.statusText = statusText;
    }

    @Override
    public void onDisconnected() {
        ConnectorListenerUtils.disconnectListener(this);
    }

    @Override
    public void onConnecting(String address) {
        ConnectorListenerUtils.connectToAddress(this, address);
    }

    @Override
    public final void onConnectResult(boolean success, String message) {
        PrivacySmsViewModel.updateConnectionAsync(statusIcon, statusText, success, message);
    }
}
