/*
 * Exposes two CompleteXEditText fields and the submit TextView of the include_search2 layout.
 * Instances come from the inflate overloads, which create a fresh view tree, or from bind, which
 * wraps one that exists already. The constructor's parameter order alone decides which view each
 * field refers to.
 */
package com.renrobex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.R;
import com.pelvaren.custom.widget.edittext.CompleteXEditText;

/**
 * As an abstract type, it is only ever returned as the subclass instance that ViewDataBinding
 * builds for include_search2.
 */
public abstract class IncludeSearch2Binding extends ViewDataBinding {
  @NonNull
  public final CompleteXEditText etSearch;

  @NonNull
  public final CompleteXEditText etSearchContent;

  @NonNull
  public final TextView llSearchSubmit;

  /**
   * The parameters etSearch and etSearchContent share a type. The compiler cannot catch a swap, so
   * the subclass must pass views in this exact order.
   */
  public IncludeSearch2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CompleteXEditText etSearch, CompleteXEditText etSearchContent, TextView llSearchSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.etSearchContent = etSearchContent;
    this.llSearchSubmit = llSearchSubmit;
  }

  @NonNull
  public static IncludeSearch2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToParent false give a detached root whose layout_* attributes are
    // ignored until it is placed in a container.
    return (IncludeSearch2Binding)inflateInternal(inflater, R.layout.include_search2, null, false, component);
  }

  @NonNull
  public static IncludeSearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root. attachToParent true also adds the root to
    // that parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (IncludeSearch2Binding)inflateInternal(inflater, R.layout.include_search2, parent, attachToParent, component);
  }

  public static IncludeSearch2Binding bind(@NonNull View view) {
    // This wraps an existing view from include_search2 with the default component rather than
    // inflating a new copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSearch2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is resolved by the include_search2 layout id, and the result is cast to this
    // type.
    return (IncludeSearch2Binding)bind(component, view, R.layout.include_search2);
  }
}
