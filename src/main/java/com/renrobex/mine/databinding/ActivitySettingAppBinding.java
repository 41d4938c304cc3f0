/*
 * Declares the app-settings layout's parts as final fields: the included toolbar as its own
 * IncludeToolbarBinding, an icon, five ShapeRelativeLayouts, two ShapeTextViews and a version
 * TextView. The static inflate methods build activity_setting_app, and bind attaches to an
 * existing view. The overloads with no component argument fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads, which call ViewDataBinding.inflateInternal
 * or bind. A subclass locates the views and passes them to the constructor in its parameter order.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.R;

public abstract class ActivitySettingAppBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding toolbarBinding;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ShapeRelativeLayout aboutLayout;

  @NonNull
  public final ShapeRelativeLayout accountDeletionLayout;

  @NonNull
  public final ShapeRelativeLayout profileInfoLayout;

  @NonNull
  public final ShapeRelativeLayout updatePwdLayout;

  @NonNull
  public final ShapeRelativeLayout versionLayout;

  @NonNull
  public final ShapeTextView logoutView;

  @NonNull
  public final ShapeTextView switchView;

  @NonNull
  public final TextView versionView;

  /**
   * This parameter order fixes the order in which a subclass must pass its views. Swapping two
   * arguments of the same type, such as two ShapeRelativeLayouts, would still compile but attach
   * the wrong view to a field.
   */
  public ActivitySettingAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding toolbarBinding, AppCompatImageView iconView,
      ShapeRelativeLayout aboutLayout, ShapeRelativeLayout accountDeletionLayout,
      ShapeRelativeLayout profileInfoLayout, ShapeRelativeLayout updatePwdLayout,
      ShapeRelativeLayout versionLayout, ShapeTextView logoutView, ShapeTextView switchView,
      TextView versionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.iconView = iconView;
    this.aboutLayout = aboutLayout;
    this.accountDeletionLayout = accountDeletionLayout;
    this.profileInfoLayout = profileInfoLayout;
    this.updatePwdLayout = updatePwdLayout;
    this.versionLayout = versionLayout;
    this.logoutView = logoutView;
    this.switchView = switchView;
    this.versionView = versionView;
  }

  @NonNull
  public static ActivitySettingAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the layout is inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingAppBinding>inflateInternal(inflater, R.layout.activity_setting_app, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingAppBinding>inflateInternal(inflater, R.layout.activity_setting_app, null, false, component);
  }

  public static ActivitySettingAppBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from activity_setting_app instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingAppBinding)bind(component, view, R.layout.activity_setting_app);
  }
}
