/*
 * Declares the views of the fragment_home_test layout plus the binding of an included toolbar
 * layout. The views include an app bar with a toolbar, a banner, four linear sections, two
 * recycler views, a refresh layout and several text views. The constructor only stores what a
 * concrete subclass maps from the layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_home_test. When no component is
 * given, DataBindingUtil's default component is used.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;
import com.youth.banner.Banner;

public abstract class FragmentHomeTestBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ShapeTextView shapeTextView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is a nested binding, not a view. The included layout's own views are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  /**
   * Parameter order differs from field order. For example, banner comes before appBarLayout, and
   * shapeTextView sits between textView1 and textView2. A subclass must therefore pass views in
   * this order, not in the order the fields are declared.
   */
  public FragmentHomeTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, AppBarLayout appBarLayout, IncludeToolbarBinding toolbarInclude,
      LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
      LinearLayout fourthLayout, RecyclerView recyclerView1, RecyclerView recyclerView2,
      SmartRefreshLayout refreshLayout, Toolbar toolbar, TextView textView1,
      ShapeTextView shapeTextView, TextView textView2, TextView textView3) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.appBarLayout = appBarLayout;
    this.toolbarInclude = toolbarInclude;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.textView1 = textView1;
    this.shapeTextView = shapeTextView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @NonNull
  public static FragmentHomeTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeTestBinding>inflateInternal(inflater, R.layout.fragment_home_test, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so the caller must attach the
    // returned root.
    return ViewDataBinding.<FragmentHomeTestBinding>inflateInternal(inflater, R.layout.fragment_home_test, null, false, component);
  }

  public static FragmentHomeTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already the inflated root of this layout.
    return (FragmentHomeTestBinding)bind(component, view, R.layout.fragment_home_test);
  }
}
