/*
 * Gives typed access to the views of the activity_setting_system layout: seven rows, each exposed
 * as a container, a switch and a label, plus the toolbar binding. Every inflate overload ends in
 * inflateInternal with the activity_setting_system id, and every bind overload ends in the base
 * class bind with that id. The runtime builds the concrete subclass, which maps the view tree and
 * passes the views to the constructor in its grouped order. No switch state or text is set here,
 * so all of it is read and written by the code that holds the binding.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.R;

/**
 * Views of activity_setting_system: seven switch rows (row container, switch, label), plus the
 * included toolbar's binding. The layout declares no variables.
 */
public abstract class ActivitySettingSystemBinding extends ViewDataBinding {
  /**
   * The seven row containers. The same prefixes recur in the switch and label groups, so
   * scanDialLayout, scanDialSwitch and scanDialText belong to one row.
   */
  @NonNull
  public final ConstraintLayout privateSendLayout;

  @NonNull
  public final ConstraintLayout scanDialLayout;

  @NonNull
  public final ConstraintLayout virtualSendLayout;

  @NonNull
  public final ConstraintLayout barYbxModeLayout;

  @NonNull
  public final ConstraintLayout voiceInputLayout;

  @NonNull
  public final ConstraintLayout messagePushLayout;

  @NonNull
  public final ConstraintLayout billingReminderLayout;

  /**
   * A binding, not a view: the toolbar's own views are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarBinding;

  /**
   * The seven switches; checked state and change listeners are left to the code using the binding.
   */
  @NonNull
  public final SwitchCompat privateSendSwitch;

  @NonNull
  public final SwitchCompat scanDialSwitch;

  @NonNull
  public final SwitchCompat virtualSendSwitch;

  @NonNull
  public final SwitchCompat barYbxModeSwitch;

  @NonNull
  public final SwitchCompat voiceInputSwitch;

  @NonNull
  public final SwitchCompat messagePushSwitch;

  @NonNull
  public final SwitchCompat billingReminderSwitch;

  /**
   * The seven labels, in the same row order as the containers and switches.
   */
  @NonNull
  public final TextView privateSendText;

  @NonNull
  public final TextView scanDialText;

  @NonNull
  public final TextView virtualSendText;

  @NonNull
  public final TextView barYbxModeText;

  @NonNull
  public final TextView voiceInputText;

  @NonNull
  public final TextView messagePushText;

  @NonNull
  public final TextView billingReminderText;

  /**
   * Views come grouped by type (containers, toolbar, switches, labels); each group lists the rows
   * in the same order. _localFieldCount is 1 in the subclass, for the toolbar.
   */
  public ActivitySettingSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout privateSendLayout, ConstraintLayout scanDialLayout,
      ConstraintLayout virtualSendLayout, ConstraintLayout barYbxModeLayout,
      ConstraintLayout voiceInputLayout, ConstraintLayout messagePushLayout,
      ConstraintLayout billingReminderLayout, IncludeToolbarBinding toolbarBinding,
      SwitchCompat privateSendSwitch, SwitchCompat scanDialSwitch, SwitchCompat virtualSendSwitch,
      SwitchCompat barYbxModeSwitch, SwitchCompat voiceInputSwitch,
      SwitchCompat messagePushSwitch, SwitchCompat billingReminderSwitch,
      TextView privateSendText, TextView scanDialText, TextView virtualSendText,
      TextView barYbxModeText, TextView voiceInputText, TextView messagePushText,
      TextView billingReminderText) {
    // The base class keeps the root and the binding component, and sizes its field-listener
    // storage from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned in parameter order. Each group holds seven views of one type, so a caller passing
    // two rows out of order would swap them without any cast error.
    this.privateSendLayout = privateSendLayout;
    this.scanDialLayout = scanDialLayout;
    this.virtualSendLayout = virtualSendLayout;
    this.barYbxModeLayout = barYbxModeLayout;
    this.voiceInputLayout = voiceInputLayout;
    this.messagePushLayout = messagePushLayout;
    this.billingReminderLayout = billingReminderLayout;
    // The toolbar binding sits between the containers and the switches in the parameter list, not
    // at its start.
    this.toolbarBinding = toolbarBinding;
    // Switch assignments follow the same row order as the containers above.
    this.privateSendSwitch = privateSendSwitch;
    this.scanDialSwitch = scanDialSwitch;
    this.virtualSendSwitch = virtualSendSwitch;
    this.barYbxModeSwitch = barYbxModeSwitch;
    this.voiceInputSwitch = voiceInputSwitch;
    this.messagePushSwitch = messagePushSwitch;
    this.billingReminderSwitch = billingReminderSwitch;
    // Label assignments follow that same row order.
    this.privateSendText = privateSendText;
    this.scanDialText = scanDialText;
    this.virtualSendText = virtualSendText;
    this.barYbxModeText = barYbxModeText;
    this.voiceInputText = voiceInputText;
    this.messagePushText = messagePushText;
    this.billingReminderText = billingReminderText;
  }

  @NonNull
  public static ActivitySettingSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the layout's root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot true, the inflated layout is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding the runtime builds for
    // it, cast here to this type.
    return ViewDataBinding.<ActivitySettingSystemBinding>inflateInternal(inflater, R.layout.activity_setting_system, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ActivitySettingSystemBinding>inflateInternal(inflater, R.layout.activity_setting_system, null, false, component);
  }

  public static ActivitySettingSystemBinding bind(@NonNull View view) {
    // Unlike the inflate overloads, bind carries no @NonNull on its result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_setting_system; the layout id selects this binding
   * class.
   */
  @Deprecated
  public static ActivitySettingSystemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingSystemBinding)bind(component, view, R.layout.activity_setting_system);
  }
}
