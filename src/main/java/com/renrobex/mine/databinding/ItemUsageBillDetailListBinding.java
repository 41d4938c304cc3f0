/*
 * Declares the data binding for a usage-bill detail row: a constraint layout root, an icon, text
 * views for title, time and content, and one bindable item click listener. The listener setter is
 * left to the concrete binding, and the getter returns the stored field. The static inflate and
 * bind overloads all call ViewDataBinding's inflateInternal or bind for
 * item_usage_bill_detail_list. The shorter overloads fill in DataBindingUtil's default component.
 */
package com.renrobex.mine.databinding;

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

import com.renrobex.mine.R;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;

public abstract class ItemUsageBillDetailListBinding extends ViewDataBinding {
  /**
   * This is the same view that the inherited getRoot returns, because the concrete binding passes
   * slot 0 of its view array, which is the inflated root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setListener is called. The concrete setter stores the listener here without
   * refreshing any view.
   */
  @Bindable
  public OnItemClickListener mListener;

  /**
   * The views arrive already resolved and the constructor only stores them, so the caller decides
   * which view fills each field.
   */
  public ItemUsageBillDetailListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, AppCompatImageView ivIcon, TextView tvContent,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemUsageBillDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUsageBillDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUsageBillDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates item_usage_bill_detail_list through the data binding path, so the returned object
    // is the binding registered for that layout; component is handed on to it.
    return ViewDataBinding.<ItemUsageBillDetailListBinding>inflateInternal(inflater, R.layout.item_usage_bill_detail_list, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemUsageBillDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUsageBillDetailListBinding>inflateInternal(inflater, R.layout.item_usage_bill_detail_list, null, false, component);
  }

  public static ItemUsageBillDetailListBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUsageBillDetailListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemUsageBillDetailListBinding)bind(component, view, R.layout.item_usage_bill_detail_list);
  }
}
