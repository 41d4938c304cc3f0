/*
 * Declares typed references for the activity_scan layout (a scanner view, an included toolbar
 * binding and a content container), plus static factories that inflate that layout or bind an
 * existing tree of it. The constructor only stores the three references. Every inflate overload
 * ends in inflateInternal, and every bind overload ends in ViewDataBinding.bind.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;
import com.pelvaren.scan.widget.ScanView;

public abstract class ActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final ScanView scanView;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * A subclass supplies the views already found in the tree. None of them are checked for null
   * here.
   */
  public ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScanView scanView, IncludeToolbarBinding toolbar, RelativeLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanView = scanView;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and becomes the parent when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, null, false, component);
  }

  public static ActivityScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_scan.
    return (ActivityScanBinding)bind(component, view, R.layout.activity_scan);
  }
}
