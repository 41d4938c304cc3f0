/*
 * Typed access to the item_sign_list row. It exposes the root layout under two field names and has
 * three bindable variables: the sign entity shown in the row, the click listener and the holder.
 * Static inflate and bind methods delegate to ViewDataBinding with this layout's id. The abstract
 * setters are implemented by the concrete binding, which records each change and schedules a
 * rebind so the row's text follows mSignEntity.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.renrobex.base.request.entity.sign.SignEntity;
import com.renrobex.home.R;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;

public abstract class ItemSignListBinding extends ViewDataBinding {
    /**
     * The concrete binding fills this and selectView with one and the same view object, so a
     * change made through either name shows on both.
     */
    @NonNull
    public final ShapeLinearLayout slRoot;
    /**
     * The same view as slRoot, under the name the screen uses; its selected state marks the
     * chosen signature.
     */
    @NonNull
    public final ShapeLinearLayout selectView;
    /**
     * Its name is written into the row's text view on the next rebind; null clears that text.
     */
    @Bindable
    public SignEntity mSignEntity;
    /**
     * Read when the row is clicked, so a new value takes effect on the next click; while null,
     * clicks do nothing.
     */
    @Bindable
    public OnItemClickListener mListener;
    /**
     * Passed to the listener together with the root layout on each click; null is passed through.
     */
    @Bindable
    public BaseBindViewHolder mHolder;

    public ItemSignListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShapeLinearLayout slRoot, ShapeLinearLayout selectView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.slRoot = slRoot;
        this.selectView = selectView;
    }

    /**
     * Implementations set the entity's dirty bit and request a rebind that rewrites the row's name
     * text.
     */
    public abstract void setSignEntity(@Nullable SignEntity signEntity);

    @Nullable
    public SignEntity getSignEntity() {
        return mSignEntity;
    }

    public abstract void setListener(@Nullable OnItemClickListener listener);

    @Nullable
    public OnItemClickListener getListener() {
        return mListener;
    }

    /**
     * Sets the same listener as setListener, under the name the screen uses.
     */
    public abstract void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener);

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
    public static ItemSignListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSignListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_sign_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSignListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSignListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_sign_list, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_sign_list, using the default binding component.
     */
    public static ItemSignListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSignListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSignListBinding)bind(component, view, R.layout.item_sign_list);
    }
}
