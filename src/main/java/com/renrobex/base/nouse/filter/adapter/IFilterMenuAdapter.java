/*
 * Supplies the item list, a view for each position and divider views for a menu bar.
 */
package com.renrobex.base.nouse.filter.adapter;

import android.view.ViewGroup;

import java.util.List;

public interface IFilterMenuAdapter<T> {

    List<T> getItems();

    ViewGroup getItemView(int position);

    ViewGroup getDividerView();
}
