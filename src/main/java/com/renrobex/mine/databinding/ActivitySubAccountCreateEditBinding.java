/*
 * Typed handle for the activity_sub_account_create_edit layout: it exposes the layout's views as
 * final fields, holds the bindable SubAccountViewModel, and offers static factories that inflate
 * or bind that layout and cast the result to this type. ActivitySubAccountCreateEditBindingImpl
 * supplies the views through the constructor and implements setViewModel, which stores the model
 * and schedules a rebind. Callers create the binding through one factory, then set the view model.
 * The view fields are usable as soon as the factory returns, but bound values reach the views only
 * when the pending bindings run.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.R;
import com.renrobex.mine.viewmodel.account.SubAccountViewModel;
import com.pelvaren.custom.widget.XEditText;

/**
 * Every view field is final and assigned once in the constructor. In
 * ActivitySubAccountCreateEditBindingImpl several pairs of fields receive the same view object, so
 * writing through one name affects the other.
 */
public abstract class ActivitySubAccountCreateEditBinding extends ViewDataBinding {
  @NonNull
  public final XEditText etNickName;

  @NonNull
  public final XEditText etMobile;

  @NonNull
  public final XEditText etUsername;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llShareAll;

  @NonNull
  public final LinearLayout llShareNot;

  @NonNull
  public final RelativeLayout rlShareNotPhoto;

  @NonNull
  public final RelativeLayout rlShareNotSend;

  @NonNull
  public final RelativeLayout rlShareNotTemplate;

  @NonNull
  public final TextView tvIcon1;

  @NonNull
  public final TextView tvIcon2;

  @NonNull
  public final TextView tvIcon3;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvShareNotPhoto;

  @NonNull
  public final TextView tvShareNotSend;

  @NonNull
  public final TextView tvShareNotTemplate;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final TextView tvUsername;

  /**
   * Written by setViewModel in the Impl and read back by getViewModel. It stays null until a model
   * is set, and while it is null every bound value falls back to null or false.
   */
  @Bindable
  public SubAccountViewModel mViewModel;

  /**
   * The fields from here on hold views already present above under other names. The Impl fills
   * titleBar from the same slot as toolbar, submitButton as tvSubmit, createLayout as llAdd,
   * editLayout as llEdit, accountInput as etNickName, mainAccountText as tvMobile and
   * subAccountText as tvUsername. The hide and label fields are the ShareNot layouts and texts.
   */
  @NonNull
  public final IncludeToolbarBinding titleBar;

  @NonNull
  public final ShapeTextView submitButton;

  @NonNull
  public final LinearLayout createLayout;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final LinearLayout shareAll;

  @NonNull
  public final LinearLayout shareLimited;

  @NonNull
  public final RelativeLayout hideTemp;

  @NonNull
  public final RelativeLayout hideSend;

  @NonNull
  public final RelativeLayout hideImage;

  @NonNull
  public final TextView tempLabel;

  @NonNull
  public final TextView sendLabel;

  @NonNull
  public final TextView imageLabel;

  @NonNull
  public final TextView mainAccountText;

  @NonNull
  public final TextView subAccountText;

  @NonNull
  public final XEditText accountInput;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
   * tracks, which is 4 in the Impl. The views are stored exactly as passed, so a caller must
   * supply them in parameter order.
   */
  public ActivitySubAccountCreateEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XEditText etNickName, XEditText etMobile, XEditText etUsername,
      IncludeToolbarBinding toolbar, LinearLayout llAdd, LinearLayout llEdit, LinearLayout llShareAll,
      LinearLayout llShareNot, RelativeLayout rlShareNotPhoto, RelativeLayout rlShareNotSend,
      RelativeLayout rlShareNotTemplate, TextView tvIcon1, TextView tvIcon2, TextView tvIcon3,
      TextView tvMobile, TextView tvShareNotPhoto, TextView tvShareNotSend,
      TextView tvShareNotTemplate, ShapeTextView tvSubmit, TextView tvUsername, IncludeToolbarBinding titleBar, ShapeTextView submitButton, LinearLayout createLayout, LinearLayout editLayout, LinearLayout shareAll, LinearLayout shareLimited, RelativeLayout hideTemp, RelativeLayout hideSend, RelativeLayout hideImage, TextView tempLabel, TextView sendLabel, TextView imageLabel, TextView mainAccountText, TextView subAccountText, XEditText accountInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickName = etNickName;
    this.etMobile = etMobile;
    this.etUsername = etUsername;
    this.toolbar = toolbar;
    this.llAdd = llAdd;
    this.llEdit = llEdit;
    this.llShareAll = llShareAll;
    this.llShareNot = llShareNot;
    this.rlShareNotPhoto = rlShareNotPhoto;
    this.rlShareNotSend = rlShareNotSend;
    this.rlShareNotTemplate = rlShareNotTemplate;
    this.tvIcon1 = tvIcon1;
    this.tvIcon2 = tvIcon2;
    this.tvIcon3 = tvIcon3;
    this.tvMobile = tvMobile;
    this.tvShareNotPhoto = tvShareNotPhoto;
    this.tvShareNotSend = tvShareNotSend;
    this.tvShareNotTemplate = tvShareNotTemplate;
    this.tvSubmit = tvSubmit;
    this.tvUsername = tvUsername;
    this.titleBar = titleBar;
    this.submitButton = submitButton;
    this.createLayout = createLayout;
    this.editLayout = editLayout;
    this.shareAll = shareAll;
    this.shareLimited = shareLimited;
    this.hideTemp = hideTemp;
    this.hideSend = hideSend;
    this.hideImage = hideImage;
    this.tempLabel = tempLabel;
    this.sendLabel = sendLabel;
    this.imageLabel = imageLabel;
    this.mainAccountText = mainAccountText;
    this.subAccountText = subAccountText;
    this.accountInput = accountInput;
  }

  /**
   * The Impl marks the view-model dirty bit and requests a rebind, so a new model, or null, shows
   * in the views on the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable SubAccountViewModel viewModel);

  @Nullable
  public SubAccountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToParent is false, parent only supplies
   * layout params and the root is not added to it.
   */
  @NonNull
  public static ActivitySubAccountCreateEditBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_sub_account_create_edit and builds its binding. The
   * cast depends on that layout producing this binding type.
   */
  @Deprecated
  @NonNull
  public static ActivitySubAccountCreateEditBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ActivitySubAccountCreateEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sub_account_create_edit, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is
   * attached somewhere.
   */
  @NonNull
  public static ActivitySubAccountCreateEditBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubAccountCreateEditBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivitySubAccountCreateEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sub_account_create_edit, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, going through bindWithComponent with the
   * default component.
   */
  public static ActivitySubAccountCreateEditBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubAccountCreateEditBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySubAccountCreateEditBinding)bind(component, view, R.layout.activity_sub_account_create_edit);
  }
}
