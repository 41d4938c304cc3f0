/*
 * Typed handle for the template list layout: a draggable view, a recycler view and its refresh
 * layout, plus static factories that inflate or bind that layout. The overloads without a
 * component delegate to the deprecated ones, passing the default component. Those call into
 * ViewDataBinding with the fixed fragment_template_normal resource.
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
import com.renrobex.home.R;
import com.pelvaren.custom.widget.draggable.DragView;

public abstract class FragmentTemplateNormalBinding extends ViewDataBinding {
  @NonNull
  public final DragView dragView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The views are stored as given; FragmentTemplateNormalBindingImpl takes them from the slot
   * array built by mapBindings.
   */
  public FragmentTemplateNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DragView dragView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragView = dragView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentTemplateNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload below, with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not applied, so whoever adds the root
    // supplies its layout params.
    return ViewDataBinding.<FragmentTemplateNormalBinding>inflateInternal(inflater, R.layout.fragment_template_normal, null, false, component);
  }

  @NonNull
  public static FragmentTemplateNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload below does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new root is added under root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentTemplateNormalBinding>inflateInternal(inflater, R.layout.fragment_template_normal, root, attachToRoot, component);
  }

  public static FragmentTemplateNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from fragment_template_normal instead of inflating one.
    return (FragmentTemplateNormalBinding)bind(component, view, R.layout.fragment_template_normal);
  }
}
