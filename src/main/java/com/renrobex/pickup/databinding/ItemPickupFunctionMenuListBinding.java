/*
 * Declares the view references and two bindable variables for the item_pickup_function_menu_list
 * row layout, plus static inflate and bind entry points. The abstract setters leave storing and
 * rebinding of the two variables to a subclass, while the getters read the fields directly.
 */
package com.renrobex.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrobex.pickup.R;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;

public abstract class ItemPickupFunctionMenuListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * A subclass calls this with the row layout and the view holder when the row is clicked; while
   * it is null, clicks do nothing.
   */
  @Bindable
  public OnItemClickListener mItemClickListener;

  /**
   * Passed along with each click; it may be null if never set.
   */
  @Bindable
  public BaseBindViewHolder mViewHolder;

  /**
   * The three views must be passed in this order: icon, the row's container layout, then title.
   */
  public ItemPickupFunctionMenuListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivIcon, ConstraintLayout itemLayout,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.itemLayout = itemLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemPickupFunctionMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPickupFunctionMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
      // A null root and false leave adding the row to a list to the caller.
      return ViewDataBinding.<ItemPickupFunctionMenuListBinding>inflateInternal(inflater, R.layout.item_pickup_function_menu_list, null, false, component);
  }

  @NonNull
  public static ItemPickupFunctionMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach flag and supplies the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPickupFunctionMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPickupFunctionMenuListBinding>inflateInternal(inflater, R.layout.item_pickup_function_menu_list, root, attachToRoot, component);
  }

  public static ItemPickupFunctionMenuListBinding bind(@NonNull View view) {
    // Binds to an already inflated row view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPickupFunctionMenuListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by the row layout id and casts it to this type.
    return (ItemPickupFunctionMenuListBinding)bind(component, view, R.layout.item_pickup_function_menu_list);
  }

  /**
   * The subclass stores the listener, marks it dirty and requests a rebind.
   */
  public abstract void setItemClickListener(@Nullable OnItemClickListener itemClickListener);

  @Nullable
  public OnItemClickListener getItemClickListener() {
    // Reads the field directly, so it reflects the last setter call even before a rebind has run.
    return mItemClickListener;
  }

  public abstract void setViewHolder(@Nullable BaseBindViewHolder viewHolder);

  @Nullable
  public BaseBindViewHolder getViewHolder() {
    return mViewHolder;
  }
}
