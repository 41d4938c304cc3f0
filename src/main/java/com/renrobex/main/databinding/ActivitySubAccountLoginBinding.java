/*
 * Abstract binding for the sub-account login layout. It holds the two checkboxes, two XEditText
 * inputs, the included toolbar binding and the submit text view that a concrete subclass passes to
 * its constructor, along with the SubAccountLoginViewModel variable. Static factories inflate the
 * layout or bind to an existing view through ViewDataBinding, using the default component unless
 * one is given. setViewModel is left to the subclass, which is responsible for storing the model
 * and scheduling a rebind.
 */
package com.renrobex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.main.viewmodel.login.SubAccountLoginViewModel;
import com.pelvaren.custom.widget.XEditText;

public abstract class ActivitySubAccountLoginBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox protocolCheckBox;
  @NonNull
  public final CheckBox rememberCheckBox;
  @NonNull
  public final XEditText accountEdit;
  @NonNull
  public final XEditText passwordInput;
  @NonNull
  public final IncludeToolbarBinding toolbarBinding;
  @NonNull
  public final TextView submitText;
  /**
   * The currently bound view model; it stays null until setViewModel stores one, and the
   * subclass's binding code reads it.
   */
  @Bindable
  public SubAccountLoginViewModel mViewModel;

  /**
   * Every view reference is stored as given after the base constructor runs; _localFieldCount is
   * the number of observable slots the subclass tracks.
   */
  public ActivitySubAccountLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox protocolCheckBox, CheckBox rememberCheckBox,
      XEditText accountEdit, XEditText passwordInput, IncludeToolbarBinding toolbarBinding,
      TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.protocolCheckBox = protocolCheckBox;
    this.rememberCheckBox = rememberCheckBox;
    this.accountEdit = accountEdit;
    this.passwordInput = passwordInput;
    this.toolbarBinding = toolbarBinding;
    this.submitText = submitText;
  }

  /**
   * Implemented by the concrete subclass, which must store the model in mViewModel and request a
   * rebind.
   */
  public abstract void setViewModel(@Nullable SubAccountLoginViewModel viewModel);

  @Nullable
  public SubAccountLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySubAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates activity_sub_account_login with no parent and without attaching.
    return ViewDataBinding.<ActivitySubAccountLoginBinding>inflateInternal(inflater, com.renrobex.main.R.layout.activity_sub_account_login, null, false, component);
  }

  @NonNull
  public static ActivitySubAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; the parent is attached to only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubAccountLoginBinding>inflateInternal(inflater, com.renrobex.main.R.layout.activity_sub_account_login, parent, attachToParent, component);
  }

  public static ActivitySubAccountLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubAccountLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already exists, checking it against the activity_sub_account_login
    // layout id, and casts the result.
    return (ActivitySubAccountLoginBinding)bind(component, view, com.renrobex.main.R.layout.activity_sub_account_login);
  }
}
