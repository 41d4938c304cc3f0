/*
 * Event subtype for activity messages; built from a code only, leaving data null.
 */
package com.renrobex.base.nouse.event;

public class BaseActivityEvent<T> extends BaseEvent<T>{
    public BaseActivityEvent(int code) {
        super(code);
    }
}
