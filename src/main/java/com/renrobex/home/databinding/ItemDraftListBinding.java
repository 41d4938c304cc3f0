/*
 * Declares the views of the draft list item layout and two bindable values, a view holder and an
 * item click listener, that the concrete binding uses. The static inflate and bind methods create
 * a binding for R.layout.item_draft_list or attach one to an existing view. The view fields are
 * final and set once in the constructor, while the holder and listener change through the abstract
 * setters. Every overload without a component parameter passes the default DataBindingComponent on
 * to the deprecated form.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.home.R;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;

public abstract class ItemDraftListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivActionOne;
    @NonNull
    public final LinearLayout llHead;
    @NonNull
    public final ShapeLinearLayout llContainer;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final ShapeTextView tvActionThree;
    @NonNull
    public final TextView tvPosition;
    @NonNull
    public final TextView tvReminderTime;
    @NonNull
    public final ShapeTextView tvActionTwo;
    @NonNull
    public final ShapeTextView tvSendTypeCall;
    @NonNull
    public final ShapeTextView tvSendTypeSms;
    @NonNull
    public final TextView tvTotal;
    /**
     * Assign this through setViewHolder. Writing the field directly skips the dirty mark and the
     * change notification, although the click handler in ItemDraftListBindingImpl still reads the
     * field when a tap arrives.
     */
    @Bindable
    public BaseBindViewHolder viewHolder;
    @Bindable
    public OnItemClickListener itemClickListener;

    /**
     * Receives views the subclass has already found and cast. It passes the local field count, 0
     * from ItemDraftListBindingImpl, to the base class as the number of observable fields to
     * watch.
     */
    public ItemDraftListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivActionOne
        , LinearLayout llHead
        , ShapeLinearLayout llContainer
        , TextView tvContent
        , ShapeTextView tvActionThree
        , TextView tvPosition
        , TextView tvReminderTime
        , ShapeTextView tvActionTwo
        , ShapeTextView tvSendTypeCall
        , ShapeTextView tvSendTypeSms
        , TextView tvTotal
    ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.ivActionOne = ivActionOne;
            this.llHead = llHead;
            this.llContainer = llContainer;
            this.tvContent = tvContent;
            this.tvActionThree = tvActionThree;
            this.tvPosition = tvPosition;
            this.tvReminderTime = tvReminderTime;
            this.tvActionTwo = tvActionTwo;
            this.tvSendTypeCall = tvSendTypeCall;
            this.tvSendTypeSms = tvSendTypeSms;
            this.tvTotal = tvTotal;
    }
    /**
     * ItemDraftListBindingImpl stores the value, sets dirty bit 0, notifies observers and requests
     * a rebind.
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
     * With attachToRoot false, root only supplies layout parameters and the returned view is not
     * added to it; this is standard LayoutInflater behaviour.
     */
    @NonNull
    public static ItemDraftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so layout parameters declared on the XML root are not applied until
     * the view is added to a parent.
     */
    @NonNull
    public static ItemDraftListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDraftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The component is typed Object and handed to inflateInternal as is; the result is cast to
        // this abstract type.
        return (ItemDraftListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_draft_list, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemDraftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemDraftListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_draft_list, root, attachToRoot, component);
    }
    /**
     * Attaches to a view already inflated from item_draft_list. The cast assumes the view really
     * comes from that layout.
     */
    public static ItemDraftListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDraftListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDraftListBinding)bind(component, view, R.layout.item_draft_list);
    }
}
