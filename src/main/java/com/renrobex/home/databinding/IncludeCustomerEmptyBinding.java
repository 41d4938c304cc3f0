/*
 * Typed handle for the empty-customer placeholder layout: its container, a title text and an
 * upload button, plus static inflate and bind factories. Some views are exposed under more than
 * one field. IncludeCustomerEmptyBindingImpl passes one view for rootLayout, emptyContainer and
 * llEmpty, and one for titleText and emptyText. A change made through any of those names therefore
 * reaches the same view.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.home.R;

public abstract class IncludeCustomerEmptyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeTextView uploadButton;

  /**
   * The same view as rootLayout, under the name the customer screens use.
   */
  @NonNull
  public final LinearLayout emptyContainer;

  /**
   * The same view as rootLayout, under another name the customer screens use.
   */
  @NonNull
  public final LinearLayout llEmpty;

  /**
   * The same view as titleText, under the name the customer screens use.
   */
  @NonNull
  public final TextView emptyText;

  /**
   * Each argument is stored as given, with no check that the aliases match; the Impl passes slot 0
   * three times and slot 1 twice.
   */
  public IncludeCustomerEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView titleText, ShapeTextView uploadButton,
      LinearLayout emptyContainer, LinearLayout llEmpty, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.uploadButton = uploadButton;
    this.emptyContainer = emptyContainer;
    this.llEmpty = llEmpty;
    this.emptyText = emptyText;
  }

  @NonNull
  public static IncludeCustomerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCustomerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the caller must give the root layout params when it adds the root to a
    // container.
    return ViewDataBinding.<IncludeCustomerEmptyBinding>inflateInternal(inflater, R.layout.include_customer_empty, null, false, component);
  }

  @NonNull
  public static IncludeCustomerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload below does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCustomerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added under root, so root must then be
    // non-null.
    return ViewDataBinding.<IncludeCustomerEmptyBinding>inflateInternal(inflater, R.layout.include_customer_empty, root, attachToRoot, component);
  }

  public static IncludeCustomerEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCustomerEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from include_customer_empty instead of inflating a new one.
    return (IncludeCustomerEmptyBinding)bind(component, view, R.layout.include_customer_empty);
  }
}
