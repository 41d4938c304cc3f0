/*
 * Gives screen code typed handles to every named view of the welfare main layout plus the included
 * toolbar binding, fourteen fields in all. The static factories all reach ViewDataBinding with
 * R.layout.activity_welfare_main. The binding library returns the concrete subclass registered for
 * that id, which finds each view and passes it into the constructor below.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds typed references to the views of layout activity_welfare_main: a toolbar include, the
 * balance cards, the sign-in block and the daily task list, inside a refresh layout.
 */
public abstract class ActivityWelfareMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDaily;

  @NonNull
  public final LinearLayout llPhotoStorage;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDaily;

  @NonNull
  public final RecyclerView rvSign;

  /**
   * titleBar is a nested binding, not a view; its fields reach the toolbar's views.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final ShapeTextView tvExchange;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSignDays;

  @NonNull
  public final ShapeTextView tvSignIn;

  /**
   * Parameter order is positional and must match the casts in the subclass constructor.
   */
  public ActivityWelfareMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDaily, LinearLayout llPhotoStorage, LinearLayout llRecord, LinearLayout llSign,
      SmartRefreshLayout refreshLayout, RecyclerView rvDaily, RecyclerView rvSign,
      IncludeToolbarBinding titleBar, TextView tvAmount, ShapeTextView tvExchange,
      TextView tvPicture, TextView tvScore, TextView tvSignDays, ShapeTextView tvSignIn) {
    // _localFieldCount sizes the base class's table of observed fields. Parameters run in
    // alphabetical field order, and several share a type: four LinearLayout, two RecyclerView and
    // four TextView. A swapped argument among those still compiles and passes the casts, yet binds
    // the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.llDaily = llDaily;
    this.llPhotoStorage = llPhotoStorage;
    this.llRecord = llRecord;
    this.llSign = llSign;
    this.refreshLayout = refreshLayout;
    this.rvDaily = rvDaily;
    this.rvSign = rvSign;
    this.titleBar = titleBar;
    this.tvAmount = tvAmount;
    this.tvExchange = tvExchange;
    this.tvPicture = tvPicture;
    this.tvScore = tvScore;
    this.tvSignDays = tvSignDays;
    this.tvSignIn = tvSignIn;
  }

  @NonNull
  public static ActivityWelfareMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelfareMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no parent layout params and is not attached.
    return ViewDataBinding.<ActivityWelfareMainBinding>inflateInternal(inflater, R.layout.activity_welfare_main, null, false, component);
  }

  @NonNull
  public static ActivityWelfareMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false gives the root proper layout params while leaving
    // attachment to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelfareMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelfareMainBinding>inflateInternal(inflater, R.layout.activity_welfare_main, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated activity_welfare_main.
   */
  public static ActivityWelfareMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelfareMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the layout id resolving to a subclass of this type for the cast.
    return (ActivityWelfareMainBinding)bind(component, view, R.layout.activity_welfare_main);
  }
}
