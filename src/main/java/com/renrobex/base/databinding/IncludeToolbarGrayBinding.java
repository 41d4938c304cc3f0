/*
 * Declares the fields for include_toolbar_gray's back button, right-hand text and title, plus the
 * static entry points: inflate builds the tree from R.layout.include_toolbar_gray, with or without
 * a parent, and bind wraps a tree already inflated. The overloads that take no component forward
 * DataBindingUtil's default component to the deprecated overloads, which do the inflating or
 * binding.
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
 * Binding of include_toolbar_gray, the title bar with a gray background: the back button, the title
 * and a right-hand text button (hidden until a screen shows it).
 */
public abstract class IncludeToolbarGrayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order is back button, right text, title, and the concrete constructor must
   * follow it: both TextView parameters accept either text view, so swapping the two arguments
   * would compile and put the title in rightText.
   */
  public IncludeToolbarGrayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, TextView rightText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @NonNull
  public static IncludeToolbarGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeToolbarGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned root is not attached anywhere; the caller adds it to a
    // container.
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
