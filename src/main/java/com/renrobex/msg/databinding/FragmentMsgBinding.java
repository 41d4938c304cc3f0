/*
 * Declares the typed view references of the fragment_msg layout, namely a tab layout, an included
 * toolbar binding and a ViewPager2, along with the static bind and inflate entry points. Every
 * overload ends in ViewDataBinding.bind or inflateInternal with R.layout.fragment_msg, and the
 * shorter overloads delegate to the deprecated ones that take a component. The casts hold because
 * DataBinderMapperImpl builds a FragmentMsgBindingImpl for this layout's tag.
 */
package com.renrobex.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.msg.R;
import com.pelvaren.custom.widget.tablayout.CommonTabLayout;

public abstract class FragmentMsgBinding extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; FragmentMsgBindingImpl
   * passes 1, for the toolbar.
   */
  public FragmentMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout tabLayout, IncludeToolbarBinding toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public static FragmentMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMsgBinding)bind(component, view, R.layout.fragment_msg);
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate. The variant below passes null and
    // false, so its result is not attached.
    return (FragmentMsgBinding)inflateInternal(inflater, R.layout.fragment_msg, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMsgBinding)inflateInternal(inflater, R.layout.fragment_msg, null, false, component);
  }
}
