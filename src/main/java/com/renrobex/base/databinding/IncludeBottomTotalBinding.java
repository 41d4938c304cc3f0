package com.renrobex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;
import com.renrobex.base.R;

/**
 * Holds typed references to the id-bearing views of include_bottom_total. Every field is final and
 * assigned once in the constructor, so a view replaced later is not reflected here.
 */
public abstract class IncludeBottomTotalBinding extends ViewDataBinding {
  @NonNull
  public final ShapeButton btnSubmit;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final ShapeRelativeLayout rlBottom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTotal;

  public IncludeBottomTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeButton btnSubmit, AppCompatImageView ivCheck, LinearLayout llCancel,
      LinearLayout llTotal, ShapeRelativeLayout rlBottom, TextView tvCancel, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.ivCheck = ivCheck;
    this.llCancel = llCancel;
    this.llTotal = llTotal;
    this.rlBottom = rlBottom;
    this.tvCancel = tvCancel;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static IncludeBottomTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default binding component registered through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeBottomTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and never attaches. The root's layout params from XML are
    // therefore not applied until a container adds the view.
    return (IncludeBottomTotalBinding)inflateInternal(inflater, R.layout.include_bottom_total, null, false, component);
  }

  @NonNull
  public static IncludeBottomTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeBottomTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (IncludeBottomTotalBinding)inflateInternal(inflater, R.layout.include_bottom_total, parent, attachToParent, component);
  }

  /**
   * Wraps an already inflated include_bottom_total root instead of inflating a new tree.
   */
  public static IncludeBottomTotalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeBottomTotalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeBottomTotalBinding)bind(component, view, R.layout.include_bottom_total);
  }
}
