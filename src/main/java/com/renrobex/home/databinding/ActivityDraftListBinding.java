/*
 * Holds the views of the draft list screen: a tab layout, a pager, a draggable view and a toolbar
 * include. It provides static inflate and bind entry points that are fixed to
 * R.layout.activity_draft_list. The constructor passes the component, root and observed field
 * count to ViewDataBinding and then stores the four references.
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
import com.pelvaren.custom.widget.draggable.DragView;
import com.pelvaren.custom.widget.tablayout.CommonTabLayout;

public abstract class ActivityDraftListBinding extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final DragView addDragView;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * All four view parameters have different types, so a call with the arguments in the wrong order
   * does not compile.
   */
  public ActivityDraftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout tabLayout, DragView addDragView, IncludeToolbarBinding toolbar,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.addDragView = addDragView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityDraftListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, returning a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDraftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A root with attachToRoot true adds the inflated layout to that parent; with false, the
    // parent is used only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDraftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_draft_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDraftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachment leave the returned root standalone.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_draft_list, null, false, component);
  }

  public static ActivityDraftListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDraftListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_draft_list.
    return (ActivityDraftListBinding)bind(component, view, R.layout.activity_draft_list);
  }
}
