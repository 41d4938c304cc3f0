package com.renrobex.pickup;

/**
 * Binding variable ids of this module. A name carries the same id as in com.renrobex.home.BR; a
 * binding compares a field change against _all, which is 0.
 */
public class BR {
    public static final int _all = 0;
    public static final int onClick = 7;
    public static final int viewHolder = 12;
}
