package com.renrobex.home.view.printer;

import com.renrobex.callhelper.ConnectorListenerUtils;
import com.pelvaren.common.bluetooth.data.BtDevice;
import com.pelvaren.common.printer.listener.ConnectorListener;

/**
 * Receives connection events for one Bluetooth device and forwards the final result to the printer
 * screen.
 */
public final class PrinterConnectListener implements ConnectorListener {
    public final BtDevice device;
    public final SelectPrinterActivity$2 owner;

    public PrinterConnectListener(SelectPrinterActivity$2 owner, BtDevice device) {
        this.owner = owner;
        this.device = device;
    }

    @Override
    public void onConnectStart() {
        ConnectorListenerUtils.disconnectListener(this);
    }

    @Override
    public void onConnectError(String errMsg) {
        ConnectorListenerUtils.connectToAddress(this, errMsg);
    }

    @Override
    public final void onConnectResult(boolean success, String errMsg) {
        // Passes along the device captured at construction, so the owner knows which device this
        // result belongs to.
        SelectPrinterActivity$2.forwardConnectResult(owner, device, success, errMsg);
    }
}
