package com.pelvaren.architecture.router;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Extras for a route, filled in a chain and handed to {@link XbdRouter#with(XbdBundle)}.
 */
public class XbdBundle {

    private final Bundle bundle = new Bundle();

    public XbdBundle putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public XbdBundle putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public XbdBundle putSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }

    /**
     * The extras as an Android bundle; changes to it show in this object.
     */
    public Bundle getBundle() {
        return bundle;
    }
}
