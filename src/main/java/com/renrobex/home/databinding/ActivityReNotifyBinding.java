/*
 * Declares typed view references for the activity_re_notify layout, plus static factories that
 * inflate that layout or bind an existing tree of it into this type. The abstract class only
 * stores what its constructor receives; ActivityReNotifyBindingImpl maps the view tree and passes
 * the views in. In that subclass, 23 views each reach two fields, so paired names such as
 * deliverTimeLayout and layoutDeliverTime refer to one view. Every inflate overload ends in
 * inflateInternal with R.layout.activity_re_notify, and every bind overload ends in
 * ViewDataBinding.bind, using either the default component or one the caller supplies.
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
import android.widget.LinearLayout;

public abstract class ActivityReNotifyBinding extends ViewDataBinding {
  /**
   * ActivityReNotifyBindingImpl gives this field and layoutDeliverTime the same view, slot 25.
   */
  @NonNull
  public final ShapeConstraintLayout deliverTimeLayout;

  @NonNull
  public final ShapeConstraintLayout positionLayout;

  /**
   * Same view as layoutNormalSetting, slot 4, when built by ActivityReNotifyBindingImpl.
   */
  @NonNull
  public final ShapeConstraintLayout sendTypeLayout;

  /**
   * Same view as layoutPrivacySetting, slot 7.
   */
  @NonNull
  public final ShapeConstraintLayout sendTypePrivacyLayout;

  /**
   * Same view as layoutVirtualSetting, slot 10.
   */
  @NonNull
  public final ShapeConstraintLayout sendTypeVirtualLayout;

  @NonNull
  public final ShapeConstraintLayout templateCallLayout;

  @NonNull
  public final ShapeConstraintLayout templateSmsLayout;

  @NonNull
  public final ShapeConstraintLayout templateThirdLayout;

  /**
   * The included toolbar binding in slot 2. titleBar receives the same object from
   * ActivityReNotifyBindingImpl, whose invalidateAll and executeBindings drive it.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * Same view as ivDeliverTimeTip, slot 27.
   */
  @NonNull
  public final AppCompatImageView helpImage;

  @NonNull
  public final ShapeLinearLayout submitLayout;

  /**
   * The included bottom bar binding in slot 3, shared with layoutEditBar.
   * ActivityReNotifyBindingImpl tracks it as local field 1.
   */
  @NonNull
  public final IncludeBottomTotalBinding bottomTotal;

  /**
   * Slot 1, held by no other field. ActivityReNotifyBindingImpl sets a linear layout manager on it
   * when bit 0x4 is dirty, which includes the first pass.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same view as tvEdit, slot 30.
   */
  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView deliverTimeText;

  @NonNull
  public final TextView deliverTimeTitleText;

  /**
   * Slot 32. No other field refers to this view.
   */
  @NonNull
  public final ShapeTextView draftText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView positionTitleText;

  @NonNull
  public final TextView sendMethodText;

  @NonNull
  public final TextView sendMethodPrivacyText;

  /**
   * The title texts of the three send-method rows, slots 5, 8 and 11, have no second field, unlike
   * their value texts.
   */
  @NonNull
  public final TextView sendMethodTitleText;

  @NonNull
  public final TextView sendMethodTitlePrivacyText;

  @NonNull
  public final TextView sendMethodTitleVirtualText;

  @NonNull
  public final TextView sendMethodVirtualText;

  /**
   * Same view as btnSubmit, slot 33. A click listener set through either field replaces one set
   * through the other.
   */
  @NonNull
  public final ShapeTextView submitText;

  @NonNull
  public final TextView templateCallText;

  @NonNull
  public final TextView templateCallTitleText;

  @NonNull
  public final TextView templateSmsText;

  @NonNull
  public final TextView templateSmsTitleText;

  @NonNull
  public final TextView templateThirdText;

  @NonNull
  public final TextView templateThirdTitleText;

  /**
   * Same view as tvTotalCount, slot 29.
   */
  @NonNull
  public final TextView totalText;

  @NonNull
  public final ShapeTextView btnSubmit;

  @NonNull
  public final AppCompatImageView ivDeliverTimeTip;

  /**
   * Same view as submitLayout, slot 31.
   */
  @NonNull
  public final ShapeLinearLayout layoutBottom;

  @NonNull
  public final ShapeConstraintLayout layoutCallTemplate;

  @NonNull
  public final ShapeConstraintLayout layoutDeliverTime;

  @NonNull
  public final IncludeBottomTotalBinding layoutEditBar;

  @NonNull
  public final ShapeConstraintLayout layoutNormalSetting;

  /**
   * Slot 34, the last id-mapped view. Only this field holds it.
   */
  @NonNull
  public final LinearLayout layoutNotice;

  @NonNull
  public final ShapeConstraintLayout layoutPosition;

  @NonNull
  public final ShapeConstraintLayout layoutPrivacySetting;

  @NonNull
  public final ShapeConstraintLayout layoutSmsTemplate;

  @NonNull
  public final ShapeConstraintLayout layoutThirdTemplate;

  @NonNull
  public final ShapeConstraintLayout layoutVirtualSetting;

  /**
   * Same object as toolbar, so invalidating or rebinding one affects the other.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final TextView tvCallTemplate;

  @NonNull
  public final TextView tvDeliverTime;

  /**
   * Same view as deleteText.
   */
  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNormalSendType;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPrivacySendType;

  @NonNull
  public final TextView tvSmsTemplate;

  @NonNull
  public final TextView tvThirdTemplate;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvVirtualSendType;

  /**
   * Stores each argument unchanged and checks none of them for null, so the caller must supply
   * every view in parameter order. _localFieldCount goes to the superclass as the number of
   * observable fields; ActivityReNotifyBindingImpl passes 2.
   */
  public ActivityReNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout deliverTimeLayout, ShapeConstraintLayout positionLayout,
      ShapeConstraintLayout sendTypeLayout, ShapeConstraintLayout sendTypePrivacyLayout,
      ShapeConstraintLayout sendTypeVirtualLayout, ShapeConstraintLayout templateCallLayout,
      ShapeConstraintLayout templateSmsLayout, ShapeConstraintLayout templateThirdLayout,
      IncludeToolbarBinding toolbar, AppCompatImageView helpImage, ShapeLinearLayout submitLayout,
      IncludeBottomTotalBinding bottomTotal, RecyclerView recyclerView, TextView deleteText,
      TextView deliverTimeText, TextView deliverTimeTitleText, ShapeTextView draftText,
      TextView positionText, TextView positionTitleText, TextView sendMethodText,
      TextView sendMethodPrivacyText, TextView sendMethodTitleText,
      TextView sendMethodTitlePrivacyText, TextView sendMethodTitleVirtualText,
      TextView sendMethodVirtualText, ShapeTextView submitText, TextView templateCallText,
      TextView templateCallTitleText, TextView templateSmsText, TextView templateSmsTitleText,
      TextView templateThirdText, TextView templateThirdTitleText, TextView totalText,
      ShapeTextView btnSubmit, AppCompatImageView ivDeliverTimeTip, ShapeLinearLayout layoutBottom,
      ShapeConstraintLayout layoutCallTemplate, ShapeConstraintLayout layoutDeliverTime,
      IncludeBottomTotalBinding layoutEditBar, ShapeConstraintLayout layoutNormalSetting,
      LinearLayout layoutNotice, ShapeConstraintLayout layoutPosition,
      ShapeConstraintLayout layoutPrivacySetting, ShapeConstraintLayout layoutSmsTemplate,
      ShapeConstraintLayout layoutThirdTemplate, ShapeConstraintLayout layoutVirtualSetting,
      IncludeToolbarBinding titleBar, TextView tvCallTemplate, TextView tvDeliverTime,
      TextView tvEdit, TextView tvNormalSendType, TextView tvPosition, TextView tvPrivacySendType,
      TextView tvSmsTemplate, TextView tvThirdTemplate, TextView tvTotalCount,
      TextView tvVirtualSendType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliverTimeLayout = deliverTimeLayout;
    this.positionLayout = positionLayout;
    this.sendTypeLayout = sendTypeLayout;
    this.sendTypePrivacyLayout = sendTypePrivacyLayout;
    this.sendTypeVirtualLayout = sendTypeVirtualLayout;
    this.templateCallLayout = templateCallLayout;
    this.templateSmsLayout = templateSmsLayout;
    this.templateThirdLayout = templateThirdLayout;
    this.toolbar = toolbar;
    this.helpImage = helpImage;
    this.submitLayout = submitLayout;
    this.bottomTotal = bottomTotal;
    this.recyclerView = recyclerView;
    this.deleteText = deleteText;
    this.deliverTimeText = deliverTimeText;
    this.deliverTimeTitleText = deliverTimeTitleText;
    this.draftText = draftText;
    this.positionText = positionText;
    this.positionTitleText = positionTitleText;
    this.sendMethodText = sendMethodText;
    this.sendMethodPrivacyText = sendMethodPrivacyText;
    this.sendMethodTitleText = sendMethodTitleText;
    this.sendMethodTitlePrivacyText = sendMethodTitlePrivacyText;
    this.sendMethodTitleVirtualText = sendMethodTitleVirtualText;
    this.sendMethodVirtualText = sendMethodVirtualText;
    this.submitText = submitText;
    this.templateCallText = templateCallText;
    this.templateCallTitleText = templateCallTitleText;
    this.templateSmsText = templateSmsText;
    this.templateSmsTitleText = templateSmsTitleText;
    this.templateThirdText = templateThirdText;
    this.templateThirdTitleText = templateThirdTitleText;
    this.totalText = totalText;
    this.btnSubmit = btnSubmit;
    this.ivDeliverTimeTip = ivDeliverTimeTip;
    this.layoutBottom = layoutBottom;
    this.layoutCallTemplate = layoutCallTemplate;
    this.layoutDeliverTime = layoutDeliverTime;
    this.layoutEditBar = layoutEditBar;
    this.layoutNormalSetting = layoutNormalSetting;
    this.layoutNotice = layoutNotice;
    this.layoutPosition = layoutPosition;
    this.layoutPrivacySetting = layoutPrivacySetting;
    this.layoutSmsTemplate = layoutSmsTemplate;
    this.layoutThirdTemplate = layoutThirdTemplate;
    this.layoutVirtualSetting = layoutVirtualSetting;
    this.titleBar = titleBar;
    this.tvCallTemplate = tvCallTemplate;
    this.tvDeliverTime = tvDeliverTime;
    this.tvEdit = tvEdit;
    this.tvNormalSendType = tvNormalSendType;
    this.tvPosition = tvPosition;
    this.tvPrivacySendType = tvPrivacySendType;
    this.tvSmsTemplate = tvSmsTemplate;
    this.tvThirdTemplate = tvThirdTemplate;
    this.tvTotalCount = tvTotalCount;
    this.tvVirtualSendType = tvVirtualSendType;
  }

  /**
   * Shortest form: inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ActivityReNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
   * inflated tree.
   */
  @NonNull
  public static ActivityReNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_re_notify and creates the binding for it. The generic
    // argument gives the result its type without a cast.
    return ViewDataBinding.<ActivityReNotifyBinding>inflateInternal(inflater, R.layout.activity_re_notify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityReNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReNotifyBinding>inflateInternal(inflater, R.layout.activity_re_notify, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityReNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for activity_re_notify. The cast holds only if view
    // was inflated from that layout.
    return (ActivityReNotifyBinding)bind(component, view, R.layout.activity_re_notify);
  }
}
