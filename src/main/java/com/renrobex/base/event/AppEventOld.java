/*
 * Wraps one mutable int code in a plain event object with no base class, and defines three
 * predefined code constants.
 */
package com.renrobex.base.event;

public class AppEventOld {

    public static final int CODE_32 = 32;
    public static final int CODE_33 = 33;
    public static final int CODE_34 = 34;

    public int code;

    public AppEventOld(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
