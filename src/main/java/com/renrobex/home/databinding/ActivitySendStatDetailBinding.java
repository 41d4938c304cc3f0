/*
 * Exposes the two recycler views and the toolbar include of the send statistics detail screen as
 * final fields. They are assigned once by a subclass constructor that casts them from a slot
 * array. The inflate and bind overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or bind with layout activity_send_stat_detail.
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

import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;

/**
 * Holds typed references to the views of layout activity_send_stat_detail: a toolbar include, the
 * summary grid and the list of groups below it.
 */
public abstract class ActivitySendStatDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewGrid;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final IncludeToolbarBinding titleBar;

  /**
   * Parameter order is positional and must match the casts in the subclass constructor.
   */
  public ActivitySendStatDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewGrid, RecyclerView recyclerViewList,
      IncludeToolbarBinding titleBar) {
    // The detail subclass passes a local field count of 1, since the toolbar include is its only
    // observed field.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewGrid = recyclerViewGrid;
    this.recyclerViewList = recyclerViewList;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivitySendStatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which leaves the caller to add the root to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySendStatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySendStatDetailBinding>inflateInternal(inflater, R.layout.activity_send_stat_detail, null, false, component);
  }

  @NonNull
  public static ActivitySendStatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySendStatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendStatDetailBinding>inflateInternal(inflater, R.layout.activity_send_stat_detail, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated activity_send_stat_detail.
   */
  public static ActivitySendStatDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendStatDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the concrete binding the library maps to this layout id, cast to the abstract type.
    return (ActivitySendStatDetailBinding)bind(component, view, R.layout.activity_send_stat_detail);
  }
}
