/*
 * Declares the data binding for a usage-bill list row: a shape linear layout root, an icon, text
 * views for title, time and content, and two bindable variables (an item click listener and a view
 * holder). Concrete subclasses implement the two setters, and the getters return the stored
 * fields. Every static inflate or bind call ends in ViewDataBinding's inflateInternal or bind with
 * the item_usage_bill_list layout id. The object returned is whatever binding the data binding
 * mapper creates for that layout.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.renrobex.mine.R;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;

public abstract class ItemUsageBillListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * This is a field of its own; whether it is the layout root depends on the view the subclass
   * passes in.
   */
  @NonNull
  public final ShapeLinearLayout root;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvContent;

  @Bindable
  public OnItemClickListener mListener;

  /**
   * Null until setViewHolder is called; the subclass decides whether setting it schedules a
   * rebind.
   */
  @Bindable
  public BaseBindViewHolder mViewHolder;

  /**
   * The icon comes before the root in the argument list, so subclasses must pass the views in
   * exactly this order.
   */
  public ItemUsageBillListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, ShapeLinearLayout root, TextView tvTitle, TextView tvTime,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.root = root;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.tvContent = tvContent;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  public abstract void setViewHolder(@Nullable BaseBindViewHolder viewHolder);

  @Nullable
  public BaseBindViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemUsageBillListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation that uses DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUsageBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUsageBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast to this class holds only if the mapper's binding for item_usage_bill_list extends
    // it.
    return ViewDataBinding.<ItemUsageBillListBinding>inflateInternal(inflater, R.layout.item_usage_bill_list, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemUsageBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUsageBillListBinding>inflateInternal(inflater, R.layout.item_usage_bill_list, null, false, component);
  }

  public static ItemUsageBillListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUsageBillListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view in the binding created for item_usage_bill_list, and casts the result
    // to this abstract type.
    return (ItemUsageBillListBinding)bind(component, view, R.layout.item_usage_bill_list);
  }
}
