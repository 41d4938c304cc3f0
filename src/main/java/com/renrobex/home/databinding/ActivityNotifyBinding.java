/*
 * Holds final, typed references to the views of activity_notify, so callers can reach them without
 * findViewById. The static inflate and bind methods pass R.layout.activity_notify and a binding
 * component to ViewDataBinding. The component is the default one unless the caller gives one. The
 * concrete subclass named in the constructor comment then calls the constructor with each view in
 * one fixed order. The two include fields hold nested bindings, not views, so the toolbar and
 * total-bar views are reached through those bindings' own fields.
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
 * View holder for R.layout.activity_notify: the notify (send) screen with its list of goods, the
 * send-method, template, position and deliver-time rows and the save/submit bar.
 * containerChildLayout0 is the toolbar include and containerChildLayout1 the bottom-total include.
 */
public abstract class ActivityNotifyBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout clDeliverTime;

  @NonNull
  public final ShapeConstraintLayout clPosition;

  @NonNull
  public final ShapeConstraintLayout clSendType;

  @NonNull
  public final ShapeConstraintLayout clSendTypePrivacy;

  @NonNull
  public final ShapeConstraintLayout clSendTypeVirtual;

  @NonNull
  public final ShapeConstraintLayout clTemplateCall;

  @NonNull
  public final ShapeConstraintLayout clTemplateSms;

  @NonNull
  public final ShapeConstraintLayout clTemplateThird;

  /**
   * This field is not a View but the IncludeToolbarBinding of the included toolbar layout, so its
   * views are reached through that binding's fields rather than through this class.
   */
  @NonNull
  public final IncludeToolbarBinding containerChildLayout0;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivPrint;

  @NonNull
  public final ShapeLinearLayout llSubmit;

  /**
   * This is also a nested binding rather than a View. It sits between llSubmit and rvGoods in the
   * parameter list, and that position has to match the order in which the subclass passes its
   * arguments.
   */
  @NonNull
  public final IncludeBottomTotalBinding containerChildLayout1;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeliverTime;

  @NonNull
  public final TextView tvDeliverTimeTitle;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionTitle;

  /**
   * The field is typed ShapeTextView rather than TextView, as is tvSubmit, so code that needs that
   * class's own methods can use it without a cast.
   */
  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final TextView tvSendMethod;

  @NonNull
  public final TextView tvSendMethodPrivacy;

  @NonNull
  public final TextView tvSendMethodTitle;

  @NonNull
  public final TextView tvSendMethodTitlePrivacy;

  @NonNull
  public final TextView tvSendMethodTitleVirtual;

  @NonNull
  public final TextView tvSendMethodVirtual;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTemplateCall;

  @NonNull
  public final TextView tvTemplateCallTitle;

  @NonNull
  public final TextView tvTemplateSms;

  @NonNull
  public final TextView tvTemplateSmsTitle;

  @NonNull
  public final TextView tvTemplateThird;

  @NonNull
  public final TextView tvTemplateThirdTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Parameters follow the order of the casts in ActivityNotifyBindingImpl.
   */
  public ActivityNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout clDeliverTime,
      ShapeConstraintLayout clPosition,
      ShapeConstraintLayout clSendType,
      ShapeConstraintLayout clSendTypePrivacy,
      ShapeConstraintLayout clSendTypeVirtual,
      ShapeConstraintLayout clTemplateCall,
      ShapeConstraintLayout clTemplateSms,
      ShapeConstraintLayout clTemplateThird,
      IncludeToolbarBinding containerChildLayout0,
      AppCompatImageView ivHelp,
      AppCompatImageView ivPrint,
      ShapeLinearLayout llSubmit,
      IncludeBottomTotalBinding containerChildLayout1,
      RecyclerView rvGoods,
      TextView tvDelete,
      TextView tvDeliverTime,
      TextView tvDeliverTimeTitle,
      TextView tvPosition,
      TextView tvPositionTitle,
      ShapeTextView tvSave,
      TextView tvSendMethod,
      TextView tvSendMethodPrivacy,
      TextView tvSendMethodTitle,
      TextView tvSendMethodTitlePrivacy,
      TextView tvSendMethodTitleVirtual,
      TextView tvSendMethodVirtual,
      ShapeTextView tvSubmit,
      TextView tvTemplateCall,
      TextView tvTemplateCallTitle,
      TextView tvTemplateSms,
      TextView tvTemplateSmsTitle,
      TextView tvTemplateThird,
      TextView tvTemplateThirdTitle,
      TextView tvTotal) {
    // _localFieldCount sizes the base class's table of observed local fields, that is, the
    // variables and observables whose changes schedule a rebind. The subclass supplies the value.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is stored once in a final field. Many neighbours share a type: tvDeliverTime
    // and tvDeliverTimeTitle are both TextView, for example. A swapped argument in the caller
    // therefore still compiles but points a field at the wrong view.
    this.clDeliverTime = clDeliverTime;
    this.clPosition = clPosition;
    this.clSendType = clSendType;
    this.clSendTypePrivacy = clSendTypePrivacy;
    this.clSendTypeVirtual = clSendTypeVirtual;
    this.clTemplateCall = clTemplateCall;
    this.clTemplateSms = clTemplateSms;
    this.clTemplateThird = clTemplateThird;
    this.containerChildLayout0 = containerChildLayout0;
    this.ivHelp = ivHelp;
    this.ivPrint = ivPrint;
    this.llSubmit = llSubmit;
    this.containerChildLayout1 = containerChildLayout1;
    this.rvGoods = rvGoods;
    this.tvDelete = tvDelete;
    this.tvDeliverTime = tvDeliverTime;
    this.tvDeliverTimeTitle = tvDeliverTimeTitle;
    this.tvPosition = tvPosition;
    this.tvPositionTitle = tvPositionTitle;
    this.tvSave = tvSave;
    this.tvSendMethod = tvSendMethod;
    this.tvSendMethodPrivacy = tvSendMethodPrivacy;
    this.tvSendMethodTitle = tvSendMethodTitle;
    this.tvSendMethodTitlePrivacy = tvSendMethodTitlePrivacy;
    this.tvSendMethodTitleVirtual = tvSendMethodTitleVirtual;
    this.tvSendMethodVirtual = tvSendMethodVirtual;
    this.tvSubmit = tvSubmit;
    this.tvTemplateCall = tvTemplateCall;
    this.tvTemplateCallTitle = tvTemplateCallTitle;
    this.tvTemplateSms = tvTemplateSms;
    this.tvTemplateSmsTitle = tvTemplateSmsTitle;
    this.tvTemplateThird = tvTemplateThird;
    this.tvTemplateThirdTitle = tvTemplateThirdTitle;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses whatever component DataBindingUtil.setDefaultComponent last installed, which is
    // null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as Object, as ViewDataBinding.inflateInternal takes it.
   */
  @NonNull
  @Deprecated
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater rules apply here. With a non-null root, the root element's layout params are
    // built for that parent, and attachToRoot true also adds the view to it. With a null root,
    // attachToRoot has no effect.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_notify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves like the two-argument form but uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent, so the root element's layout_ attributes are not
    // turned into layout params; the view gets params only when it is later added to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_notify, null, false, component);
  }

  /**
   * view must be the root of an activity_notify layout.
   */
  public static ActivityNotifyBinding bind(@NonNull View view) {
    // This binds a view that is already inflated instead of inflating a new one, using the same
    // default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the data binding mapper builds for the view. The cast
    // assumes the mapper returns a subclass of this class for activity_notify.
    return (ActivityNotifyBinding)bind(component, view, R.layout.activity_notify);
  }
}
