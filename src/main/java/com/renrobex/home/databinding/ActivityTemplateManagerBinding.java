/*
 * Gives screen code direct, typed handles to the template manager layout's toolbar binding, tab
 * row, type strip and pager, so no view lookups are needed after inflation. Each static inflate
 * and bind factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_template_manager. The binding library then returns the concrete subclass
 * registered for that layout id. The constructor here only stores views that the subclass has
 * already located and cast.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvaren.custom.widget.tablayout.CommonTabLayout;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;

/**
 * Holds typed references to the views of layout activity_template_manager: a toolbar include, the
 * row of template type tabs and the pager holding one page per type.
 */
public abstract class ActivityTemplateManagerBinding extends ViewDataBinding {
  /**
   * A nested binding for the included toolbar layout, not a view; the toolbar's own views are
   * reached through its fields.
   */
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order is positional and must match the casts in the subclass constructor.
   */
  public ActivityTemplateManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding includeToolbar, CommonTabLayout tabLayout, LinearLayout typeLayout,
      ViewPager2 viewPager) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1, the
    // one slot taken by the toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.tabLayout = tabLayout;
    this.typeLayout = typeLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityTemplateManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view is inflated without parent layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemplateManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTemplateManagerBinding>inflateInternal(inflater, R.layout.activity_template_manager, null, false, component);
  }

  @NonNull
  public static ActivityTemplateManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemplateManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTemplateManagerBinding>inflateInternal(inflater, R.layout.activity_template_manager, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated activity_template_manager.
   */
  public static ActivityTemplateManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTemplateManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a subclass of this type; the component
    // argument is passed through as given.
    return (ActivityTemplateManagerBinding)bind(component, view, R.layout.activity_template_manager);
  }
}
