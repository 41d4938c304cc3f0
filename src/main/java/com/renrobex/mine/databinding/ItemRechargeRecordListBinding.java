/*
 * Declares the binding contract for a recharge record item: an icon and four text views as typed
 * fields, plus one bindable click listener whose setter subclasses implement. Unlike the other
 * list bindings here, it declares no holder variable. The static inflate and bind methods wrap
 * ViewDataBinding for item_recharge_record_list and use DataBindingUtil's default component unless
 * one is passed.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrobex.mine.R;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;

public abstract class ItemRechargeRecordListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Stored by the subclass's setClickListener; getClickListener returns it as last set and null
   * until then.
   */
  @Bindable
  public OnItemClickListener mClickListener;

  /**
   * The five view arguments are kept as given, and _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public ItemRechargeRecordListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, TextView firstText, TextView secondText,
      TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  public abstract void setClickListener(@Nullable OnItemClickListener clickListener);

  @Nullable
  public OnItemClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemRechargeRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the record item layout and creates its binding through ViewDataBinding; with
    // attachToRoot true, the new view is added to root.
    return ViewDataBinding.<ItemRechargeRecordListBinding>inflateInternal(inflater, R.layout.item_recharge_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the item root gets no layout params from a container until it
    // is added to one.
    return ViewDataBinding.<ItemRechargeRecordListBinding>inflateInternal(inflater, R.layout.item_recharge_record_list, null, false, component);
  }

  public static ItemRechargeRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding for this layout down to this type.
    return (ItemRechargeRecordListBinding)bind(component, view, R.layout.item_recharge_record_list);
  }
}
