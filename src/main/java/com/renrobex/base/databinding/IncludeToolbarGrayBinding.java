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
 * Binding of include_toolbar_gray, the title bar with a gray background. No view of it is bound yet.
 */
public abstract class IncludeToolbarGrayBinding extends ViewDataBinding {
  public IncludeToolbarGrayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeToolbarGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeToolbarGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (IncludeToolbarGrayBinding)inflateInternal(inflater, R.layout.include_toolbar_gray, null, false, component);
  }

  @NonNull
  public static IncludeToolbarGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeToolbarGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (IncludeToolbarGrayBinding)inflateInternal(inflater, R.layout.include_toolbar_gray, parent, attachToParent, component);
  }

  public static IncludeToolbarGrayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeToolbarGrayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeToolbarGrayBinding)bind(component, view, R.layout.include_toolbar_gray);
  }
}
