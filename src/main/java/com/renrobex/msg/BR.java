package com.renrobex.msg;

/**
 * Binding variable ids of this module, as DataBinderMapperImpl.InnerBrLookup lists them. A
 * binding compares a field change against _all, which is 0.
 */
public class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int statusModel = 2;
    public static final int uiHandler = 3;
    public static final int viewHolder = 4;
}
