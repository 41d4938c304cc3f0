/*
 * Relays printer connector events for one Bluetooth device. Disconnect and connecting events go to
 * ConnectorListenerUtils together with this listener, and the connect result goes back to the
 * owning SelectPrinterActivity with the device this listener was built for.
 */
package com.renrobex.home.view.printer;

import com.renrobex.callhelper.ConnectorListenerUtils;
import com.pelvaren.common.bluetooth.data.BtDevice;
import com.pelvaren.common.printer.listener.ConnectorListener;

public final class PrinterConnectListener implements ConnectorListener {
    public final BtDevice device;
    public final SelectPrinterActivity owner;

    public PrinterConnectListener(SelectPrinterActivity owner, BtDevice device) {
        this.owner = owner;
        this.device = device;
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
    public final void onConnectResult(boolean success, String errMsg) {
        // The owner learns which device the result belongs to from the stored device, not from any
        // argument.
        owner.onConnectResult(device, success, errMsg);
    }
}
