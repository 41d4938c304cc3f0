package com.renrobex.mine;

/**
 * Binding variable ids of this module and of the library it binds through (com.pelvaren.custom:
 * data, entity, holder, item, viewModel). A name carries the same id as in com.renrobex.home.BR
 * and com.pelvaren.custom.BR; the names only this module uses follow after. A binding compares a
 * field change against _all, which is 0.
 */
public class BR {
    public static final int _all = 0;
    public static final int data = 1;
    public static final int entity = 2;
    public static final int holder = 3;
    public static final int item = 4;
    public static final int listener = 6;
    public static final int viewHolder = 12;
    public static final int viewModel = 13;
    public static final int clickListener = 14;
    public static final int functionEntity = 15;
}
