/*
 * Gives typed, non-null access to the views of the activity_verify_role layout: a
 * ShapeConstraintLayout row, an XEditText with a scan icon beside it, an express row with its text
 * and next icon, a reason text, a submit ShapeTextView and the included toolbar's binding. The
 * inflate and bind factories hand the layout id to ViewDataBinding, which builds the concrete
 * binding and sets these final fields once through the constructor.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.R;
import com.pelvaren.custom.widget.XEditText;

public abstract class ActivityVerifyRoleBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout clRoleWm;

  @NonNull
  public final XEditText etContent;

  /**
   * A nested binding, not a view; its views are reached through it and the subclass keeps it in
   * step with this one.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivRole;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final LinearLayout llRoleKd;

  @NonNull
  public final RelativeLayout rlExpress;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final ShapeTextView tvSubmit;

  /**
   * Views arrive already resolved from the inflated tree; _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  public ActivityVerifyRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout clRoleWm, XEditText etContent, IncludeToolbarBinding toolbar,
      AppCompatImageView ivNext, AppCompatImageView ivRole, AppCompatImageView ivScan,
      LinearLayout llRoleKd, RelativeLayout rlExpress, TextView tvExpress, TextView tvReason,
      ShapeTextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoleWm = clRoleWm;
    this.etContent = etContent;
    this.toolbar = toolbar;
    this.ivNext = ivNext;
    this.ivRole = ivRole;
    this.ivScan = ivScan;
    this.llRoleKd = llRoleKd;
    this.rlExpress = rlExpress;
    this.tvExpress = tvExpress;
    this.tvReason = tvReason;
    this.tvSubmit = tvSubmit;
  }

  /**
   * With attachToRoot false, root only lends layout parameters; the root view is returned
   * unattached.
   */
  @NonNull
  public static ActivityVerifyRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no parent layout parameters apply yet.
   */
  @NonNull
  public static ActivityVerifyRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_verify_role and returns its binding cast to this
    // type.
    return ViewDataBinding.<ActivityVerifyRoleBinding>inflateInternal(inflater, R.layout.activity_verify_role, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyRoleBinding>inflateInternal(inflater, R.layout.activity_verify_role, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_verify_role layout.
   */
  public static ActivityVerifyRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, which is why the cast matches.
    return (ActivityVerifyRoleBinding)bind(component, view, R.layout.activity_verify_role);
  }
}
