package com.renrobex.base.other;

/**
 * An item that can be checked in a multi-select list.
 */
public interface MultiSelect {

    boolean isCheck();

    void setCheck(boolean check);
}
