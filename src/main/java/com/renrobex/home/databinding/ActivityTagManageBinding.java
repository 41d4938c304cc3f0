/*
 * Holds the views of the activity_tag_manage layout as public final fields: an included toolbar
 * binding, a list, a refresh container and a submit button. It also offers static inflate and bind
 * entry points for that layout. Overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent(), and the constructor only stores what the concrete
 * subclass passes.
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

import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;

public abstract class ActivityTagManageBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeTextView submitButton;

  /**
   * Each view parameter here has a distinct type, so swapping two arguments in the super call
   * fails to compile. A wrong slot index inside a subclass cast, however, only fails at run time
   * with a ClassCastException.
   */
  public ActivityTagManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding toolbar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      ShapeTextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.submitButton = submitButton;
  }

  /**
   * Returns a detached tree, because root is null and attachToRoot is false. The caller must
   * attach getRoot() itself.
   */
  @NonNull
  public static ActivityTagManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTagManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTagManageBinding>inflateInternal(inflater, R.layout.activity_tag_manage, null, false, component);
  }

  @NonNull
  public static ActivityTagManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTagManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTagManageBinding>inflateInternal(inflater, R.layout.activity_tag_manage, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from activity_tag_manage instead of inflating a new one.
   */
  public static ActivityTagManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTagManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTagManageBinding)bind(component, view, R.layout.activity_tag_manage);
  }
}
