package com.renrobex.home;

/**
 * Binding variable ids of this module and of the library it binds through (com.pelvaren.custom:
 * data, entity, holder, item), numbered in alphabetical order after the reserved _all, as
 * DataBinderMapperImpl.InnerBrLookup lists them. A binding compares a field change against _all,
 * which is 0.
 */
public class BR {
    public static final int _all = 0;
    public static final int data = 1;
    public static final int entity = 2;
    public static final int holder = 3;
    public static final int item = 4;
    public static final int itemClickListener = 5;
    public static final int listener = 6;
    public static final int onClick = 7;
    public static final int signEntity = 8;
    public static final int statusModel = 9;
    public static final int templateEntity = 10;
    public static final int uiHandler = 11;
    public static final int viewHolder = 12;
    public static final int viewModel = 13;
}
