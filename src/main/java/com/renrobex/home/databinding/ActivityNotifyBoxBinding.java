/*
 * Holds final, typed references to the views of activity_notify_box, reached through the static
 * inflate and bind methods. Each of these methods sends R.layout.activity_notify_box and a binding
 * component to ViewDataBinding. The subclass then fills every field through the constructor in a
 * single fixed order. The field set is the same shape as ActivityNotifyBinding's under different
 * names, plus tvAdd. titleBar and editBar are nested bindings whose own fields reach the toolbar
 * and total-bar views.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeBottomTotalBinding;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;

/**
 * View holder for R.layout.activity_notify_box: the notify-box screen, laid out like activity_notify
 * with an iv_scan icon in place of the print icon and a tv_add button. titleBar is the toolbar
 * include and editBar the bottom-total include shown in edit mode.
 */
public abstract class ActivityNotifyBoxBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout deliverTimeLayout;

  @NonNull
  public final ShapeConstraintLayout positionLayout;

  @NonNull
  public final ShapeConstraintLayout normalMethodLayout;

  @NonNull
  public final ShapeConstraintLayout privacyMethodLayout;

  @NonNull
  public final ShapeConstraintLayout virtualMethodLayout;

  @NonNull
  public final ShapeConstraintLayout callTemplateLayout;

  @NonNull
  public final ShapeConstraintLayout smsTemplateLayout;

  @NonNull
  public final ShapeConstraintLayout thirdTemplateLayout;

  /**
   * titleBar is the IncludeToolbarBinding of the included toolbar layout, not a View, so its
   * buttons and title are reached through its fields.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final AppCompatImageView ivDeliverTimeTip;

  /**
   * ivScan takes the parameter slot that ivPrint holds in ActivityNotifyBinding, right after the
   * help-style icon ivDeliverTimeTip.
   */
  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final ShapeLinearLayout bottomLayout;

  /**
   * editBar is a nested IncludeBottomTotalBinding rather than a View. Its parameter slot, between
   * bottomLayout and recyclerView, has to match the order the subclass uses.
   */
  @NonNull
  public final IncludeBottomTotalBinding editBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvDeliverTime;

  @NonNull
  public final TextView tvDeliverTimeTitle;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionTitle;

  /**
   * tvSave and tvSend are the only ShapeTextView fields; the other text fields are plain TextView.
   */
  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final TextView tvNormalSendType;

  @NonNull
  public final TextView tvPrivacySendType;

  @NonNull
  public final TextView tvSendMethodTitle;

  @NonNull
  public final TextView tvSendMethodTitlePrivacy;

  @NonNull
  public final TextView tvSendMethodTitleVirtual;

  @NonNull
  public final TextView tvVirtualSendType;

  @NonNull
  public final ShapeTextView tvSend;

  @NonNull
  public final TextView tvCallTemplate;

  @NonNull
  public final TextView tvTemplateCallTitle;

  @NonNull
  public final TextView tvSmsTemplate;

  @NonNull
  public final TextView tvTemplateSmsTitle;

  @NonNull
  public final TextView tvThirdTemplate;

  @NonNull
  public final TextView tvTemplateThirdTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * tvAdd is the only field without a counterpart in ActivityNotifyBinding. It is the last
   * constructor parameter, giving 35 views after the three leading arguments against 34 there.
   */
  @NonNull
  public final TextView tvAdd;

  /**
   * Parameters follow the order of the casts in ActivityNotifyBoxBindingImpl.
   */
  public ActivityNotifyBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout deliverTimeLayout,
      ShapeConstraintLayout positionLayout,
      ShapeConstraintLayout normalMethodLayout,
      ShapeConstraintLayout privacyMethodLayout,
      ShapeConstraintLayout virtualMethodLayout,
      ShapeConstraintLayout callTemplateLayout,
      ShapeConstraintLayout smsTemplateLayout,
      ShapeConstraintLayout thirdTemplateLayout,
      IncludeToolbarBinding titleBar,
      AppCompatImageView ivDeliverTimeTip,
      AppCompatImageView ivScan,
      ShapeLinearLayout bottomLayout,
      IncludeBottomTotalBinding editBar,
      RecyclerView recyclerView,
      TextView tvEdit,
      TextView tvDeliverTime,
      TextView tvDeliverTimeTitle,
      TextView tvPosition,
      TextView tvPositionTitle,
      ShapeTextView tvSave,
      TextView tvNormalSendType,
      TextView tvPrivacySendType,
      TextView tvSendMethodTitle,
      TextView tvSendMethodTitlePrivacy,
      TextView tvSendMethodTitleVirtual,
      TextView tvVirtualSendType,
      ShapeTextView tvSend,
      TextView tvCallTemplate,
      TextView tvTemplateCallTitle,
      TextView tvSmsTemplate,
      TextView tvTemplateSmsTitle,
      TextView tvThirdTemplate,
      TextView tvTemplateThirdTitle,
      TextView tvTotal,
      TextView tvAdd) {
    // _localFieldCount sets how many observed local fields (bound variables and observables that
    // trigger a rebind) the base class tracks. The subclass passes it.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter lands in exactly one final field. Many of them are TextView (tvPosition and
    // tvPositionTitle, for example), so a caller that passes two of these in swapped order still
    // compiles but binds the fields to the wrong views.
    this.deliverTimeLayout = deliverTimeLayout;
    this.positionLayout = positionLayout;
    this.normalMethodLayout = normalMethodLayout;
    this.privacyMethodLayout = privacyMethodLayout;
    this.virtualMethodLayout = virtualMethodLayout;
    this.callTemplateLayout = callTemplateLayout;
    this.smsTemplateLayout = smsTemplateLayout;
    this.thirdTemplateLayout = thirdTemplateLayout;
    this.titleBar = titleBar;
    this.ivDeliverTimeTip = ivDeliverTimeTip;
    this.ivScan = ivScan;
    this.bottomLayout = bottomLayout;
    this.editBar = editBar;
    this.recyclerView = recyclerView;
    this.tvEdit = tvEdit;
    this.tvDeliverTime = tvDeliverTime;
    this.tvDeliverTimeTitle = tvDeliverTimeTitle;
    this.tvPosition = tvPosition;
    this.tvPositionTitle = tvPositionTitle;
    this.tvSave = tvSave;
    this.tvNormalSendType = tvNormalSendType;
    this.tvPrivacySendType = tvPrivacySendType;
    this.tvSendMethodTitle = tvSendMethodTitle;
    this.tvSendMethodTitlePrivacy = tvSendMethodTitlePrivacy;
    this.tvSendMethodTitleVirtual = tvSendMethodTitleVirtual;
    this.tvVirtualSendType = tvVirtualSendType;
    this.tvSend = tvSend;
    this.tvCallTemplate = tvCallTemplate;
    this.tvTemplateCallTitle = tvTemplateCallTitle;
    this.tvSmsTemplate = tvSmsTemplate;
    this.tvTemplateSmsTitle = tvTemplateSmsTitle;
    this.tvThirdTemplate = tvThirdTemplate;
    this.tvTemplateThirdTitle = tvTemplateThirdTitle;
    this.tvTotal = tvTotal;
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static ActivityNotifyBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This takes the component last installed with DataBindingUtil.setDefaultComponent, or null if
    // none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as Object, as ViewDataBinding.inflateInternal takes it.
   */
  @NonNull
  @Deprecated
  public static ActivityNotifyBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, the root element's layout params are created for that parent, and
    // attachToRoot true also attaches the view. With a null root, attachToRoot is ignored, as
    // LayoutInflater defines.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_notify_box, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotifyBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the one-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotifyBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root element's layout_ attributes are not turned into layout
    // params until the view is added somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_notify_box, null, false, component);
  }

  /**
   * view must be the root of an activity_notify_box layout.
   */
  public static ActivityNotifyBoxBinding bind(@NonNull View view) {
    // This wraps an existing view hierarchy instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotifyBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding mapper which binding to build. The cast relies on the
    // mapper returning a subclass of this class for activity_notify_box.
    return (ActivityNotifyBoxBinding)bind(component, view, R.layout.activity_notify_box);
  }
}
