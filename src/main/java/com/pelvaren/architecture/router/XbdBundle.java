package com.pelvaren.architecture.router;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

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

    public XbdBundle putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public XbdBundle putParcelable(String key, Parcelable value) {
        bundle.putParcelable(key, value);
        return this;
    }

    public XbdBundle putParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        bundle.putParcelableArrayList(key, value);
        return this;
    }
}
