/*
 * Exposes the views of the send statistics screen as final fields, set once by a subclass
 * constructor that casts each one from a slot array. Callers get an instance from an inflate
 * overload, which inflates layout activity_send_stat, or from bind, which wraps a view tree that
 * already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Each path therefore ends at either
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;

/**
 * Holds typed references to the views of layout activity_send_stat: a toolbar include, a date
 * filter row, the statistics grid and the two detail entries (by account and by address) with
 * their counts.
 */
public abstract class ActivitySendStatBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView dateText;

  @NonNull
  public final LinearLayout detailTypeOneView;

  @NonNull
  public final LinearLayout detailTypeTwoView;

  @NonNull
  public final LinearLayout filterView;

  @NonNull
  public final TextView placeCountText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final TextView userCountText;

  /**
   * Parameter order is positional and must match the casts in the subclass constructor.
   */
  public ActivitySendStatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView dateText, LinearLayout detailTypeOneView, LinearLayout detailTypeTwoView,
      LinearLayout filterView, TextView placeCountText, RecyclerView recyclerView,
      IncludeToolbarBinding titleBar, TextView userCountText) {
    // _localFieldCount is the number of observed fields the subclass tracks; the send statistics
    // subclass passes 1, for the toolbar include.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.detailTypeOneView = detailTypeOneView;
    this.detailTypeTwoView = detailTypeTwoView;
    this.filterView = filterView;
    this.placeCountText = placeCountText;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.userCountText = userCountText;
  }

  @NonNull
  public static ActivitySendStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySendStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is the concrete binding the library creates for this layout id, and component is
    // handed on to it.
    return ViewDataBinding.<ActivitySendStatBinding>inflateInternal(inflater, R.layout.activity_send_stat, null, false, component);
  }

  @NonNull
  public static ActivitySendStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySendStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendStatBinding>inflateInternal(inflater, R.layout.activity_send_stat, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated activity_send_stat.
   */
  public static ActivitySendStatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendStatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to the abstract type; the instance is whatever concrete binding the library maps
    // to layout activity_send_stat.
    return (ActivitySendStatBinding)bind(component, view, R.layout.activity_send_stat);
  }
}
