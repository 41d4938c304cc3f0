/*
 * Gives screen code typed handles to the user reply layout's list, its refresh layout and the
 * toolbar binding. The static inflate and bind factories all end in ViewDataBinding with
 * R.layout.activity_user_reply. The binding library picks the concrete subclass for that id, which
 * finds the views and feeds them to the constructor here.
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

import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds typed references to the views of layout activity_user_reply: a toolbar include and the
 * refreshable list of user replies.
 */
public abstract class ActivityUserReplyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A nested binding for the included toolbar, not a view.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  /**
   * Parameter order is positional and must match the casts in the subclass constructor.
   */
  public ActivityUserReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, IncludeToolbarBinding titleBar) {
    // 1 from the subclass: one observed slot, taken by the toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityUserReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil and defers to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root has no parent layout params until the caller
    // attaches it.
    return ViewDataBinding.<ActivityUserReplyBinding>inflateInternal(inflater, R.layout.activity_user_reply, null, false, component);
  }

  @NonNull
  public static ActivityUserReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserReplyBinding>inflateInternal(inflater, R.layout.activity_user_reply, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated activity_user_reply.
   */
  public static ActivityUserReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the layout id resolving to a subclass of this type for the cast.
    return (ActivityUserReplyBinding)bind(component, view, R.layout.activity_user_reply);
  }
}
