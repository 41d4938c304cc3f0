/*
 * Typed holder for the activity_usage_bill layout: a toolbar include, a filter include, a list and
 * two text views, stored once by the constructor and never reassigned. A concrete subclass maps
 * the views and passes them in. All four inflate overloads end in ViewDataBinding.inflateInternal
 * with the same layout id, and both bind overloads end in ViewDataBinding.bind; the short forms
 * supply the component registered through DataBindingUtil, if any.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrobex.base.databinding.IncludeFilterItemRightBinding;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.R;

public abstract class ActivityUsageBillBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final IncludeFilterItemRightBinding filterItemRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView totalText;

  /**
   * _localFieldCount sizes the parent's table of observed fields; ActivityUsageBillBindingImpl
   * passes 2, one for each included binding.
   */
  public ActivityUsageBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding toolbar, IncludeFilterItemRightBinding filterItemRight,
      RecyclerView recyclerView, TextView timeText, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.filterItemRight = filterItemRight;
    this.recyclerView = recyclerView;
    this.timeText = timeText;
    this.totalText = totalText;
  }

  @NonNull
  public static ActivityUsageBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created detached and the layout parameters of its
    // root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUsageBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged; with attachToRoot true the new view is
    // added to root as part of inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUsageBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic cast is unchecked, so the result is only of this type because the layout id is
    // fixed to activity_usage_bill.
    return ViewDataBinding.<ActivityUsageBillBinding>inflateInternal(inflater, R.layout.activity_usage_bill, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUsageBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives a free-standing view that the caller must place
    // itself, as in setContentView.
    return ViewDataBinding.<ActivityUsageBillBinding>inflateInternal(inflater, R.layout.activity_usage_bill, null, false, component);
  }

  public static ActivityUsageBillBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUsageBillBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_usage_bill; any other layout yields a
    // binding of another type.
    return (ActivityUsageBillBinding)bind(component, view, R.layout.activity_usage_bill);
  }
}
