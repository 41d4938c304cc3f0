/*
 * Declares the binding contract for a recharge package item: typed view fields plus a bindable
 * click listener and holder, whose setters subclasses implement. Each view is exposed under two
 * names, one based on its ID such as llMark or tvMark and one alias such as markLayout or
 * markText. The constructor takes both sets as separate arguments, so its caller decides whether
 * they point to the same views. The static inflate and bind methods pass this layout to
 * ViewDataBinding and use the default component when none is given.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.renrobex.mine.R;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;

public abstract class ItemRechargePackageListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMark;

  @NonNull
  public final ShapeRelativeLayout root;

  @NonNull
  public final TextView tvGiftAmount;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvPriceAmount;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Set by the subclass's setClickListener and returned unchanged by getClickListener.
   */
  @Bindable
  public OnItemClickListener mClickListener;

  @Bindable
  public BaseBindViewHolder mHolder;

  /**
   * Assigned from its own constructor argument, independent of root;
   * ItemRechargePackageListBindingImpl passes the same view for both, and likewise for the other
   * aliases.
   */
  @NonNull
  public final ShapeRelativeLayout container;

  @NonNull
  public final TextView giftAmount;

  @NonNull
  public final LinearLayout markLayout;

  @NonNull
  public final TextView markText;

  @NonNull
  public final TextView priceAmount;

  @NonNull
  public final TextView unitPrice;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observed fields; the twelve
   * view arguments are stored as given.
   */
  public ItemRechargePackageListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llMark, ShapeRelativeLayout root, TextView tvGiftAmount,
      TextView tvMark, TextView tvPriceAmount, TextView tvUnitPrice, ShapeRelativeLayout container, TextView giftAmount, LinearLayout markLayout, TextView markText, TextView priceAmount, TextView unitPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMark = llMark;
    this.root = root;
    this.tvGiftAmount = tvGiftAmount;
    this.tvMark = tvMark;
    this.tvPriceAmount = tvPriceAmount;
    this.tvUnitPrice = tvUnitPrice;
    this.container = container;
    this.giftAmount = giftAmount;
    this.markLayout = markLayout;
    this.markText = markText;
    this.priceAmount = priceAmount;
    this.unitPrice = unitPrice;
  }

  /**
   * Abstract, so the subclass decides whether and how a new listener schedules a rebind.
   */
  public abstract void setClickListener(@Nullable OnItemClickListener clickListener);

  @Nullable
  public OnItemClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setHolder(@Nullable BaseBindViewHolder holder);

  @Nullable
  public BaseBindViewHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static ItemRechargePackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargePackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds item_recharge_package_list and its binding through ViewDataBinding; root and
    // attachToRoot act as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemRechargePackageListBinding>inflateInternal(inflater, R.layout.item_recharge_package_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargePackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargePackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return ViewDataBinding.<ItemRechargePackageListBinding>inflateInternal(inflater, R.layout.item_recharge_package_list, null, false, component);
  }

  public static ItemRechargePackageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargePackageListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding returned for this layout to this type.
    return (ItemRechargePackageListBinding)bind(component, view, R.layout.item_recharge_package_list);
  }
}
