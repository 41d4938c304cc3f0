/*
 * Declares the data binding for a summary row: a root linear layout, three shape text tabs, and
 * three bindable variables (a function entity, an item click listener and a view holder). The
 * setters are abstract, so the concrete binding decides how a value is stored, while the getters
 * read the fields directly. Every static inflate and bind overload passes the item_summary_layout
 * id to ViewDataBinding's inflateInternal or bind. The shorter overloads supply DataBindingUtil's
 * default component.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.entity.FunctionEntity;
import com.renrobex.mine.R;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;

public abstract class ItemSummaryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ShapeTextView tvTab1;

  @NonNull
  public final ShapeTextView tvTab2;

  @NonNull
  public final ShapeTextView tvTab3;

  /**
   * Written by the concrete setFunctionEntity. It is null until a value is set.
   */
  @Bindable
  public FunctionEntity mFunctionEntity;

  @Bindable
  public OnItemClickListener mListener;

  @Bindable
  public BaseBindViewHolder mViewHolder;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the concrete binding
   * passes 0.
   */
  public ItemSummaryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ShapeTextView tvTab1, ShapeTextView tvTab2, ShapeTextView tvTab3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
  }

  public abstract void setFunctionEntity(@Nullable FunctionEntity functionEntity);

  @Nullable
  public FunctionEntity getFunctionEntity() {
    // Returns the stored field directly, so a newly set value is visible here without a binding
    // pass.
    return mFunctionEntity;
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
  public static ItemSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which stays null unless the app installed one through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. The cast to this
    // type relies on the layout id belonging to this class.
    return ViewDataBinding.<ItemSummaryLayoutBinding>inflateInternal(inflater, R.layout.item_summary_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSummaryLayoutBinding>inflateInternal(inflater, R.layout.item_summary_layout, null, false, component);
  }

  public static ItemSummaryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSummaryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of item_summary_layout. The layout id tells the data binding
    // mapper which binding class to create.
    return (ItemSummaryLayoutBinding)bind(component, view, R.layout.item_summary_layout);
  }
}
