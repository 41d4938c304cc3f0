/*
 * Lets list data report which row type it renders as; DemoCommonUsageInfo returns 1.
 */
package com.renrobex.mine.dialog;

public interface MultiType {
    int getItemType();
}
