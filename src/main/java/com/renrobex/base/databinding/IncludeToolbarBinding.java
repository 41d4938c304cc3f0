package com.renrobex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.R;

/**
 * Holds the views of include_toolbar, the title bar that most screens include: the back button, the
 * title and the right-hand actions (hidden until a screen shows one). Screens name the same view in
 * several ways, so some fields point at the same view (backButton, backLayout, backView and ivBack
 * are the back button; titleText, titleView and tvTitle the title; rightIcon and searchButton the
 * right-hand icon; titleLayout is the bar itself).
 */
public abstract class IncludeToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView backLayout;

  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivRightExtra;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvTitle;

  public IncludeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatImageView backLayout, AppCompatImageView backView,
      AppCompatImageView ivBack, AppCompatImageView ivHelp, AppCompatImageView ivRightExtra,
      AppCompatImageView rightIcon, TextView rightText, AppCompatImageView searchButton,
      RelativeLayout titleLayout, TextView titleText, TextView titleView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backLayout = backLayout;
    this.backView = backView;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.ivRightExtra = ivRightExtra;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
    this.searchButton = searchButton;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (IncludeToolbarBinding)inflateInternal(inflater, R.layout.include_toolbar, null, false, component);
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (IncludeToolbarBinding)inflateInternal(inflater, R.layout.include_toolbar, parent, attachToParent, component);
  }

  /**
   * Wraps an existing include_toolbar root; no views are inflated.
   */
  public static IncludeToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeToolbarBinding)bind(component, view, R.layout.include_toolbar);
  }
}
