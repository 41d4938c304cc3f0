/*
 * Declares the fields for include_toolbar_clear's four named views and the static ways to get a
 * binding: inflate builds the tree from R.layout.include_toolbar_clear, with or without a parent,
 * while bind wraps a tree that already exists. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which do the actual inflating
 * or binding through ViewDataBinding.
 */
package com.renrobex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.R;

/**
 * Binding of include_toolbar_clear, the title bar with a transparent background over the camera
 * screens: the back button, the title, the right-hand icon (settings) and the icon beside it (flash).
 */
public abstract class IncludeToolbarClearBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatImageView rightSubIcon;

  @NonNull
  public final TextView titleView;

  public IncludeToolbarClearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backView, AppCompatImageView rightIcon, AppCompatImageView rightSubIcon,
      TextView titleView) {
    // The parent keeps the root view and the component; the local field count tells it how many
    // observable fields the concrete binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.rightIcon = rightIcon;
    this.rightSubIcon = rightSubIcon;
    this.titleView = titleView;
  }

  @NonNull
  public static IncludeToolbarClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeToolbarClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root's layout_ attributes are not turned
    // into layout params, and the caller must add the returned root to a container itself.
    return (IncludeToolbarClearBinding)inflateInternal(inflater, R.layout.include_toolbar_clear, null, false, component);
  }

  @NonNull
  public static IncludeToolbarClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeToolbarClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent true the toolbar is added to parent, but the returned binding still
    // wraps the toolbar's own root, not parent.
    return (IncludeToolbarClearBinding)inflateInternal(inflater, R.layout.include_toolbar_clear, parent, attachToParent, component);
  }

  public static IncludeToolbarClearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeToolbarClearBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeToolbarClearBinding)bind(component, view, R.layout.include_toolbar_clear);
  }
}
