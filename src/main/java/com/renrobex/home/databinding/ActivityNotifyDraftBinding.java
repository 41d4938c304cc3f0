/*
 * Holds final, typed references to the views of activity_notify_draft, reached through the static
 * inflate and bind methods. Each method passes R.layout.activity_notify_draft and a binding
 * component to ViewDataBinding. The subclass then fills each field through the constructor in one
 * fixed order of 39 views. Compared with ActivityNotifyBinding there are two more rows, remind
 * time and scheduled time. toolbar and selectBar are nested bindings whose fields reach the
 * toolbar and total-bar views.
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
 * View holder for R.layout.activity_notify_draft: editing a saved or scheduled draft. blockA is the
 * deliver-time row (contentText its value), blockC the position row; the first, second and third
 * template rows are the call, SMS and third-party templates. toolbar is the toolbar include and
 * selectBar the bottom-total include shown in select mode.
 */
public abstract class ActivityNotifyDraftBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout blockA;

  /**
   * remindTimeLayout and scheduledTimeLayout have no counterpart in ActivityNotifyBinding. Each
   * pairs with a value text and a title text further down: remindTimeText with
   * tvDraftReminderTimeTitle, and scheduledTimeText with tvScheduledTimeTitle.
   */
  @NonNull
  public final ShapeConstraintLayout remindTimeLayout;

  @NonNull
  public final ShapeConstraintLayout blockC;

  @NonNull
  public final ShapeConstraintLayout scheduledTimeLayout;

  @NonNull
  public final ShapeConstraintLayout normalSendMethodLayout;

  @NonNull
  public final ShapeConstraintLayout privacySendMethodLayout;

  @NonNull
  public final ShapeConstraintLayout virtualSendMethodLayout;

  @NonNull
  public final ShapeConstraintLayout firstTemplateLayout;

  @NonNull
  public final ShapeConstraintLayout secondTemplateLayout;

  @NonNull
  public final ShapeConstraintLayout thirdTemplateLayout;

  /**
   * toolbar is the IncludeToolbarBinding of the included toolbar, not a View, so the toolbar's own
   * views are reached through its fields.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final AppCompatImageView templateHintButton;

  @NonNull
  public final ShapeLinearLayout normalActionBar;

  /**
   * selectBar is a nested IncludeBottomTotalBinding. It is passed between normalActionBar and
   * recyclerView, and that slot has to match the order the subclass uses.
   */
  @NonNull
  public final IncludeBottomTotalBinding selectBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectModeToggle;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView tvDeliverTimeTitle;

  @NonNull
  public final ShapeTextView saveButton;

  @NonNull
  public final TextView remindTimeText;

  @NonNull
  public final TextView tvDraftReminderTimeTitle;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView tvPositionTitle;

  @NonNull
  public final TextView scheduledTimeText;

  @NonNull
  public final TextView tvScheduledTimeTitle;

  /**
   * firstSendTypeText and secondSendTypeText take the slots that tvSendMethod and
   * tvSendMethodPrivacy hold in ActivityNotifyBinding. thirdSendTypeText comes after the three
   * title fields, in the slot of tvSendMethodVirtual.
   */
  @NonNull
  public final TextView firstSendTypeText;

  @NonNull
  public final TextView secondSendTypeText;

  @NonNull
  public final TextView tvSendMethodTitle;

  @NonNull
  public final TextView tvSendMethodTitlePrivacy;

  @NonNull
  public final TextView tvSendMethodTitleVirtual;

  @NonNull
  public final TextView thirdSendTypeText;

  /**
   * saveButton and submitButton are the only ShapeTextView fields, so code that needs that class's
   * methods can use them without a cast.
   */
  @NonNull
  public final ShapeTextView submitButton;

  /**
   * Each template name text sits just before its title field. extraTemplateNameText precedes
   * tvTemplateCallTitle, altTemplateNameText precedes tvTemplateSmsTitle, and templateNameText
   * precedes tvTemplateThirdTitle.
   */
  @NonNull
  public final TextView extraTemplateNameText;

  @NonNull
  public final TextView tvTemplateCallTitle;

  @NonNull
  public final TextView altTemplateNameText;

  @NonNull
  public final TextView tvTemplateSmsTitle;

  @NonNull
  public final TextView templateNameText;

  @NonNull
  public final TextView tvTemplateThirdTitle;

  @NonNull
  public final TextView totalCountText;

  /**
   * Parameters follow the order of the casts in ActivityNotifyDraftBindingImpl.
   */
  public ActivityNotifyDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout blockA,
      ShapeConstraintLayout remindTimeLayout,
      ShapeConstraintLayout blockC,
      ShapeConstraintLayout scheduledTimeLayout,
      ShapeConstraintLayout normalSendMethodLayout,
      ShapeConstraintLayout privacySendMethodLayout,
      ShapeConstraintLayout virtualSendMethodLayout,
      ShapeConstraintLayout firstTemplateLayout,
      ShapeConstraintLayout secondTemplateLayout,
      ShapeConstraintLayout thirdTemplateLayout,
      IncludeToolbarBinding toolbar,
      AppCompatImageView templateHintButton,
      ShapeLinearLayout normalActionBar,
      IncludeBottomTotalBinding selectBar,
      RecyclerView recyclerView,
      TextView selectModeToggle,
      TextView contentText,
      TextView tvDeliverTimeTitle,
      ShapeTextView saveButton,
      TextView remindTimeText,
      TextView tvDraftReminderTimeTitle,
      TextView positionText,
      TextView tvPositionTitle,
      TextView scheduledTimeText,
      TextView tvScheduledTimeTitle,
      TextView firstSendTypeText,
      TextView secondSendTypeText,
      TextView tvSendMethodTitle,
      TextView tvSendMethodTitlePrivacy,
      TextView tvSendMethodTitleVirtual,
      TextView thirdSendTypeText,
      ShapeTextView submitButton,
      TextView extraTemplateNameText,
      TextView tvTemplateCallTitle,
      TextView altTemplateNameText,
      TextView tvTemplateSmsTitle,
      TextView templateNameText,
      TextView tvTemplateThirdTitle,
      TextView totalCountText) {
    // _localFieldCount sizes the base class's table of observed local fields, the variables and
    // observables whose changes schedule a rebind.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is stored in exactly one final field. Most neighbours share the TextView
    // type, so passing, for example, positionText and tvPositionTitle in swapped order still
    // compiles but wires the fields to the wrong views.
    this.blockA = blockA;
    this.remindTimeLayout = remindTimeLayout;
    this.blockC = blockC;
    this.scheduledTimeLayout = scheduledTimeLayout;
    this.normalSendMethodLayout = normalSendMethodLayout;
    this.privacySendMethodLayout = privacySendMethodLayout;
    this.virtualSendMethodLayout = virtualSendMethodLayout;
    this.firstTemplateLayout = firstTemplateLayout;
    this.secondTemplateLayout = secondTemplateLayout;
    this.thirdTemplateLayout = thirdTemplateLayout;
    this.toolbar = toolbar;
    this.templateHintButton = templateHintButton;
    this.normalActionBar = normalActionBar;
    this.selectBar = selectBar;
    this.recyclerView = recyclerView;
    this.selectModeToggle = selectModeToggle;
    this.contentText = contentText;
    this.tvDeliverTimeTitle = tvDeliverTimeTitle;
    this.saveButton = saveButton;
    this.remindTimeText = remindTimeText;
    this.tvDraftReminderTimeTitle = tvDraftReminderTimeTitle;
    this.positionText = positionText;
    this.tvPositionTitle = tvPositionTitle;
    this.scheduledTimeText = scheduledTimeText;
    this.tvScheduledTimeTitle = tvScheduledTimeTitle;
    this.firstSendTypeText = firstSendTypeText;
    this.secondSendTypeText = secondSendTypeText;
    this.tvSendMethodTitle = tvSendMethodTitle;
    this.tvSendMethodTitlePrivacy = tvSendMethodTitlePrivacy;
    this.tvSendMethodTitleVirtual = tvSendMethodTitleVirtual;
    this.thirdSendTypeText = thirdSendTypeText;
    this.submitButton = submitButton;
    this.extraTemplateNameText = extraTemplateNameText;
    this.tvTemplateCallTitle = tvTemplateCallTitle;
    this.altTemplateNameText = altTemplateNameText;
    this.tvTemplateSmsTitle = tvTemplateSmsTitle;
    this.templateNameText = templateNameText;
    this.tvTemplateThirdTitle = tvTemplateThirdTitle;
    this.totalCountText = totalCountText;
  }

  @NonNull
  public static ActivityNotifyDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the component set through setDefaultComponent,
    // or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as Object, as ViewDataBinding.inflateInternal takes it.
   */
  @NonNull
  @Deprecated
  public static ActivityNotifyDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater decides the root params. A non-null root makes the root element's layout
    // params fit that parent, and attachToRoot true also adds the view to it. A null root makes
    // attachToRoot irrelevant.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_notify_draft, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotifyDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the single-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotifyDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent leaves the root element's layout_ attributes unapplied until the
    // view is added to one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_notify_draft, null, false, component);
  }

  /**
   * view must be the root of an activity_notify_draft layout.
   */
  public static ActivityNotifyDraftBinding bind(@NonNull View view) {
    // This attaches a binding to a view tree that is already inflated, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotifyDraftBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the data binding mapper builds. The cast assumes the
    // result for activity_notify_draft is a subclass of this class.
    return (ActivityNotifyDraftBinding)bind(component, view, R.layout.activity_notify_draft);
  }
}
