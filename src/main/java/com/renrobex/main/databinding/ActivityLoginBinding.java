/*
 * Declares the login screen's view references and its `LoginViewModel` slot: phone, password and
 * code inputs with their rows, remember and agree check boxes, a login button, and text links for
 * forgot-password, register, sub-account, agreement and privacy. The constructor stores every view
 * once as a final field. The static factories inflate or bind `activity_login` through
 * `ViewDataBinding`, and the non-deprecated ones use the default binding component.
 */
package com.renrobex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrobex.main.R;
import com.renrobex.main.viewmodel.login.LoginViewModel;
import com.pelvaren.custom.widget.XEditText;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Non-null once constructed, since every view comes from the constructor arguments and the final
   * fields cannot be reassigned.
   */
  @NonNull
  public final CheckBox rememberCheckBox;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final XEditText phoneInput;

  @NonNull
  public final XEditText passwordInput;

  @NonNull
  public final XEditText codeInput;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final RelativeLayout thirdPartyLayout;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView subAccountText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds whatever was last passed to `setViewModel` and may be null.
   */
  @Bindable
  public LoginViewModel mViewModel;

  /**
   * Nineteen view arguments are stored in declaration order. `_localFieldCount` goes straight to
   * the superclass and sizes its observable-tracking slots.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox rememberCheckBox, CheckBox agreeCheckBox, ConstraintLayout rootLayout,
      XEditText phoneInput, XEditText passwordInput, XEditText codeInput, TextView loginButton,
      AppCompatImageView logoImage, LinearLayout phoneLayout, LinearLayout passwordLayout,
      LinearLayout codeLayout, LinearLayout agreementLayout, RelativeLayout thirdPartyLayout,
      TextView forgotPasswordText, TextView registerText, TextView subAccountText,
      TextView agreementText, TextView privacyText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rememberCheckBox = rememberCheckBox;
    this.agreeCheckBox = agreeCheckBox;
    this.rootLayout = rootLayout;
    this.phoneInput = phoneInput;
    this.passwordInput = passwordInput;
    this.codeInput = codeInput;
    this.loginButton = loginButton;
    this.logoImage = logoImage;
    this.phoneLayout = phoneLayout;
    this.passwordLayout = passwordLayout;
    this.codeLayout = codeLayout;
    this.agreementLayout = agreementLayout;
    this.thirdPartyLayout = thirdPartyLayout;
    this.forgotPasswordText = forgotPasswordText;
    this.registerText = registerText;
    this.subAccountText = subAccountText;
    this.agreementText = agreementText;
    this.privacyText = privacyText;
    this.titleText = titleText;
  }

  /**
   * Left abstract so the concrete binding decides which views to refresh when the view model
   * changes.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The view is inflated without a parent, so the returned root has no layout params from a
   * container until the caller attaches it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes `root` and `attachToRoot` through. When `attachToRoot` is true, the inflated tree is
   * added to `root`.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view's tag identifies `activity_login`. The mapper throws on a mismatched
   * tag before any cast happens.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
