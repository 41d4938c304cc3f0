/*
 * Typed holder for the activity_usage_bill_detail layout: a toolbar include, a list, a
 * pull-to-refresh container and a UsageViewModel reference. The concrete subclass fills the views
 * and decides what setViewModel does; getViewModel only returns the stored field. All four inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout id, and both bind overloads
 * end in ViewDataBinding.bind, with the short forms supplying the component registered through
 * DataBindingUtil, if any.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.R;
import com.renrobex.mine.viewmodel.usage.UsageViewModel;

public abstract class ActivityUsageBillDetailBinding extends ViewDataBinding {

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Null until setViewModel is called; only that setter writes it.
   */
  @Bindable
  public UsageViewModel mViewModel;

  /**
   * The three views are final and set once here; _localFieldCount sizes the parent's table of
   * observed fields, 1 in ActivityUsageBillDetailBindingImpl.
   */
  public ActivityUsageBillDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeToolbarBinding toolbar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract so the subclass decides whether storing a model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable UsageViewModel viewModel);

  @Nullable
  public UsageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUsageBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and the layout parameters of its root element
    // are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUsageBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUsageBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The unchecked generic cast is valid only because the layout id is fixed to
    // activity_usage_bill_detail.
    return ViewDataBinding.<ActivityUsageBillDetailBinding>inflateInternal(inflater, R.layout.activity_usage_bill_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUsageBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUsageBillDetailBinding>inflateInternal(inflater, R.layout.activity_usage_bill_detail, null, false, component);
  }

  public static ActivityUsageBillDetailBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUsageBillDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_usage_bill_detail for this cast to hold.
    return (ActivityUsageBillDetailBinding)bind(component, view, R.layout.activity_usage_bill_detail);
  }
}
