/*
 * Gives typed access to the toolbar, list and refresh layout of the activity_send_record_batch
 * layout, and creates that layout or attaches to one already built. The constructor stores views
 * that ActivitySendRecordBatchBindingImpl has already taken from its mapped array. The inflate
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal with
 * R.layout.activity_send_record_batch. bind follows the same pattern through ViewDataBinding.bind.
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
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;

public abstract class ActivitySendRecordBatchBinding extends ViewDataBinding {
  /**
   * The subclass applies LayoutManagers.linear() to this list whenever a full rebind runs.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * The order toolbar, list, refreshLayout differs from the field order, and the subclass passes
   * its views by position in this order.
   */
  public ActivitySendRecordBatchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeToolbarBinding toolbar, RecyclerView list,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivitySendRecordBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySendRecordBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return ViewDataBinding.<ActivitySendRecordBatchBinding>inflateInternal(inflater, R.layout.activity_send_record_batch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendRecordBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySendRecordBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated tree detached.
    return ViewDataBinding.<ActivitySendRecordBatchBinding>inflateInternal(inflater, R.layout.activity_send_record_batch, null, false, component);
  }

  public static ActivitySendRecordBatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySendRecordBatchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySendRecordBatchBinding)bind(component, view, R.layout.activity_send_record_batch);
  }
}
