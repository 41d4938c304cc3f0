/*
 * Declares the views of the scan-dial-protocol layout as final fields and offers static ways to
 * get a binding for it. inflate builds the layout from activity_scan_dial_protocol, and bind
 * attaches to a view that already exists. The overloads without a component argument fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads. Those overloads do
 * the work through ViewDataBinding.inflateInternal or bind. A subclass locates the views and
 * supplies them to the constructor.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrobex.mine.R;

public abstract class ActivityScanDialProtocolBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout statusBarLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track. The four views are
   * stored exactly as given, in this parameter order.
   */
  public ActivityScanDialProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backLayout, LinearLayout statusBarLayout, TextView titleView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.statusBarLayout = statusBarLayout;
    this.titleView = titleView;
    this.webView = webView;
  }

  @NonNull
  public static ActivityScanDialProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanDialProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanDialProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanDialProtocolBinding>inflateInternal(inflater, R.layout.activity_scan_dial_protocol, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityScanDialProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanDialProtocolBinding>inflateInternal(inflater, R.layout.activity_scan_dial_protocol, null, false, component);
  }

  public static ActivityScanDialProtocolBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from activity_scan_dial_protocol instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanDialProtocolBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityScanDialProtocolBinding)bind(component, view, R.layout.activity_scan_dial_protocol);
  }
}
