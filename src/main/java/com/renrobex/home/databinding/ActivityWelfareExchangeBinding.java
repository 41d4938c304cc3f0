/*
 * Gives screen code typed handles to the welfare exchange layout's refresh layout, reward list,
 * score text and toolbar binding. Every static factory ends in ViewDataBinding with
 * R.layout.activity_welfare_exchange. The binding library returns the concrete subclass for that
 * id, which locates the four views and passes them by position to the constructor below.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds typed references to the views of layout activity_welfare_exchange: a toolbar include, the
 * current score and the refreshable list of rewards.
 */
public abstract class ActivityWelfareExchangeBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvReward;

  /**
   * Nested binding of the included toolbar; its fields expose the toolbar's views.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final TextView tvScore;

  /**
   * Parameter order is positional and must match the casts in the subclass constructor.
   */
  public ActivityWelfareExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvReward, IncludeToolbarBinding titleBar,
      TextView tvScore) {
    // The subclass passes 1, the single observed slot that the toolbar binding fills.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvReward = rvReward;
    this.titleBar = titleBar;
    this.tvScore = tvScore;
  }

  @NonNull
  public static ActivityWelfareExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component from DataBindingUtil to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelfareExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached and without parent layout
    // params.
    return ViewDataBinding.<ActivityWelfareExchangeBinding>inflateInternal(inflater, R.layout.activity_welfare_exchange, null, false, component);
  }

  @NonNull
  public static ActivityWelfareExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the real parent with attachToRoot false gives correct layout params while leaving
    // the attach to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelfareExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelfareExchangeBinding>inflateInternal(inflater, R.layout.activity_welfare_exchange, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated activity_welfare_exchange.
   */
  public static ActivityWelfareExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelfareExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id resolving to a subclass of this type.
    return (ActivityWelfareExchangeBinding)bind(component, view, R.layout.activity_welfare_exchange);
  }
}
