/*
 * Wraps the include_search_bar layout, exposing two CompleteEditText references, a
 * ShapeLinearLayout, a plain LinearLayout and a ShapeTextView as final fields. Callers obtain an
 * instance through an inflate overload, which creates a new tree, or through bind, which wraps an
 * existing view. Either way, ViewDataBinding builds the subclass and feeds the views to the
 * constructor in parameter order.
 */
package com.renrobex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.R;
import com.pelvaren.custom.widget.edittext.CompleteEditText;

/**
 * Being abstract, this type is only reached through the subclass returned by inflate or bind for
 * include_search_bar.
 */
public abstract class IncludeSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final CompleteEditText etSearch;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final LinearLayout searchClickView;

  @NonNull
  public final CompleteEditText searchEdit;

  @NonNull
  public final ShapeTextView tvSearch;

  /**
   * The parameters etSearch and searchEdit share a type, so argument order is the only thing that
   * keeps each field on its intended view. Reordering compiles silently.
   */
  public IncludeSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompleteEditText etSearch, ShapeLinearLayout llSearch, LinearLayout searchClickView,
      CompleteEditText searchEdit, ShapeTextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.searchClickView = searchClickView;
    this.searchEdit = searchEdit;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static IncludeSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root is returned detached, and its layout_* attributes
    // do not apply until it is added somewhere.
    return (IncludeSearchBarBinding)inflateInternal(inflater, R.layout.include_search_bar, null, false, component);
  }

  @NonNull
  public static IncludeSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are applied to the root. attachToParent true also inserts the
    // root into the parent right away.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (IncludeSearchBarBinding)inflateInternal(inflater, R.layout.include_search_bar, parent, attachToParent, component);
  }

  public static IncludeSearchBarBinding bind(@NonNull View view) {
    // This wraps a view already inflated from include_search_bar, with the default binding
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSearchBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by include_search_bar, so a view from another layout does not belong
    // here.
    return (IncludeSearchBarBinding)bind(component, view, R.layout.include_search_bar);
  }
}
