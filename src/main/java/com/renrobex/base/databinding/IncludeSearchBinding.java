/*
 * Exposes the XEditText and the submit ShapeLinearLayout of the include_search layout as final
 * fields. An instance is created either by inflating the layout through an inflate overload or by
 * wrapping an existing view through bind, and ViewDataBinding builds the concrete subclass in both
 * cases.
 */
package com.renrobex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.renrobex.base.R;
import com.pelvaren.custom.widget.XEditText;

/**
 * The class is abstract, so what inflate or bind returns is always a subclass instance tied to
 * include_search.
 */
public abstract class IncludeSearchBinding extends ViewDataBinding {
  @NonNull
  public final XEditText etSearchContent;

  @NonNull
  public final ShapeLinearLayout llSearchSubmit;

  /**
   * The two views have different types, so passing them in the wrong order fails to compile rather
   * than binding the wrong view.
   */
  public IncludeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XEditText etSearchContent, ShapeLinearLayout llSearchSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchContent = etSearchContent;
    this.llSearchSubmit = llSearchSubmit;
  }

  @NonNull
  public static IncludeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent yields a detached root. Its layout_* attributes take effect only once it is
    // added to a container.
    return (IncludeSearchBinding)inflateInternal(inflater, R.layout.include_search, null, false, component);
  }

  @NonNull
  public static IncludeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root. attachToParent true also adds the root to it
    // immediately.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (IncludeSearchBinding)inflateInternal(inflater, R.layout.include_search, parent, attachToParent, component);
  }

  public static IncludeSearchBinding bind(@NonNull View view) {
    // This wraps an already inflated include_search view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolution is keyed by include_search, and the result is cast to this binding type.
    return (IncludeSearchBinding)bind(component, view, R.layout.include_search);
  }
}
