/*
 * Exposes the views of the activity_template_create_edit layout as public final fields: text
 * inputs, a clear icon, a field list, an enable switch, text labels, two shape buttons and two
 * included toolbar bindings. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an existing root. Overloads without a component
 * argument forward with DataBindingUtil.getDefaultComponent(). The constructor stores exactly what
 * the concrete subclass hands it.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;

public abstract class ActivityTemplateCreateEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText nameEditText;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final AppCompatImageView clearButton;

  /**
   * This is an included layout binding, not a View, and its views are reached through its own
   * fields.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShapeLinearLayout tagLayout;

  @NonNull
  public final RecyclerView fieldList;

  @NonNull
  public final SwitchCompat enableSwitch;

  /**
   * Five TextView fields and two ShapeTextView fields share types. Only their order in the
   * constructor ties each view to its name.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ShapeTextView saveButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ShapeTextView submitButton;

  @NonNull
  public final TextView footerText;

  /**
   * The same included toolbar as toolbar, under the name the screen uses.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  /**
   * Fields are assigned in parameter order. Since toolbar and titleBar share the
   * IncludeToolbarBinding type, as do several TextView parameters, a swapped pair still compiles
   * and silently mislabels a view.
   */
  public ActivityTemplateCreateEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText nameEditText, EditText contentEditText,
      AppCompatImageView clearButton, IncludeToolbarBinding toolbar, LinearLayout contentLayout,
      ShapeLinearLayout tagLayout, RecyclerView fieldList, SwitchCompat enableSwitch,
      TextView titleText, TextView labelText, ShapeTextView saveButton, TextView hintText,
      TextView valueText, ShapeTextView submitButton, TextView footerText,
      IncludeToolbarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEditText = nameEditText;
    this.contentEditText = contentEditText;
    this.clearButton = clearButton;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.tagLayout = tagLayout;
    this.fieldList = fieldList;
    this.enableSwitch = enableSwitch;
    this.titleText = titleText;
    this.labelText = labelText;
    this.saveButton = saveButton;
    this.hintText = hintText;
    this.valueText = valueText;
    this.submitButton = submitButton;
    this.footerText = footerText;
    this.titleBar = titleBar;
  }

  /**
   * Returns a detached tree with a null root and attachToRoot false. The caller must attach
   * getRoot() or pass it to setContentView.
   */
  @NonNull
  public static ActivityTemplateCreateEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemplateCreateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTemplateCreateEditBinding>inflateInternal(inflater, R.layout.activity_template_create_edit, null, false, component);
  }

  /**
   * With attachToRoot false, root only lends layout parameters to the top view. With true, the
   * tree is added to root.
   */
  @NonNull
  public static ActivityTemplateCreateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemplateCreateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTemplateCreateEditBinding>inflateInternal(inflater, R.layout.activity_template_create_edit, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from activity_template_create_edit instead of inflating a new
   * one.
   */
  public static ActivityTemplateCreateEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTemplateCreateEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class by R.layout.activity_template_create_edit, so view
    // should be that layout's root for the cast to hold.
    return (ActivityTemplateCreateEditBinding)bind(component, view, R.layout.activity_template_create_edit);
  }
}
