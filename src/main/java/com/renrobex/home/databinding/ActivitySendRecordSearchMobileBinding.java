/*
 * Declares the view fields of the search-by-mobile send record layout, along with static ways to
 * get them, either by inflating that layout or by binding a view already inflated from it. Every
 * inflate overload ends in inflateInternal with the same layout id, and both bind overloads end in
 * the base bind call; the default component is used when none is given. The constructor passes the
 * observed field count to the base class and stores each view argument in its final field, in the
 * order the caller gives them.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renrobex.base.databinding.IncludeBottomTotalBinding;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.pelvaren.custom.widget.edittext.CompleteXEditText;

public abstract class ActivitySendRecordSearchMobileBinding extends ViewDataBinding {
  @NonNull
  public final CompleteXEditText etContent;

  @NonNull
  public final IncludeToolbarBinding toolbarBinding;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout searchTypeLayout;

  @NonNull
  public final IncludeBottomTotalBinding bottomTotalBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchTypeText;

  @NonNull
  public final TextView submitText;

  /**
   * This field and the ones after it are filled from later constructor arguments; two fields hold
   * the same view only if the caller passes the same object for both.
   */
  @NonNull
  public final CompleteXEditText editText;

  @NonNull
  public final IncludeBottomTotalBinding footer;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView queryType;

  @NonNull
  public final LinearLayout queryTypeLayout;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView startQuery;

  @NonNull
  public final IncludeToolbarBinding title;

  /**
   * _localFieldCount goes straight to the base class and sets how many observed fields it tracks.
   * The view arguments are assigned as given, with no null check.
   */
  public ActivitySendRecordSearchMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CompleteXEditText etContent, IncludeToolbarBinding toolbarBinding,
      LinearLayout containerLayout, LinearLayout searchTypeLayout,
      IncludeBottomTotalBinding bottomTotalBinding, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView searchTypeText, TextView submitText,
      CompleteXEditText editText, IncludeBottomTotalBinding footer, LinearLayout layoutFooter,
      RecyclerView list, TextView queryType, LinearLayout queryTypeLayout,
      SmartRefreshLayout refresh, TextView startQuery, IncludeToolbarBinding title) {
    // The base constructor must run first, so the fields are only set afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.toolbarBinding = toolbarBinding;
    this.containerLayout = containerLayout;
    this.searchTypeLayout = searchTypeLayout;
    this.bottomTotalBinding = bottomTotalBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchTypeText = searchTypeText;
    this.submitText = submitText;
    this.editText = editText;
    this.footer = footer;
    this.layoutFooter = layoutFooter;
    this.list = list;
    this.queryType = queryType;
    this.queryTypeLayout = queryTypeLayout;
    this.refresh = refresh;
    this.startQuery = startQuery;
    this.title = title;
  }

  /**
   * Uses the default component and no parent, so the inflated root is not attached anywhere.
   */
  @NonNull
  public static ActivitySendRecordSearchMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent given, root supplies the layout params and, when attachToRoot is true, also
   * receives the inflated view.
   */
  @NonNull
  public static ActivitySendRecordSearchMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed, so this path can only inflate and bind the search-by-mobile layout.
   */
  @NonNull
  @Deprecated
  public static ActivitySendRecordSearchMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendRecordSearchMobileBinding>inflateInternal(inflater, com.renrobex.home.R.layout.activity_send_record_search_mobile, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivitySendRecordSearchMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySendRecordSearchMobileBinding>inflateInternal(inflater, com.renrobex.home.R.layout.activity_send_record_search_mobile, null, false, component);
  }

  /**
   * For a view already inflated from this layout; uses the default component.
   */
  public static ActivitySendRecordSearchMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the base bind which binding to build, and the result is cast to this type.
   */
  @Deprecated
  public static ActivitySendRecordSearchMobileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySendRecordSearchMobileBinding)bind(component, view, com.renrobex.home.R.layout.activity_send_record_search_mobile);
  }
}
