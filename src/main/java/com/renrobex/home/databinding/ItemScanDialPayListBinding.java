/*
 * Typed access to the item_scan_dial_pay_list row: its root layout and two text views, plus
 * bindable listener and holder variables that a row click hands to the listener. Static inflate
 * and bind methods delegate to ViewDataBinding with this layout's resource id. The abstract
 * setters are implemented by the concrete binding, which flags each change and schedules a rebind.
 */
package com.renrobex.home.databinding;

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
import com.renrobex.home.R;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;

public abstract class ItemScanDialPayListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final ShapeTextView stvItemName;
    @NonNull
    public final ShapeTextView stvItemPrice;
    /**
     * Read when the row is clicked, so a new value takes effect on the next click; while null,
     * clicks do nothing.
     */
    @Bindable
    public OnItemClickListener mListener;
    /**
     * Handed to the listener together with the root layout on each click; null is passed through
     * unchanged.
     */
    @Bindable
    public BaseBindViewHolder mHolder;

    public ItemScanDialPayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llRoot, ShapeTextView stvItemName, ShapeTextView stvItemPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.stvItemName = stvItemName;
        this.stvItemPrice = stvItemPrice;
    }

    public abstract void setListener(@Nullable OnItemClickListener listener);

    @Nullable
    public OnItemClickListener getListener() {
        return mListener;
    }

    public abstract void setHolder(@Nullable BaseBindViewHolder holder);

    @Nullable
    public BaseBindViewHolder getHolder() {
        return mHolder;
    }

    /**
     * With attachToRoot false the row only takes layout parameters from root and is not added to
     * it.
     */
    @NonNull
    public static ItemScanDialPayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScanDialPayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_scan_dial_pay_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so layout parameters declared on the layout's root element are not
     * applied.
     */
    @NonNull
    public static ItemScanDialPayListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScanDialPayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_scan_dial_pay_list, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_scan_dial_pay_list, using the default binding
     * component.
     */
    public static ItemScanDialPayListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemScanDialPayListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemScanDialPayListBinding)bind(component, view, R.layout.item_scan_dial_pay_list);
    }
}
