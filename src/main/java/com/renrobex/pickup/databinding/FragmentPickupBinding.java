/*
 * Declares the typed view fields of fragment_pickup and the static ways to obtain an instance.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and bind goes
 * through ViewDataBinding.bind. The module's DataBinderMapperImpl then checks the root tag
 * layout/fragment_pickup_0 and builds FragmentPickupBindingImpl. All fields are final and are set
 * once in the constructor, in the order the subclass passes them.
 */
package com.renrobex.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.renrobex.pickup.R;

/**
 * Views of fragment_pickup: the title, today's and this week's counts with their labels, the
 * remaining photo count, the photo-pickup and record buttons and the function menu.
 */
public abstract class FragmentPickupBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView todayText;

  @NonNull
  public final TextView totalToday;

  @NonNull
  public final TextView weekText;

  @NonNull
  public final TextView totalWeek;

  @NonNull
  public final TextView remainTimes;

  @NonNull
  public final ShapeLinearLayout photoPickupLayout;

  @NonNull
  public final TextView photoPickupText;

  @NonNull
  public final ShapeLinearLayout pickupRecordLayout;

  @NonNull
  public final TextView pickupRecordText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount counts the observed includes; the subclass passes 0.
   */
  public FragmentPickupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView todayText, TextView totalToday, TextView weekText,
      TextView totalWeek, TextView remainTimes, ShapeLinearLayout photoPickupLayout,
      TextView photoPickupText, ShapeLinearLayout pickupRecordLayout, TextView pickupRecordText,
      RecyclerView recyclerView) {
    // With a count of 0 there are no observed fields, so the base class sets up no field observers
    // for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.todayText = todayText;
    this.totalToday = totalToday;
    this.weekText = weekText;
    this.totalWeek = totalWeek;
    this.remainTimes = remainTimes;
    this.photoPickupLayout = photoPickupLayout;
    this.photoPickupText = photoPickupText;
    this.pickupRecordLayout = pickupRecordLayout;
    this.pickupRecordText = pickupRecordText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentPickupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the component is the default one from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root there is nothing to attach to, so the view is returned unattached even when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below; both pass R.layout.fragment_pickup,
    // so the mapper picks this layout's binding.
    return ViewDataBinding.<FragmentPickupBinding>inflateInternal(inflater, R.layout.fragment_pickup, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPickupBinding>inflateInternal(inflater, R.layout.fragment_pickup, null, false, component);
  }

  public static FragmentPickupBinding bind(@NonNull View view) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_pickup; the layout id selects this binding class.
   */
  @Deprecated
  public static FragmentPickupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because DataBinderMapperImpl returns FragmentPickupBindingImpl for this
    // layout. A root whose tag is not layout/fragment_pickup_0 throws IllegalArgumentException
    // there.
    return (FragmentPickupBinding)bind(component, view, R.layout.fragment_pickup);
  }
}
