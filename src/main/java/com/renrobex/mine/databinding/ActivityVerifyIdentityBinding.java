/*
 * Typed holder for the activity_verify_identity layout: three card containers, each paired with an
 * image view, a toolbar include, a reason text and a submit view. The constructor stores each
 * reference once; nothing is reassigned. A concrete subclass maps the views and passes them in.
 * All four inflate overloads end in ViewDataBinding.inflateInternal with this layout id, and both
 * bind overloads end in ViewDataBinding.bind, with the short forms supplying the component
 * registered through DataBindingUtil, if any.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.R;

public abstract class ActivityVerifyIdentityBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout backCard;

  @NonNull
  public final ShapeConstraintLayout frontCard;

  @NonNull
  public final ShapeConstraintLayout holdingCard;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView frontImage;

  @NonNull
  public final AppCompatImageView holdingImage;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final ShapeTextView submitButton;

  /**
   * Parameter order is fixed: cards first, then the toolbar, then the images, then the reason and
   * submit views. ActivityVerifyIdentityBindingImpl passes its slots in this order, so reordering
   * parameters here means reordering the slots passed there.
   */
  public ActivityVerifyIdentityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeConstraintLayout backCard, ShapeConstraintLayout frontCard,
      ShapeConstraintLayout holdingCard, IncludeToolbarBinding toolbar, AppCompatImageView backImage,
      AppCompatImageView frontImage, AppCompatImageView holdingImage, TextView reasonText,
      ShapeTextView submitButton) {
    // _localFieldCount sizes the parent's table of observed fields;
    // ActivityVerifyIdentityBindingImpl passes 1 for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.backCard = backCard;
    this.frontCard = frontCard;
    this.holdingCard = holdingCard;
    this.toolbar = toolbar;
    this.backImage = backImage;
    this.frontImage = frontImage;
    this.holdingImage = holdingImage;
    this.reasonText = reasonText;
    this.submitButton = submitButton;
  }

  @NonNull
  public static ActivityVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and the layout parameters of its root element
    // are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; with attachToRoot true the new view is added
    // to root as part of inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The unchecked generic cast is valid only because the layout id is fixed to
    // activity_verify_identity.
    return ViewDataBinding.<ActivityVerifyIdentityBinding>inflateInternal(inflater, R.layout.activity_verify_identity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyIdentityBinding>inflateInternal(inflater, R.layout.activity_verify_identity, null, false, component);
  }

  public static ActivityVerifyIdentityBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyIdentityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_verify_identity for this cast to hold.
    return (ActivityVerifyIdentityBinding)bind(component, view, R.layout.activity_verify_identity);
  }
}
