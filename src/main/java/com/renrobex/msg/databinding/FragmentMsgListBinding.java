/*
 * Declares the typed view references of the fragment_msg_list layout, a RecyclerView and a
 * SmartRefreshLayout, along with the static bind and inflate entry points. Each overload funnels
 * into ViewDataBinding.bind or inflateInternal with R.layout.fragment_msg_list, supplying
 * DataBindingUtil's default component when none is passed. The returned object is a
 * FragmentMsgListBindingImpl, which DataBinderMapperImpl builds once the root tag matches
 * layout/fragment_msg_list_0.
 */
package com.renrobex.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renrobex.msg.R;

public abstract class FragmentMsgListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * FragmentMsgListBindingImpl passes 0 as _localFieldCount because it observes no fields.
   */
  public FragmentMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static FragmentMsgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMsgListBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through DataBinderMapperImpl, which throws IllegalArgumentException if the view's tag
    // is not this layout's tag and RuntimeException if the view has no tag.
    return (FragmentMsgListBinding)bind(component, view, R.layout.fragment_msg_list);
  }

  @NonNull
  public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FragmentMsgListBinding)inflateInternal(inflater, R.layout.fragment_msg_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMsgListBinding)inflateInternal(inflater, R.layout.fragment_msg_list, null, false, component);
  }
}
