package com.renrobex.base.bgunutils.strategy;

import android.content.Context;

import com.renrobex.base.bgunutils.CompileType;
import com.renrobex.base.bgunutils.original.view.GunScanResult;

/**
 * Base of the scan-gun strategies that listen to their device while the page is started.
 */
public abstract class BaseGun {

    public final Context context;
    /** Receives what the gun reads; null once released. */
    public GunScanResult callback;

    public BaseGun(Context context) {
        this.context = context;
    }

    /** How the strategy knows its device. */
    public abstract CompileType getType();

    /** Starts listening to the device. */
    public abstract void register();

    /** Stops listening to the device. */
    public abstract void unRegister();

    public void onStart() {
        register();
    }

    public void onStop() {
        unRegister();
    }

    /** The page is gone: nothing more is read. */
    public void release() {
    }
}
