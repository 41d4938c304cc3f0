/*
 * Abstract binding for the activity_customer_grouped layout: a draggable add button, a
 * SmartRefreshLayout around a RecyclerView, and nested bindings for the toolbar, the empty-state
 * block and the bottom total bar. Four fields are second names for others: addButton, batchBar,
 * emptyLayout and titleBar. ActivityCustomerGroupedBindingImpl passes the same objects as it does
 * for dragView, bottomTotal, emptyView and toolbar, so both names reach one view. The static
 * factories inflate or bind the layout, and the plain overloads supply the default component.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renrobex.base.databinding.IncludeBottomTotalBinding;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;
import com.pelvaren.custom.widget.draggable.DragView;

public abstract class ActivityCustomerGroupedBinding extends ViewDataBinding {
  @NonNull
  public final DragView dragView;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * Nested binding for the home module's include_customer_empty layout.
   */
  @NonNull
  public final IncludeCustomerEmptyBinding emptyView;

  @NonNull
  public final IncludeBottomTotalBinding bottomTotal;

  /**
   * Its layout manager is set during the binding pass, not by the layout alone.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * In ActivityCustomerGroupedBindingImpl this is the very DragView stored in dragView.
   */
  @NonNull
  public final DragView addButton;

  @NonNull
  public final IncludeBottomTotalBinding batchBar;

  @NonNull
  public final IncludeCustomerEmptyBinding emptyLayout;

  @NonNull
  public final IncludeToolbarBinding titleBar;

  /**
   * A subclass must pass the ten references in exactly this order. Types repeat (two DragView, two
   * of each nested binding), so a swapped pair would still compile.
   */
  public ActivityCustomerGroupedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DragView dragView, IncludeToolbarBinding toolbar,
      IncludeCustomerEmptyBinding emptyView, IncludeBottomTotalBinding bottomTotal,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      DragView addButton, IncludeBottomTotalBinding batchBar,
      IncludeCustomerEmptyBinding emptyLayout, IncludeToolbarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragView = dragView;
    this.toolbar = toolbar;
    this.emptyView = emptyView;
    this.bottomTotal = bottomTotal;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.addButton = addButton;
    this.batchBar = batchBar;
    this.emptyLayout = emptyLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityCustomerGroupedBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomerGroupedBinding inflateLayoutWithGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayoutWithGroupAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerGroupedBinding inflateLayoutWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_customer_grouped and returns its binding typed as
    // this class.
    return ViewDataBinding.<ActivityCustomerGroupedBinding>inflateInternal(inflater, R.layout.activity_customer_grouped, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerGroupedBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerGroupedBinding>inflateInternal(inflater, R.layout.activity_customer_grouped, null, false, component);
  }

  /**
   * Binds an existing view from this layout with the default component.
   */
  public static ActivityCustomerGroupedBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerGroupedBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for that layout is of another type.
    return (ActivityCustomerGroupedBinding) bind(component, view, R.layout.activity_customer_grouped);
  }
}
