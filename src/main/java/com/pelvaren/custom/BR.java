package com.pelvaren.custom;

/**
 * Binding variable ids the custom library binds through (data, entity, holder, item in
 * DataBindingItemViewBinder, viewModel for screens). In a built app every BR class carries the
 * same id for a name, so these equal the ids of com.renrobex.home.BR, whose bindings they are
 * set on.
 */
public class BR {
    public static final int _all = 0;
    public static final int data = 1;
    public static final int entity = 2;
    public static final int holder = 3;
    public static final int item = 4;
    public static final int viewModel = 13;
}
