/*
 * Holds typed references to the views of the customer manager screen and offers static ways to
 * inflate that layout or attach to a view already inflated from it. Every inflate and bind
 * overload ends in a ViewDataBinding helper with R.layout.activity_customer_manager, so the object
 * returned is the concrete binding the data binding runtime maps to that layout. The constructor
 * passes the component, root view and count of observed fields up to ViewDataBinding and stores
 * the view references; it does no view lookup of its own.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renrobex.base.databinding.IncludeSearchBarBinding;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;
import com.pelvaren.custom.widget.draggable.DragView;

public abstract class ActivityCustomerManagerBinding extends ViewDataBinding {
  @NonNull
  public final DragView addDragView;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final ShapeLinearLayout addLayout;

  @NonNull
  public final IncludeSearchBarBinding searchBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeLinearLayout addButton;

  @NonNull
  public final IncludeToolbarBinding titleBar;

  /**
   * Arguments are assigned by position. Several parameters share a type (two ShapeLinearLayout,
   * two IncludeToolbarBinding), so swapping them still compiles but puts a view in the wrong
   * field.
   */
  public ActivityCustomerManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DragView addDragView, IncludeToolbarBinding toolbar, ShapeLinearLayout addLayout,
      IncludeSearchBarBinding searchBar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      ShapeLinearLayout addButton, IncludeToolbarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDragView = addDragView;
    this.toolbar = toolbar;
    this.addLayout = addLayout;
    this.searchBar = searchBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.addButton = addButton;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityCustomerManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with the default component and no parent, so the
    // returned root view is not attached to any hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomerManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has nothing to attach to; with a root and true, the inflated
    // layout is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_manager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachment leave the root view standalone until the caller adds
    // it somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_manager, null, false, component);
  }

  public static ActivityCustomerManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_customer_manager.
    return (ActivityCustomerManagerBinding)bind(component, view, R.layout.activity_customer_manager);
  }
}
