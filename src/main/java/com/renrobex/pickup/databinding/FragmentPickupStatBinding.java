/*
 * Holds typed references to the views of the fragment_pickup_stat layout and offers static entry
 * points that create or attach a binding for that layout. The inflate overloads without a
 * component argument fetch the default binding component and delegate to the overloads that take
 * one, which inflate the layout through ViewDataBinding.inflateInternal. The bind overloads follow
 * the same pattern for a view that already exists. Callers reach each view through the public
 * final fields, which the constructor fills once.
 */
package com.renrobex.pickup.databinding;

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
import com.renrobex.pickup.R;

/**
 * Abstract, so a subclass decides how the views are found; the constructor receives them already
 * resolved and only stores them.
 */
public abstract class FragmentPickupStatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutDateFast;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView tvDate;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvListDate;

  @NonNull
  public final TextView tvListFilter;

  @NonNull
  public final ShapeTextView tvMonth;

  @NonNull
  public final TextView tvStatName;

  @NonNull
  public final ShapeTextView tvToday;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalDesc;

  @NonNull
  public final TextView tvTotalName;

  @NonNull
  public final LinearLayout llDateType;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountLabel;

  @NonNull
  public final LinearLayout tvCustom;

  @NonNull
  public final ShapeTextView tvDateRange;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvNumLabel;

  @NonNull
  public final TextView tvNumTitle;

  @NonNull
  public final ShapeTextView tvThisMonth;

  /**
   * Parameter order must match the field assignments below one for one, because the subclass
   * passes views by position; inserting or reordering a parameter shifts which view each field
   * holds.
   */
  public FragmentPickupStatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutDate, LinearLayout layoutDateFast, LinearLayout layoutFilter,
      RecyclerView recyclerView, ShapeTextView tvDate, TextView tvFilter, TextView tvListDate,
      TextView tvListFilter, ShapeTextView tvMonth, TextView tvStatName, ShapeTextView tvToday,
      TextView tvTotal, TextView tvTotalDesc, TextView tvTotalName, LinearLayout llDateType, LinearLayout llFilter, TextView tvCount, TextView tvCountLabel, LinearLayout tvCustom, ShapeTextView tvDateRange, TextView tvFilterName, TextView tvFilterTitle, TextView tvNumLabel, TextView tvNumTitle, ShapeTextView tvThisMonth) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDate = layoutDate;
    this.layoutDateFast = layoutDateFast;
    this.layoutFilter = layoutFilter;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvFilter = tvFilter;
    this.tvListDate = tvListDate;
    this.tvListFilter = tvListFilter;
    this.tvMonth = tvMonth;
    this.tvStatName = tvStatName;
    this.tvToday = tvToday;
    this.tvTotal = tvTotal;
    this.tvTotalDesc = tvTotalDesc;
    this.tvTotalName = tvTotalName;
    this.llDateType = llDateType;
    this.llFilter = llFilter;
    this.tvCount = tvCount;
    this.tvCountLabel = tvCountLabel;
    this.tvCustom = tvCustom;
    this.tvDateRange = tvDateRange;
    this.tvFilterName = tvFilterName;
    this.tvFilterTitle = tvFilterTitle;
    this.tvNumLabel = tvNumLabel;
    this.tvNumTitle = tvNumTitle;
    this.tvThisMonth = tvThisMonth;
  }

  @NonNull
  public static FragmentPickupStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the layout is inflated without a parent and left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickupStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
      // With a null root and false, the caller must add the returned root view to a hierarchy
      // itself.
      return ViewDataBinding.<FragmentPickupStatBinding>inflateInternal(inflater, R.layout.fragment_pickup_stat, null, false, component);
  }

  @NonNull
  public static FragmentPickupStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach flag and supplies the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickupStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as part of this call.
    return ViewDataBinding.<FragmentPickupStatBinding>inflateInternal(inflater, R.layout.fragment_pickup_stat, root, attachToRoot, component);
  }

  public static FragmentPickupStatBinding bind(@NonNull View view) {
    // Binds to an already inflated view instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPickupStatBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view by the fragment_pickup_stat layout id and casts the result
    // to this type.
    return (FragmentPickupStatBinding)bind(component, view, R.layout.fragment_pickup_stat);
  }
}
