/*
 * Gives typed access to the tab layout, included toolbar and ViewPager2 of the
 * activity_send_record_mobile layout, and creates that layout or attaches to one already built.
 * The constructor stores views that ActivitySendRecordMobileBindingImpl has already found. The
 * inflate overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * forward to overloads that call ViewDataBinding.inflateInternal with
 * R.layout.activity_send_record_mobile. bind reaches ViewDataBinding.bind with the same layout id.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;
import com.pelvaren.custom.widget.tablayout.CommonTabLayout;

public abstract class ActivitySendRecordMobileBinding extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * This is a nested binding for the included toolbar layout, not a View.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass passes its views by position in this parameter order.
   */
  public ActivitySendRecordMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTabLayout tabLayout, IncludeToolbarBinding toolbar,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySendRecordMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySendRecordMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return ViewDataBinding.<ActivitySendRecordMobileBinding>inflateInternal(inflater, R.layout.activity_send_record_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendRecordMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySendRecordMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated tree detached.
    return ViewDataBinding.<ActivitySendRecordMobileBinding>inflateInternal(inflater, R.layout.activity_send_record_mobile, null, false, component);
  }

  public static ActivitySendRecordMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySendRecordMobileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of a tree built from activity_send_record_mobile.
    return (ActivitySendRecordMobileBinding)bind(component, view, R.layout.activity_send_record_mobile);
  }
}
