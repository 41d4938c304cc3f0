/*
 * Gives typed, non-null access to the views of the activity_verify_list layout: three
 * ShapeConstraintLayout rows (clAlipay, clIdentity, clRole), each paired with an icon, a status
 * TextView and a trailing next icon, plus the included toolbar's own binding. The static inflate
 * and bind methods route into ViewDataBinding, which builds the concrete binding for
 * R.layout.activity_verify_list and fills these final fields once through the constructor.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.R;

public abstract class ActivityVerifyListBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout clAlipay;

  @NonNull
  public final ShapeConstraintLayout clIdentity;

  @NonNull
  public final ShapeConstraintLayout clRole;

  /**
   * A nested binding rather than a view; the toolbar's own views are reached through it, and the
   * subclass keeps it in step with this binding.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final AppCompatImageView ivAlipay;

  @NonNull
  public final AppCompatImageView ivIdentity;

  @NonNull
  public final AppCompatImageView ivNextAlipay;

  @NonNull
  public final AppCompatImageView ivNextIdentity;

  @NonNull
  public final AppCompatImageView ivNextRole;

  @NonNull
  public final AppCompatImageView ivRole;

  @NonNull
  public final TextView tvStatusAlipay;

  @NonNull
  public final TextView tvStatusIdentity;

  @NonNull
  public final TextView tvStatusRole;

  /**
   * Receives views already resolved from the inflated tree; _localFieldCount is the number of
   * observed fields the subclass tracks and goes straight to ViewDataBinding.
   */
  public ActivityVerifyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout clAlipay, ShapeConstraintLayout clIdentity,
      ShapeConstraintLayout clRole, IncludeToolbarBinding toolbar, AppCompatImageView ivAlipay,
      AppCompatImageView ivIdentity, AppCompatImageView ivNextAlipay,
      AppCompatImageView ivNextIdentity, AppCompatImageView ivNextRole,
      AppCompatImageView ivRole, TextView tvStatusAlipay, TextView tvStatusIdentity,
      TextView tvStatusRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAlipay = clAlipay;
    this.clIdentity = clIdentity;
    this.clRole = clRole;
    this.toolbar = toolbar;
    this.ivAlipay = ivAlipay;
    this.ivIdentity = ivIdentity;
    this.ivNextAlipay = ivNextAlipay;
    this.ivNextIdentity = ivNextIdentity;
    this.ivNextRole = ivNextRole;
    this.ivRole = ivRole;
    this.tvStatusAlipay = tvStatusAlipay;
    this.tvStatusIdentity = tvStatusIdentity;
    this.tvStatusRole = tvStatusRole;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root view is
   * not added to it.
   */
  @NonNull
  public static ActivityVerifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until it is
   * attached.
   */
  @NonNull
  public static ActivityVerifyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_verify_list and returns the binding tied to it,
    // cast to this type.
    return ViewDataBinding.<ActivityVerifyListBinding>inflateInternal(inflater, R.layout.activity_verify_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyListBinding>inflateInternal(inflater, R.layout.activity_verify_list, null, false, component);
  }

  /**
   * view must be the root of an already inflated activity_verify_list layout.
   */
  public static ActivityVerifyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view, which is why the cast
    // matches.
    return (ActivityVerifyListBinding)bind(component, view, R.layout.activity_verify_list);
  }
}
