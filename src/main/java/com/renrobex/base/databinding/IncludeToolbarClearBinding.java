package com.renrobex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.R;

/**
 * Binding of include_toolbar_clear, the title bar with a transparent background. No view of it is bound yet.
 */
public abstract class IncludeToolbarClearBinding extends ViewDataBinding {
  public IncludeToolbarClearBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeToolbarClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeToolbarClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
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
