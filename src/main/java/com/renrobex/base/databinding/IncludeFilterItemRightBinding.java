/*
 * Gives typed access to the two LinearLayouts of the include_filter_item_right layout. Callers get
 * them either by inflating that layout through an inflate overload or by wrapping an existing view
 * through bind.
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

import com.renrobex.base.R;

/**
 * Because the class is abstract, inflate and bind hand back the subclass instance that
 * ViewDataBinding creates for this layout id.
 */
public abstract class IncludeFilterItemRightBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * The container argument must come before llFilter. Both are LinearLayout, so swapping them
   * compiles but points each field at the other view.
   */
  public IncludeFilterItemRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, LinearLayout llFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llFilter = llFilter;
  }

  @NonNull
  public static IncludeFilterItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeFilterItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false yields a detached root, and the root's layout_*
    // attributes are not applied until it joins a container.
    return (IncludeFilterItemRightBinding)inflateInternal(inflater, R.layout.include_filter_item_right, null, false, component);
  }

  @NonNull
  public static IncludeFilterItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params shape the root. attachToParent decides whether the
    // root is also added to the parent immediately.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeFilterItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (IncludeFilterItemRightBinding)inflateInternal(inflater, R.layout.include_filter_item_right, parent, attachToParent, component);
  }

  public static IncludeFilterItemRightBinding bind(@NonNull View view) {
    // This wraps a view already built from include_filter_item_right, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeFilterItemRightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the layout id, so the view passed in must come from this layout.
    return (IncludeFilterItemRightBinding)bind(component, view, R.layout.include_filter_item_right);
  }
}
