/*
 * Gives typed, non-null access to the activity_web_url layout: its ConstraintLayout root, the
 * included toolbar's binding and an X5WebView. The inflate and bind factories pass
 * R.layout.activity_web_url to ViewDataBinding, which builds the concrete binding and fills these
 * final fields once through the constructor.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.R;
import com.pelvaren.custom.x5.X5WebView;

public abstract class ActivityWebUrlBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final X5WebView webView;

  /**
   * Views arrive resolved from the inflated tree; rootLayout is the root view itself.
   */
  public ActivityWebUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, IncludeToolbarBinding toolbar, X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the view is returned
   * unattached.
   */
  @NonNull
  public static ActivityWebUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_web_url and returns its binding cast to this
    // type.
    return ViewDataBinding.<ActivityWebUrlBinding>inflateInternal(inflater, R.layout.activity_web_url, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWebUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebUrlBinding>inflateInternal(inflater, R.layout.activity_web_url, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_web_url layout.
   */
  public static ActivityWebUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, which is why the cast matches.
    return (ActivityWebUrlBinding)bind(component, view, R.layout.activity_web_url);
  }
}
