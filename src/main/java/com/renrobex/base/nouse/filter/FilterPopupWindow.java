package com.renrobex.base.nouse.filter;

/**
 * 筛选弹框 - 1
 */

public class FilterPopupWindow {
}
