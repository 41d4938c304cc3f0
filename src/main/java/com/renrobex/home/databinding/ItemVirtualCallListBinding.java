/*
 * Declares the views and bindable variables of the virtual call list item. The item has a slide
 * menu scroll view as root, an item layout, two icons, two shape buttons, mobile and send-number
 * rows, a customer view and a menu layout. Several views are held under two field names, each
 * assigned from its own constructor parameter. The holder and listener setters are abstract:
 * ItemVirtualCallListBindingImpl stores them and forwards clicks on five views. The static helpers
 * inflate item_virtual_call_list or bind a view already inflated from it.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.widget.CustomerInfoView;
import com.renrobex.home.R;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;
import com.pelvaren.custom.widget.SlideMenuScrollView;

public abstract class ItemVirtualCallListBinding extends ViewDataBinding {
  @NonNull
  public final CustomerInfoView civCustomer;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final ShapeTextView firstButton;

  /**
   * itemLayout, firstIcon, secondIcon, firstButton and secondButton are the five views the
   * implementation attaches click callbacks to.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final ShapeLinearLayout menuLayout;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final ShapeTextView secondButton;

  @NonNull
  public final LinearLayout sendNoLayout;

  @NonNull
  public final TextView sendNoText;

  /**
   * In the implementation this is the root view of the item, slot 0 of the bindings.
   */
  @NonNull
  public final SlideMenuScrollView slideMenuScrollView;

  /**
   * The same view as sendNoLayout, under the name the screen uses.
   */
  @NonNull
  public final LinearLayout layoutPickupCode;

  /**
   * The same view as sendNoText, under the name the screen uses.
   */
  @NonNull
  public final TextView tvPickupCode;

  /**
   * The same view as mobileText, under the name the screen uses.
   */
  @NonNull
  public final TextView tvMobile;

  /**
   * The same view as civCustomer, under the name the screen uses.
   */
  @NonNull
  public final CustomerInfoView layoutCustomer;

  /**
   * The same view as firstIcon, under the name the screen uses.
   */
  @NonNull
  public final AppCompatImageView ivCamera;

  /**
   * The same view as secondIcon, under the name the screen uses.
   */
  @NonNull
  public final AppCompatImageView ivPhoto;

  /**
   * The same view as slideMenuScrollView, under the name the screen uses.
   */
  @NonNull
  public final SlideMenuScrollView swipeLayout;

  /**
   * Passed as the second argument of onItemClick on every click; while null, the listener receives
   * null.
   */
  @Bindable
  public BaseBindViewHolder mViewHolder;

  /**
   * Read when a click arrives; while null, clicks on the item do nothing.
   */
  @Bindable
  public OnItemClickListener mItemClickListener;

  /**
   * The implementation passes the same view for each pair, such as civCustomer and layoutCustomer
   * or firstIcon and ivCamera. Any other caller must do the same, or an alias field will refer to
   * a different view than its counterpart.
   */
  public ItemVirtualCallListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomerInfoView civCustomer, ConstraintLayout itemLayout, AppCompatImageView firstIcon,
      AppCompatImageView secondIcon, LinearLayout mobileLayout, LinearLayout sendNoLayout,
      ShapeLinearLayout menuLayout, SlideMenuScrollView slideMenuScrollView,
      ShapeTextView firstButton, ShapeTextView secondButton, TextView mobileText,
      TextView sendNoText, LinearLayout layoutPickupCode, TextView tvPickupCode,
      TextView tvMobile, CustomerInfoView layoutCustomer, AppCompatImageView ivCamera,
      AppCompatImageView ivPhoto, SlideMenuScrollView swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civCustomer = civCustomer;
    this.itemLayout = itemLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.mobileLayout = mobileLayout;
    this.sendNoLayout = sendNoLayout;
    this.menuLayout = menuLayout;
    this.slideMenuScrollView = slideMenuScrollView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.mobileText = mobileText;
    this.sendNoText = sendNoText;
    this.layoutPickupCode = layoutPickupCode;
    this.tvPickupCode = tvPickupCode;
    this.tvMobile = tvMobile;
    this.layoutCustomer = layoutCustomer;
    this.ivCamera = ivCamera;
    this.ivPhoto = ivPhoto;
    this.swipeLayout = swipeLayout;
  }

  /**
   * The implementation only marks a dirty bit; no view changes, and the holder is used from the
   * next click on.
   */
  public abstract void setViewHolder(@Nullable BaseBindViewHolder viewHolder);

  @Nullable
  public BaseBindViewHolder getViewHolder() {
    return mViewHolder;
  }

  public abstract void setItemClickListener(@Nullable OnItemClickListener itemClickListener);

  @Nullable
  public OnItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * Sets the same listener as setItemClickListener, under the name the screen uses.
   */
  public abstract void setListener(@Nullable OnItemClickListener listener);

  /**
   * Uses the default binding component and no parent, so the view comes back unattached.
   */
  @NonNull
  public static ItemVirtualCallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVirtualCallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVirtualCallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in this call with the item_virtual_call_list layout.
    return ViewDataBinding.<ItemVirtualCallListBinding>inflateInternal(inflater, R.layout.item_virtual_call_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVirtualCallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ItemVirtualCallListBinding>inflateInternal(inflater, R.layout.item_virtual_call_list, null, false, component);
  }

  public static ItemVirtualCallListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVirtualCallListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_virtual_call_list.
    return (ItemVirtualCallListBinding)bind(component, view, R.layout.item_virtual_call_list);
  }
}
