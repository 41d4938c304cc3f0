package com.renrobex.base.wheel.base;

/**
 * An item that a wheel picker can show: it gives the text of its row.
 */
public interface IWheel {

    /**
     * The text shown for this item on the wheel.
     */
    String getDisplayText();
}
