/*
 * Gives typed access to the views of the activity_profile_info layout and creates its binding
 * through the data-binding runtime. Every inflate overload ends in inflateInternal with the
 * activity_profile_info id, and every bind overload ends in the base class bind with that id. The
 * runtime builds the concrete subclass, which maps the view tree and passes the views to the
 * constructor in its parameter order. Because the layout has no expressions, all text, images and
 * clicks are set by the code that holds the binding.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.R;
import com.pelvaren.custom.widget.XEditText;

/**
 * Views of activity_profile_info: the avatar and nickname rows, the verification rows, the login
 * device row and the save button, plus the included toolbar's binding. The layout declares no
 * variables.
 */
public abstract class ActivityProfileInfoBinding extends ViewDataBinding {
  /**
   * A custom XEditText; nicknameText is a separate TextView field, so the input and the text are
   * two distinct views.
   */
  @NonNull
  public final XEditText nicknameEdit;

  /**
   * A binding, not a view: the toolbar's own views are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final AppCompatImageView avatarImage;

  /**
   * Two LinearLayout and four RelativeLayout containers are fields of their own, apart from the
   * text and image views.
   */
  @NonNull
  public final LinearLayout idInfoLayout;

  @NonNull
  public final LinearLayout verifyLayout;

  @NonNull
  public final RelativeLayout deviceManagerLayout;

  @NonNull
  public final RelativeLayout realNameVerifyLayout;

  @NonNull
  public final RelativeLayout roleVerifyLayout;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final TextView idInfoText;

  @NonNull
  public final TextView idInfoTitle;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView realNameStatusText;

  @NonNull
  public final TextView roleStatusText;

  /**
   * A ShapeTextView from the shape library, not a plain TextView.
   */
  @NonNull
  public final ShapeTextView saveButton;

  /**
   * _localFieldCount counts observed fields; ActivityProfileInfoBindingImpl passes 1, for the
   * toolbar.
   */
  public ActivityProfileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XEditText nicknameEdit, IncludeToolbarBinding toolbar, AppCompatImageView avatarImage,
      LinearLayout idInfoLayout, LinearLayout verifyLayout, RelativeLayout deviceManagerLayout,
      RelativeLayout realNameVerifyLayout, RelativeLayout roleVerifyLayout,
      RelativeLayout avatarLayout, TextView idInfoText, TextView idInfoTitle,
      TextView nicknameText, TextView realNameStatusText, TextView roleStatusText,
      ShapeTextView saveButton) {
    // The base class keeps the root and the binding component, and sizes its field-listener
    // storage from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned in parameter order. Five views are TextViews and four are RelativeLayouts, so a
    // caller passing two of the same type out of order would swap them silently, with no cast
    // error.
    this.nicknameEdit = nicknameEdit;
    this.toolbar = toolbar;
    this.avatarImage = avatarImage;
    this.idInfoLayout = idInfoLayout;
    this.verifyLayout = verifyLayout;
    this.deviceManagerLayout = deviceManagerLayout;
    this.realNameVerifyLayout = realNameVerifyLayout;
    this.roleVerifyLayout = roleVerifyLayout;
    this.avatarLayout = avatarLayout;
    this.idInfoText = idInfoText;
    this.idInfoTitle = idInfoTitle;
    this.nicknameText = nicknameText;
    this.realNameStatusText = realNameStatusText;
    this.roleStatusText = roleStatusText;
    this.saveButton = saveButton;
  }

  @NonNull
  public static ActivityProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the layout's root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot true, the inflated layout is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding the runtime builds for
    // it, cast here to this type.
    return ViewDataBinding.<ActivityProfileInfoBinding>inflateInternal(inflater, R.layout.activity_profile_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ActivityProfileInfoBinding>inflateInternal(inflater, R.layout.activity_profile_info, null, false, component);
  }

  public static ActivityProfileInfoBinding bind(@NonNull View view) {
    // Unlike the inflate overloads, bind carries no @NonNull on its result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_profile_info; the layout id selects this binding class.
   */
  @Deprecated
  public static ActivityProfileInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProfileInfoBinding)bind(component, view, R.layout.activity_profile_info);
  }
}
