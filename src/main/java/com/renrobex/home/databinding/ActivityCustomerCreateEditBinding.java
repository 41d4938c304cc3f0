/*
 * Abstract binding for the activity_customer_create_edit layout. It holds final references to the
 * three XEditText inputs, the group picker row and its label, the submit button and the nested
 * toolbar binding, and a subclass constructor sets each of them once. Its static factories either
 * inflate that layout or bind a view that already exists. The plain overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take a
 * component.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;
import com.pelvaren.custom.widget.XEditText;

public abstract class ActivityCustomerCreateEditBinding extends ViewDataBinding {
  @NonNull
  public final XEditText etMobile;

  @NonNull
  public final XEditText etName;

  @NonNull
  public final XEditText etRemark;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final ShapeLinearLayout llSelectGroup;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final ShapeTextView tvSubmit;

  public ActivityCustomerCreateEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XEditText etMobile, XEditText etName, XEditText etRemark,
      IncludeToolbarBinding toolbar, ShapeLinearLayout llSelectGroup, TextView tvGroupName,
      ShapeTextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMobile = etMobile;
    this.etName = etName;
    this.etRemark = etRemark;
    this.toolbar = toolbar;
    this.llSelectGroup = llSelectGroup;
    this.tvGroupName = tvGroupName;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityCustomerCreateEditBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root gets no layout params
    // from a container.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomerCreateEditBinding inflateLayoutWithGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayoutWithGroupAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerCreateEditBinding inflateLayoutWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates the home module's layout id and returns its binding, typed to this
    // class by the explicit type argument.
    return ViewDataBinding.<ActivityCustomerCreateEditBinding>inflateInternal(inflater, R.layout.activity_customer_create_edit, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerCreateEditBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerCreateEditBinding>inflateInternal(inflater, R.layout.activity_customer_create_edit, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_customer_create_edit, using the default component.
   */
  public static ActivityCustomerCreateEditBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerCreateEditBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind returns the binding for that layout id; the cast throws ClassCastException if that
    // object is not of this type.
    return (ActivityCustomerCreateEditBinding) bind(component, view, R.layout.activity_customer_create_edit);
  }
}
