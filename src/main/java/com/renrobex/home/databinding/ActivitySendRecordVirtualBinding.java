/*
 * Declares the view fields of the virtual send record layout, which holds a CommonTabLayout, a
 * ViewPager2, a RecyclerView and an included toolbar, along with static inflate and bind entry
 * points. The inflate overloads all reach inflateInternal with this layout's id, and the bind
 * overloads reach the base bind call, using the default component when none is given. The
 * constructor passes the observed field count on and copies each argument into its final field.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.pelvaren.custom.widget.tablayout.CommonTabLayout;

public abstract class ActivitySendRecordVirtualBinding extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final IncludeToolbarBinding toolbarBinding;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The same included toolbar as toolbarBinding, under the name the screen uses.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * _localFieldCount goes to the base class unchanged; the views are stored as passed, with no
   * null check.
   */
  public ActivitySendRecordVirtualBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTabLayout tabLayout, IncludeToolbarBinding toolbarBinding,
      LinearLayout containerLayout, RecyclerView recyclerView, ViewPager2 viewPager,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbarBinding = toolbarBinding;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
    this.toolbar = toolbar;
  }

  /**
   * No parent and the default component, so the returned root is unattached.
   */
  @NonNull
  public static ActivitySendRecordVirtualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root, when non-null, supplies the layout params, and attachToRoot decides whether the view is
   * added to it.
   */
  @NonNull
  public static ActivitySendRecordVirtualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The fixed layout id means only the virtual send record layout comes from here.
   */
  @NonNull
  @Deprecated
  public static ActivitySendRecordVirtualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendRecordVirtualBinding>inflateInternal(inflater, com.renrobex.home.R.layout.activity_send_record_virtual, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivitySendRecordVirtualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySendRecordVirtualBinding>inflateInternal(inflater, com.renrobex.home.R.layout.activity_send_record_virtual, null, false, component);
  }

  /**
   * For a view already inflated from this layout, with the default component.
   */
  public static ActivitySendRecordVirtualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the binding the base bind builds, and the result is cast to this type.
   */
  @Deprecated
  public static ActivitySendRecordVirtualBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySendRecordVirtualBinding)bind(component, view, com.renrobex.home.R.layout.activity_send_record_virtual);
  }
}
