/*
 * Holds the views of the customer search screen and provides static inflate and bind entry points
 * that all resolve R.layout.activity_customer_search. The fields come in pairs of the same type:
 * two toolbars, two empty-state includes, two bottom bars and two lists. The constructor stores
 * whatever object each parameter receives, so both fields of a pair can hold one shared object.
 * Apart from passing the component, root and observed field count to ViewDataBinding, no other
 * work is done on construction.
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
import com.renrobex.base.databinding.IncludeSearchBarBinding;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;

public abstract class ActivityCustomerSearchBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final IncludeCustomerEmptyBinding emptyView;

  @NonNull
  public final IncludeSearchBarBinding searchBar;

  @NonNull
  public final IncludeBottomTotalBinding bottomTotal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final IncludeBottomTotalBinding bottomBar;

  @NonNull
  public final IncludeCustomerEmptyBinding emptyLayout;

  @NonNull
  public final RecyclerView rvCustomer;

  @NonNull
  public final IncludeToolbarBinding titleBar;

  /**
   * Assignment follows parameter order. With four pairs of the same type, swapping two arguments
   * still compiles but puts an object in the wrong field.
   */
  public ActivityCustomerSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeToolbarBinding toolbar, IncludeCustomerEmptyBinding emptyView,
      IncludeSearchBarBinding searchBar, IncludeBottomTotalBinding bottomTotal,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      IncludeBottomTotalBinding bottomBar, IncludeCustomerEmptyBinding emptyLayout,
      RecyclerView rvCustomer, IncludeToolbarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.emptyView = emptyView;
    this.searchBar = searchBar;
    this.bottomTotal = bottomTotal;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.bottomBar = bottomBar;
    this.emptyLayout = emptyLayout;
    this.rvCustomer = rvCustomer;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityCustomerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parent-less variant below. The layout id is fixed, so
    // these methods cannot inflate any other layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachment leave the returned root standalone.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_search, null, false, component);
  }

  public static ActivityCustomerSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_customer_search.
    return (ActivityCustomerSearchBinding)bind(component, view, R.layout.activity_customer_search);
  }
}
