/*
 * Declares the photo storage pay item's views, each reachable under two names, plus its bindable
 * view holder and item click listener and static factories for
 * R.layout.item_photo_storage_pay_list. The constructor takes eight views, but
 * ItemPhotoStoragePayListBindingImpl passes each of four views twice. As a result, llContainer and
 * layoutItem, tvItemName and tvCount, tvItemPrice and tvPrice, and tvItemPriceEnd and
 * tvPriceSuffix each point at one object. The holder and listener change through the abstract
 * setters, and the inflate and bind overloads use the default component unless one is supplied.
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

public abstract class ItemPhotoStoragePayListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final ShapeTextView tvItemName;
    @NonNull
    public final ShapeTextView tvItemPrice;
    @NonNull
    public final ShapeTextView tvItemPriceEnd;
    /**
     * The same view as llContainer, under the name the screen uses.
     */
    @NonNull
    public final LinearLayout layoutItem;
    /**
     * The same view as tvItemName, under the name the screen uses.
     */
    @NonNull
    public final ShapeTextView tvCount;
    /**
     * The same view as tvItemPrice, under the name the screen uses.
     */
    @NonNull
    public final ShapeTextView tvPrice;
    /**
     * The same view as tvItemPriceEnd, under the name the screen uses.
     */
    @NonNull
    public final ShapeTextView tvPriceSuffix;
    /**
     * Assign this through setViewHolder. A direct write skips the dirty mark and the notification,
     * though the click handler still reads the field on each tap.
     */
    @Bindable
    public BaseBindViewHolder viewHolder;
    @Bindable
    public OnItemClickListener itemClickListener;

    /**
     * Takes the four views and then their second names in the same order. Nothing here checks that
     * each pair is one view, so a caller adding a view must pass it in both places.
     */
    public ItemPhotoStoragePayListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llContainer
        , ShapeTextView tvItemName
        , ShapeTextView tvItemPrice
        , ShapeTextView tvItemPriceEnd
        , LinearLayout layoutItem
        , ShapeTextView tvCount
        , ShapeTextView tvPrice
        , ShapeTextView tvPriceSuffix
    ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.llContainer = llContainer;
            this.tvItemName = tvItemName;
            this.tvItemPrice = tvItemPrice;
            this.tvItemPriceEnd = tvItemPriceEnd;
            this.layoutItem = layoutItem;
            this.tvCount = tvCount;
            this.tvPrice = tvPrice;
            this.tvPriceSuffix = tvPriceSuffix;
    }
    /**
     * ItemPhotoStoragePayListBindingImpl stores the value, sets dirty bit 0, notifies observers
     * and requests a rebind.
     */
    public abstract void setViewHolder(@Nullable BaseBindViewHolder viewHolder);
    @Nullable
    public BaseBindViewHolder getViewHolder() {
        return viewHolder;
    }

    public abstract void setItemClickListener(@Nullable OnItemClickListener itemClickListener);
    @Nullable
    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the view is not added to
     * it.
     */
    @NonNull
    public static ItemPhotoStoragePayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so layout parameters on the XML root wait until the view gets a
     * parent.
     */
    @NonNull
    public static ItemPhotoStoragePayListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPhotoStoragePayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The component goes to inflateInternal as an Object, and the result is cast to this
        // abstract type.
        return (ItemPhotoStoragePayListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_photo_storage_pay_list, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemPhotoStoragePayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemPhotoStoragePayListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_photo_storage_pay_list, root, attachToRoot, component);
    }
    /**
     * Attaches to a view already inflated from item_photo_storage_pay_list. The cast assumes that
     * layout.
     */
    public static ItemPhotoStoragePayListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPhotoStoragePayListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPhotoStoragePayListBinding)bind(component, view, R.layout.item_photo_storage_pay_list);
    }
}
