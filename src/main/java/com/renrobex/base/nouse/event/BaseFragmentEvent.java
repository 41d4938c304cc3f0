/*
 * Event subtype for fragment messages; built from a code only, leaving data null.
 */
package com.renrobex.base.nouse.event;

public class BaseFragmentEvent<T> extends BaseEvent<T> {
    public BaseFragmentEvent(int code) {
        super(code);
    }
}
