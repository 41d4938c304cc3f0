/*
 * Gives typed access to the views of the activity_device_manager layout: one included toolbar
 * binding, two titles and two lists. Every inflate overload ends in inflateInternal with the
 * activity_device_manager id, and every bind overload ends in the base class bind with that id.
 * The data-binding runtime then builds the concrete subclass, which maps the view tree and passes
 * the found views to the constructor. The shorter overloads only add the default binding
 * component.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.R;

/**
 * Views of activity_device_manager: the safe-device and other-device sections (title and list
 * each), plus the included toolbar's binding.
 */
public abstract class ActivityDeviceManagerBinding extends ViewDataBinding {
  /**
   * A binding, not a view: the toolbar's own views are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final TextView tvSafeTitle;

  @NonNull
  public final RecyclerView rvSafeDevice;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final RecyclerView rvOtherDevice;

  /**
   * _localFieldCount counts the observed includes; the subclass passes 1.
   */
  public ActivityDeviceManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding includeToolbar, TextView tvSafeTitle, RecyclerView rvSafeDevice,
      TextView tvOtherTitle, RecyclerView rvOtherDevice) {
    // The base class keeps the root and the binding component, and sizes its field-listener
    // storage from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.tvSafeTitle = tvSafeTitle;
    this.rvSafeDevice = rvSafeDevice;
    this.tvOtherTitle = tvOtherTitle;
    this.rvOtherDevice = rvOtherDevice;
  }

  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the layout's root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot true, the inflated layout is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding the runtime builds for
    // it, cast here to this type.
    return ViewDataBinding.<ActivityDeviceManagerBinding>inflateInternal(inflater, R.layout.activity_device_manager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceManagerBinding>inflateInternal(inflater, R.layout.activity_device_manager, null, false, component);
  }

  public static ActivityDeviceManagerBinding bind(@NonNull View view) {
    // Unlike the inflate overloads, bind carries no @NonNull on its result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_device_manager; the layout id selects this binding class.
   */
  @Deprecated
  public static ActivityDeviceManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceManagerBinding)bind(component, view, R.layout.activity_device_manager);
  }
}
