/*
 * Gives typed access to the views and two included bindings of the activity_send_record_query
 * layout, and creates that layout or attaches to one already built. It holds no logic of its own:
 * the constructor stores thirteen references supplied by a subclass. Each static method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_send_record_query, and the overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renrobex.base.databinding.IncludeBottomTotalBinding;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;
import com.pelvaren.custom.widget.ResizeableRadioButton;
import com.pelvaren.custom.widget.edittext.CompleteXEditText;
import com.pelvaren.tablayout.CommonTabLayout;

public abstract class ActivitySendRecordQueryBinding extends ViewDataBinding {
  /**
   * bottomTotal and toolbar are nested bindings for included layouts, not views, and their own
   * fields reach the included views.
   */
  @NonNull
  public final IncludeBottomTotalBinding bottomTotal;

  @NonNull
  public final ResizeableRadioButton firstRadio;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CompleteXEditText searchInput;

  @NonNull
  public final ResizeableRadioButton secondRadio;

  @NonNull
  public final TextView secondText;

  /**
   * This CommonTabLayout comes from com.pelvaren.tablayout, not the
   * com.pelvaren.custom.widget.tablayout class used by ActivitySendRecordMobileBinding. The two
   * types are not interchangeable.
   */
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The parameter order differs from the field order, and several parameters share a type: two
   * LinearLayout, two ResizeableRadioButton and two TextView. A caller that swaps two of the same
   * type still compiles, but the fields then point at the wrong views.
   */
  public ActivitySendRecordQueryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTabLayout tabLayout, CompleteXEditText searchInput,
      IncludeToolbarBinding toolbar, LinearLayout linearLayout,
      ResizeableRadioButton firstRadio, ResizeableRadioButton secondRadio,
      RadioGroup radioGroup, IncludeBottomTotalBinding bottomTotal, RecyclerView list,
      SmartRefreshLayout refreshLayout, TextView firstText, TextView secondText,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
    this.linearLayout = linearLayout;
    this.bottomTotal = bottomTotal;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.radioGroup = radioGroup;
    this.firstText = firstText;
    this.secondText = secondText;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ActivitySendRecordQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySendRecordQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return ViewDataBinding.<ActivitySendRecordQueryBinding>inflateInternal(inflater, R.layout.activity_send_record_query, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendRecordQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySendRecordQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated tree detached, with no layout parameters taken
    // from a parent.
    return ViewDataBinding.<ActivitySendRecordQueryBinding>inflateInternal(inflater, R.layout.activity_send_record_query, null, false, component);
  }

  public static ActivitySendRecordQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySendRecordQueryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of a tree built from activity_send_record_query.
    return (ActivitySendRecordQueryBinding)bind(component, view, R.layout.activity_send_record_query);
  }
}
