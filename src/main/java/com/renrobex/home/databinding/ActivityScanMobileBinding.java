/*
 * Gives typed access to the views of the activity_scan_mobile layout, and creates that layout or
 * attaches to one already built. The constructor sets the four public fields once, and a concrete
 * subclass such as ActivityScanMobileBindingImpl calls it with views it has already found. The
 * inflate overloads build a new view tree, and bind wraps an existing one. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on, so each path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_scan_mobile.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;
import com.pelvaren.scan.widget.ScanView;

public abstract class ActivityScanMobileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final ScanView scanView;

  /**
   * This is a nested binding for the included toolbar layout, not a View, and the toolbar's views
   * are reached through its own fields.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tipsText;

  /**
   * The parameters come in a different order from the fields, and the subclass passes them by
   * position, so reordering them here means reordering that call too.
   */
  public ActivityScanMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScanView scanView, FrameLayout overlayLayout, IncludeToolbarBinding toolbar,
      TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanView = scanView;
    this.overlayLayout = overlayLayout;
    this.toolbar = toolbar;
    this.tipsText = tipsText;
  }

  @NonNull
  public static ActivityScanMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityScanMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanMobileBinding>inflateInternal(inflater, R.layout.activity_scan_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityScanMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated tree detached, with no layout parameters taken
    // from a parent.
    return ViewDataBinding.<ActivityScanMobileBinding>inflateInternal(inflater, R.layout.activity_scan_mobile, null, false, component);
  }

  public static ActivityScanMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityScanMobileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a tree built from activity_scan_mobile.
    return (ActivityScanMobileBinding)bind(component, view, R.layout.activity_scan_mobile);
  }
}
