/*
 * Typed handle for the send-record list layout: a recycler view, its refresh layout and the
 * included bottom total bar, plus static factories. The overloads without a component pass the
 * default component on to the deprecated ones. Those inflate or bind the fixed
 * fragment_send_record_mobile resource. FragmentSendRecordMobileBindingImpl supplies the views
 * through the constructor.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renrobex.base.databinding.IncludeBottomTotalBinding;
import com.renrobex.home.R;

public abstract class FragmentSendRecordMobileBinding extends ViewDataBinding {
  @NonNull
  public final IncludeBottomTotalBinding includeBottomTotal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The same included bottom bar as includeBottomTotal, under the name the virtual call records
   * page uses.
   */
  @NonNull
  public final IncludeBottomTotalBinding layoutBottom;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The two include arguments may be one
   * object; the Impl passes slot 2 for both.
   */
  public FragmentSendRecordMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeBottomTotalBinding includeBottomTotal, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, IncludeBottomTotalBinding layoutBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeBottomTotal = includeBottomTotal;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.layoutBottom = layoutBottom;
  }

  @NonNull
  public static FragmentSendRecordMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendRecordMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes have no parent to apply to, so the caller
    // supplies layout params when adding the root.
    return ViewDataBinding.<FragmentSendRecordMobileBinding>inflateInternal(inflater, R.layout.fragment_send_record_mobile, null, false, component);
  }

  @NonNull
  public static FragmentSendRecordMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added under root, so root must then be
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendRecordMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSendRecordMobileBinding>inflateInternal(inflater, R.layout.fragment_send_record_mobile, root, attachToRoot, component);
  }

  public static FragmentSendRecordMobileBinding bind(@NonNull View view) {
    // Uses the default component, like the parameterless inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendRecordMobileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_send_record_mobile instead of inflating a new
    // one.
    return (FragmentSendRecordMobileBinding)bind(component, view, R.layout.fragment_send_record_mobile);
  }
}
