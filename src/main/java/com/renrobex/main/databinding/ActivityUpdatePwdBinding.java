/*
 * Declares the binding type for the activity_update_pwd layout: final references to its bound
 * views and the included toolbar binding, plus a bindable UpdatePwdViewModel slot. The static
 * inflate and bind methods resolve a layout or an existing view to a binding through
 * ViewDataBinding. They pass DataBindingUtil's default component when none is given, and a
 * concrete subclass supplies setViewModel and the update logic.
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
import com.renrobex.main.R;
import com.renrobex.main.viewmodel.main.UpdatePwdViewModel;
import com.pelvaren.custom.widget.XEditText;

public abstract class ActivityUpdatePwdBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox cbHide;

  @NonNull
  public final XEditText etConfirm;

  @NonNull
  public final XEditText oldPasswordInput;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; null until a model is set.
   */
  @Bindable
  public UpdatePwdViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the views arrive already located from the inflated layout.
   */
  public ActivityUpdatePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbHide, XEditText etConfirm, XEditText oldPasswordInput,
      IncludeToolbarBinding toolbar, TextView tvGetCode, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbHide = cbHide;
    this.etConfirm = etConfirm;
    this.oldPasswordInput = oldPasswordInput;
    this.toolbar = toolbar;
    this.tvGetCode = tvGetCode;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setViewModel(@Nullable UpdatePwdViewModel viewModel);

  @Nullable
  public UpdatePwdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUpdatePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_update_pwd and returns its binding; attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<ActivityUpdatePwdBinding>inflateInternal(inflater, R.layout.activity_update_pwd, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityUpdatePwdBinding>inflateInternal(inflater, R.layout.activity_update_pwd, null, false, component);
  }

  @Deprecated
  public static ActivityUpdatePwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_update_pwd, cast to this type.
    return (ActivityUpdatePwdBinding)bind(component, view, R.layout.activity_update_pwd);
  }
}
