/*
 * Abstract binding for the activity_customer_group_create_edit layout. It keeps final references
 * to the group-name input, the total label, the submit button and the nested toolbar binding, all
 * assigned once by a subclass constructor. Static factories inflate the layout, with or without a
 * parent, or bind an existing view. The non-deprecated overloads supply DataBindingUtil's default
 * component and delegate to the component-taking overloads.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;

public abstract class ActivityCustomerGroupCreateEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etGroupName;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only assigns fields. _localFieldCount sizes the base class's observable slots, and the
   * annotations require every view to be non-null.
   */
  public ActivityCustomerGroupCreateEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etGroupName, IncludeToolbarBinding toolbar,
      ShapeTextView tvSubmit, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGroupName = etGroupName;
    this.toolbar = toolbar;
    this.tvSubmit = tvSubmit;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static ActivityCustomerGroupCreateEditBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the root has no layout params from a container.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomerGroupCreateEditBinding inflateLayoutWithGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayoutWithGroupAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerGroupCreateEditBinding inflateLayoutWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_customer_group_create_edit from the home module
    // and returns its binding typed as this class.
    return ViewDataBinding.<ActivityCustomerGroupCreateEditBinding>inflateInternal(inflater, R.layout.activity_customer_group_create_edit, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerGroupCreateEditBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerGroupCreateEditBinding>inflateInternal(inflater, R.layout.activity_customer_group_create_edit, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the default component is filled in.
   */
  public static ActivityCustomerGroupCreateEditBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerGroupCreateEditBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for that layout is not of this type.
    return (ActivityCustomerGroupCreateEditBinding) bind(component, view, R.layout.activity_customer_group_create_edit);
  }
}
