/*
 * Gives typed, non-null access to the activity_web_auth layout: its ConstraintLayout root, the
 * included toolbar's binding and an X5WebView. The inflate and bind factories pass
 * R.layout.activity_web_auth to ViewDataBinding, which builds the concrete binding and fills these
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

public abstract class ActivityWebAuthBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final X5WebView webView;

  /**
   * Views arrive resolved from the inflated tree; rootLayout is the root view itself, not a child.
   */
  public ActivityWebAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, IncludeToolbarBinding toolbar, X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityWebAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_web_auth and returns its binding cast to this
    // type.
    return ViewDataBinding.<ActivityWebAuthBinding>inflateInternal(inflater, R.layout.activity_web_auth, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWebAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebAuthBinding>inflateInternal(inflater, R.layout.activity_web_auth, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_web_auth layout.
   */
  public static ActivityWebAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the cast matches.
    return (ActivityWebAuthBinding)bind(component, view, R.layout.activity_web_auth);
  }
}
