/*
 * Declares the data-binding contract for a function list item: four typed view fields plus three
 * bindable variables, a FunctionEntity, an OnItemClickListener and a BaseBindViewHolder. The
 * setters are abstract and the getters read the m-prefixed fields, so a concrete subclass decides
 * how a new value reaches the views. The static inflate and bind methods pass this layout to
 * ViewDataBinding. The overloads without a component argument fall back to DataBindingUtil's
 * default component.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.entity.FunctionEntity;
import com.renrobex.mine.R;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;

public abstract class ItemMineFunctionListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setEntity; getEntity returns whatever was last set, which may be
   * null.
   */
  @Bindable
  public FunctionEntity mEntity;

  @Bindable
  public OnItemClickListener mClickListener;

  @Bindable
  public BaseBindViewHolder mHolder;

  /**
   * _localFieldCount is the number of observable fields the binding tracks and is passed straight
   * to ViewDataBinding; the four views are stored as given.
   */
  public ItemMineFunctionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, LinearLayout root, TextView num, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.root = root;
    this.num = num;
    this.title = title;
  }

  public abstract void setEntity(@Nullable FunctionEntity entity);

  @Nullable
  public FunctionEntity getEntity() {
    return mEntity;
  }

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
  public static ItemMineFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation and creation of the binding for item_mine_function_list to
    // ViewDataBinding; root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemMineFunctionListBinding>inflateInternal(inflater, R.layout.item_mine_function_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineFunctionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the item root gets no layout params from a container until it
    // is added to one.
    return ViewDataBinding.<ItemMineFunctionListBinding>inflateInternal(inflater, R.layout.item_mine_function_list, null, false, component);
  }

  public static ItemMineFunctionListBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineFunctionListBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding that bind returns for this layout to this type.
    return (ItemMineFunctionListBinding)bind(component, view, R.layout.item_mine_function_list);
  }
}
