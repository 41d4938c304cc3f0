package com.renrobex.base.bar.base;

import com.renrobex.base.bar.interfaces.ScanResultListener;

/**
 * Base of the scan-gun strategies: each one listens to its device while registered and hands
 * every code read to the listener.
 */
public abstract class BarBaseGun {

    /** Receives the codes; null while paused. */
    public ScanResultListener resultListener;
    /** Whether the picture taken with a code is saved. */
    public boolean saveImgEnabled;

    public abstract void setListener(ScanResultListener listener);

    /** Starts listening to the device. */
    public abstract void register();

    /** Stops handing codes to the listener. */
    public abstract void pause();

    /** Stops listening to the device. */
    public abstract void unRegister();

    /**
     * Sets the listener that receives the codes.
     */
    public final void bindListener(ScanResultListener listener) {
        this.resultListener = listener;
    }
}
