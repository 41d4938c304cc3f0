/*
 * Typed handle for the activity_sub_account_update layout: it exposes the layout's views as final
 * fields and provides static factories that inflate the layout or bind an existing view, casting
 * the result to this type. It declares no bindable variable and no setter. Callers therefore just
 * read the view fields after one of the factories returns.
 */
package com.renrobex.mine.databinding;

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
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.R;
import com.pelvaren.custom.widget.XEditText;

/**
 * Each field is final and set only by the constructor, so the set of views is fixed for the life
 * of the binding.
 */
public abstract class ActivitySubAccountUpdateBinding extends ViewDataBinding {
  @NonNull
  public final XEditText etNickName;

  @NonNull
  public final XEditText etMobile;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final XEditText nicknameInput;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final XEditText passwordInput;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final TextView usernameText;

  /**
   * The views are stored exactly as passed. _localFieldCount goes to ViewDataBinding and sizes the
   * observable slots the subclass may register.
   */
  public ActivitySubAccountUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XEditText etNickName, XEditText etMobile, IncludeToolbarBinding toolbar,
      LinearLayout llAccount, LinearLayout llPermission, ShapeTextView tvSubmit, TextView tvTitle, ShapeTextView confirmButton, XEditText nicknameInput, LinearLayout nicknameLayout, XEditText passwordInput, LinearLayout passwordLayout, IncludeToolbarBinding titleBar, TextView usernameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickName = etNickName;
    this.etMobile = etMobile;
    this.toolbar = toolbar;
    this.llAccount = llAccount;
    this.llPermission = llPermission;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.confirmButton = confirmButton;
    this.nicknameInput = nicknameInput;
    this.nicknameLayout = nicknameLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.titleBar = titleBar;
    this.usernameText = usernameText;
  }

  /**
   * Uses the default component. When attachToParent is false, parent only supplies layout params.
   */
  @NonNull
  public static ActivitySubAccountUpdateBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on R.layout.activity_sub_account_update producing this binding type in
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivitySubAccountUpdateBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ActivitySubAccountUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sub_account_update, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivitySubAccountUpdateBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubAccountUpdateBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivitySubAccountUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sub_account_update, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, through bindWithComponent with the default
   * component.
   */
  public static ActivitySubAccountUpdateBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubAccountUpdateBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySubAccountUpdateBinding)bind(component, view, R.layout.activity_sub_account_update);
  }
}
