/*
 * Typed handle for the activity_sub_account_list layout: it holds the included toolbar binding,
 * the RecyclerView and the submit button as final fields. It offers static factories that inflate
 * or bind that layout and cast the result to this type. ActivitySubAccountListBindingImpl supplies
 * the views, and no bindable variable is declared here.
 */
package com.renrobex.mine.databinding;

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
import com.renrobex.mine.R;

/**
 * In the Impl, toolbar and titleBar hold the same included binding (slot 2), and tvSubmit and
 * addButton hold the same button (slot 3).
 */
public abstract class ActivitySubAccountListBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final ShapeTextView addButton;

  /**
   * _localFieldCount is 1 in the Impl, the single slot used to observe the toolbar.
   */
  public ActivitySubAccountListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeToolbarBinding toolbar, RecyclerView recyclerView,
      ShapeTextView tvSubmit, IncludeToolbarBinding titleBar, ShapeTextView addButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.tvSubmit = tvSubmit;
    this.titleBar = titleBar;
    this.addButton = addButton;
  }

  /**
   * Uses the default component. When attachToParent is false, parent only supplies layout params.
   */
  @NonNull
  public static ActivitySubAccountListBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_sub_account_list; the cast depends on that layout
   * producing this binding type.
   */
  @Deprecated
  @NonNull
  public static ActivitySubAccountListBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ActivitySubAccountListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sub_account_list, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySubAccountListBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubAccountListBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivitySubAccountListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sub_account_list, null, false, component);
  }

  /**
   * For a view already inflated from this layout; delegates to bindWithComponent with the default
   * component.
   */
  public static ActivitySubAccountListBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubAccountListBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySubAccountListBinding)bind(component, view, R.layout.activity_sub_account_list);
  }
}
