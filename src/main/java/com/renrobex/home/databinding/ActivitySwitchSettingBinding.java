/*
 * Exposes views of the activity_switch_setting layout as public final fields, so a screen can read
 * and wire its switches, rows, labels and icons without findViewById. The static inflate methods
 * create the layout through ViewDataBinding.inflateInternal, and bind wraps a root that is already
 * inflated. Overloads without a component argument forward to the component-taking ones with
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it is handed, so
 * the concrete subclass decides which view lands in which field.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;

public abstract class ActivitySwitchSettingBinding extends ViewDataBinding {
  /**
   * This is the binding of the included toolbar layout, not a View. Its own views are reached
   * through its fields, and its pending work is run from the subclass's executeBindings.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final AppCompatImageView helpIcon;

  @NonNull
  public final AppCompatImageView confirmNextIcon;

  @NonNull
  public final AppCompatImageView delayNextIcon;

  @NonNull
  public final AppCompatImageView deviceNextIcon;

  @NonNull
  public final LinearLayout barLayout;

  @NonNull
  public final LinearLayout matchCustomerLayout;

  @NonNull
  public final LinearLayout photoDelayLayout;

  @NonNull
  public final LinearLayout photoPickupLayout;

  @NonNull
  public final LinearLayout privacySmsLayout;

  @NonNull
  public final LinearLayout scanDialLayout;

  @NonNull
  public final TextView speechTitleText;

  @NonNull
  public final LinearLayout virtualAutoPhotoLayout;

  @NonNull
  public final LinearLayout virtualCallLayout;

  @NonNull
  public final LinearLayout virtualPickupCodeLayout;

  @NonNull
  public final RelativeLayout photoConfirmRelative;

  @NonNull
  public final RelativeLayout photoDelayRelative;

  @NonNull
  public final RelativeLayout printSettingRelative;

  @NonNull
  public final RelativeLayout privacyAutoPhotoRelative;

  @NonNull
  public final RelativeLayout scanAutoDialRelative;

  @NonNull
  public final RelativeLayout scanDeviceRelative;

  @NonNull
  public final RelativeLayout scanDialTakePhotoRelative;

  @NonNull
  public final RelativeLayout scanPrintRelative;

  @NonNull
  public final RelativeLayout tagModeRelative;

  @NonNull
  public final RelativeLayout tagSettingRelative;

  @NonNull
  public final RelativeLayout virtualAutoPhotoRelative;

  @NonNull
  public final RelativeLayout virtualPickupCodeRelative;

  @NonNull
  public final RelativeLayout virtualSpeechRelative;

  @NonNull
  public final RelativeLayout voiceAutoDialRelative;

  /**
   * Nine SwitchCompat fields share this type. Because of that, only the order of the matching
   * constructor parameters keeps each switch in its named field.
   */
  @NonNull
  public final SwitchCompat matchCustomerSwitch;

  @NonNull
  public final SwitchCompat privacyAutoPhotoSwitch;

  @NonNull
  public final SwitchCompat scanAutoDialSwitch;

  @NonNull
  public final SwitchCompat scanDialTakePhotoSwitch;

  @NonNull
  public final SwitchCompat scanPrintSwitch;

  @NonNull
  public final SwitchCompat tagModeSwitch;

  @NonNull
  public final SwitchCompat virtualAutoPhotoSwitch;

  @NonNull
  public final SwitchCompat virtualPickupCodeSwitch;

  @NonNull
  public final SwitchCompat voiceAutoDialSwitch;

  @NonNull
  public final TextView matchCustomerTitle;

  @NonNull
  public final TextView photoConfirmText;

  @NonNull
  public final TextView photoDelayText;

  @NonNull
  public final TextView scanDeviceText;

  @NonNull
  public final TextView scanPrintTitle;

  @NonNull
  public final TextView speechText;

  /**
   * The subclass passes 1 for _localFieldCount, because the toolbar is the only observed object.
   * Parameters follow field order, and many share a type, for example fourteen RelativeLayout and
   * nine LinearLayout parameters. Swapping two of them in this signature or in the subclass's
   * super call still compiles and silently puts the wrong view in a field.
   */
  public ActivitySwitchSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding toolbar, AppCompatImageView helpIcon, AppCompatImageView confirmNextIcon,
      AppCompatImageView delayNextIcon, AppCompatImageView deviceNextIcon, LinearLayout barLayout,
      LinearLayout matchCustomerLayout, LinearLayout photoDelayLayout, LinearLayout photoPickupLayout,
      LinearLayout privacySmsLayout, LinearLayout scanDialLayout, TextView speechTitleText,
      LinearLayout virtualAutoPhotoLayout, LinearLayout virtualCallLayout,
      LinearLayout virtualPickupCodeLayout, RelativeLayout photoConfirmRelative,
      RelativeLayout photoDelayRelative, RelativeLayout printSettingRelative,
      RelativeLayout privacyAutoPhotoRelative, RelativeLayout scanAutoDialRelative,
      RelativeLayout scanDeviceRelative, RelativeLayout scanDialTakePhotoRelative,
      RelativeLayout scanPrintRelative, RelativeLayout tagModeRelative,
      RelativeLayout tagSettingRelative, RelativeLayout virtualAutoPhotoRelative,
      RelativeLayout virtualPickupCodeRelative, RelativeLayout virtualSpeechRelative,
      RelativeLayout voiceAutoDialRelative, SwitchCompat matchCustomerSwitch,
      SwitchCompat privacyAutoPhotoSwitch, SwitchCompat scanAutoDialSwitch,
      SwitchCompat scanDialTakePhotoSwitch, SwitchCompat scanPrintSwitch, SwitchCompat tagModeSwitch,
      SwitchCompat virtualAutoPhotoSwitch, SwitchCompat virtualPickupCodeSwitch,
      SwitchCompat voiceAutoDialSwitch, TextView matchCustomerTitle, TextView photoConfirmText,
      TextView photoDelayText, TextView scanDeviceText, TextView scanPrintTitle, TextView speechText) {
    // Java requires super to run first. The base class records the component and root view that
    // later rebinds and the bind lookup rely on.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.helpIcon = helpIcon;
    this.confirmNextIcon = confirmNextIcon;
    this.delayNextIcon = delayNextIcon;
    this.deviceNextIcon = deviceNextIcon;
    this.barLayout = barLayout;
    this.matchCustomerLayout = matchCustomerLayout;
    this.photoDelayLayout = photoDelayLayout;
    this.photoPickupLayout = photoPickupLayout;
    this.privacySmsLayout = privacySmsLayout;
    this.scanDialLayout = scanDialLayout;
    this.speechTitleText = speechTitleText;
    this.virtualAutoPhotoLayout = virtualAutoPhotoLayout;
    this.virtualCallLayout = virtualCallLayout;
    this.virtualPickupCodeLayout = virtualPickupCodeLayout;
    this.photoConfirmRelative = photoConfirmRelative;
    this.photoDelayRelative = photoDelayRelative;
    this.printSettingRelative = printSettingRelative;
    this.privacyAutoPhotoRelative = privacyAutoPhotoRelative;
    this.scanAutoDialRelative = scanAutoDialRelative;
    this.scanDeviceRelative = scanDeviceRelative;
    this.scanDialTakePhotoRelative = scanDialTakePhotoRelative;
    this.scanPrintRelative = scanPrintRelative;
    this.tagModeRelative = tagModeRelative;
    this.tagSettingRelative = tagSettingRelative;
    this.virtualAutoPhotoRelative = virtualAutoPhotoRelative;
    this.virtualPickupCodeRelative = virtualPickupCodeRelative;
    this.virtualSpeechRelative = virtualSpeechRelative;
    this.voiceAutoDialRelative = voiceAutoDialRelative;
    this.matchCustomerSwitch = matchCustomerSwitch;
    this.privacyAutoPhotoSwitch = privacyAutoPhotoSwitch;
    this.scanAutoDialSwitch = scanAutoDialSwitch;
    this.scanDialTakePhotoSwitch = scanDialTakePhotoSwitch;
    this.scanPrintSwitch = scanPrintSwitch;
    this.tagModeSwitch = tagModeSwitch;
    this.virtualAutoPhotoSwitch = virtualAutoPhotoSwitch;
    this.virtualPickupCodeSwitch = virtualPickupCodeSwitch;
    this.voiceAutoDialSwitch = voiceAutoDialSwitch;
    this.matchCustomerTitle = matchCustomerTitle;
    this.photoConfirmText = photoConfirmText;
    this.photoDelayText = photoDelayText;
    this.scanDeviceText = scanDeviceText;
    this.scanPrintTitle = scanPrintTitle;
    this.speechText = speechText;
  }

  /**
   * Returns a detached tree, because the overload chain passes a null root and attachToRoot false.
   * The caller must attach getRoot() itself or pass it to setContentView.
   */
  @NonNull
  public static ActivitySwitchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySwitchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_switch_setting through DataBindingUtil and
    // returns the binding created for that layout, typed by the explicit type argument.
    return ViewDataBinding.<ActivitySwitchSettingBinding>inflateInternal(inflater, R.layout.activity_switch_setting, null, false, component);
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters for the top-level view, and a null root supplies none.
   */
  @NonNull
  public static ActivitySwitchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySwitchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySwitchSettingBinding>inflateInternal(inflater, R.layout.activity_switch_setting, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from activity_switch_setting, such as an activity's content
   * view, instead of inflating a new one.
   */
  public static ActivitySwitchSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySwitchSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class by R.layout.activity_switch_setting, so view should be
    // the root of that layout for the cast to hold.
    return (ActivitySwitchSettingBinding)bind(component, view, R.layout.activity_switch_setting);
  }
}
