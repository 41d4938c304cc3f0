/*
 * Gives screen code typed handles to the reply template layout's add button, template list, tip
 * text and toolbar binding. Every static factory reaches ViewDataBinding's inflateInternal or bind
 * with R.layout.activity_template_reply. The binding library returns the concrete subclass for
 * that id, which locates the views and passes them to the constructor below.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;

/**
 * Holds typed references to the views of layout activity_template_reply: a toolbar include, a tip
 * line, the list of reply templates and an add button.
 */
public abstract class ActivityTemplateReplyBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnAdd;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Unlike the other fields this is a nested binding; use its fields for the toolbar's views.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final TextView tvTip;

  /**
   * Parameter order is positional and must match the casts in the subclass constructor.
   */
  public ActivityTemplateReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView btnAdd, RecyclerView recyclerView, IncludeToolbarBinding titleBar,
      TextView tvTip) {
    // The subclass passes 1 here, one observed slot for the toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityTemplateReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated overload with the default component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemplateReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root has no parent layout params and is left
    // detached.
    return ViewDataBinding.<ActivityTemplateReplyBinding>inflateInternal(inflater, R.layout.activity_template_reply, null, false, component);
  }

  @NonNull
  public static ActivityTemplateReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemplateReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTemplateReplyBinding>inflateInternal(inflater, R.layout.activity_template_reply, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated activity_template_reply.
   */
  public static ActivityTemplateReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTemplateReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a subclass of this type.
    return (ActivityTemplateReplyBinding)bind(component, view, R.layout.activity_template_reply);
  }
}
