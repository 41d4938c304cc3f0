/*
 * Declares the typed view fields of activity_pickup_stat and the static ways to obtain an
 * instance. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and both bind overloads go through ViewDataBinding.bind. In each case the mapper picks the
 * concrete class from the layout id and the root's tag. The toolbar field holds the included
 * layout's own binding, not a view.
 */
package com.renrobex.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvaren.custom.widget.tablayout.CommonTabLayout;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.pickup.R;

/**
 * Views of activity_pickup_stat: the tab bar over the statistics pages, plus the included
 * toolbar's binding.
 */
public abstract class ActivityPickupStatBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager2 listPager;

  /**
   * _localFieldCount counts the observed includes; the subclass passes 1.
   */
  public ActivityPickupStatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding toolbar, CommonTabLayout tabLayout, ViewPager2 listPager) {
    // The base class sizes its per-field observer slots from this count.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.listPager = listPager;
  }

  @NonNull
  public static ActivityPickupStatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the component is the default set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPickupStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPickupStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and binds it through the mapper, so the object returned is the concrete
    // subclass typed as this class.
    return ViewDataBinding.<ActivityPickupStatBinding>inflateInternal(inflater, R.layout.activity_pickup_stat, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPickupStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPickupStatBinding>inflateInternal(inflater, R.layout.activity_pickup_stat, null, false, component);
  }

  public static ActivityPickupStatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_pickup_stat; the layout id selects this binding class.
   */
  @Deprecated
  public static ActivityPickupStatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns ActivityPickupStatBindingImpl for this layout id;
    // a root whose tag is wrong throws there instead.
    return (ActivityPickupStatBinding)bind(component, view, R.layout.activity_pickup_stat);
  }
}
