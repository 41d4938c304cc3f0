/*
 * Creates or attaches a binding object for the activity_wm_box layout. Each inflate or bind
 * overload without a component argument passes DataBindingUtil's default component to its
 * deprecated counterpart. That counterpart calls ViewDataBinding.inflateInternal or bind with this
 * layout's id. The constructor then stores the view references the binding was built with.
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

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds typed references to the views of layout activity_wm_box: a toolbar include, the grid of
 * boxes, its refresh container and an add button.
 */
public abstract class ActivityWmBoxBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeTextView btnAdd;

  /**
   * The same included toolbar as includeToolbar, under the name the screen uses.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  /**
   * The binding component, root view and _localFieldCount go to ViewDataBinding unchanged. The
   * remaining arguments become the final view fields, so includeToolbar and titleBar receive
   * whatever instances the caller passes.
   */
  public ActivityWmBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding includeToolbar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, ShapeTextView btnAdd, IncludeToolbarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.btnAdd = btnAdd;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityWmBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWmBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, so the caller must add
    // the binding's root view to its own hierarchy.
    return ViewDataBinding.<ActivityWmBoxBinding>inflateInternal(inflater, R.layout.activity_wm_box, null, false, component);
  }

  @NonNull
  public static ActivityWmBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWmBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies the layout params, and when attachToRoot is true the
    // inflated view is also added to root.
    return ViewDataBinding.<ActivityWmBoxBinding>inflateInternal(inflater, R.layout.activity_wm_box, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated activity_wm_box.
   */
  public static ActivityWmBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWmBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only when the view really carries an activity_wm_box binding.
    return (ActivityWmBoxBinding)bind(component, view, R.layout.activity_wm_box);
  }
}
