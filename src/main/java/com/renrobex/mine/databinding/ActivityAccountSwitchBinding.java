/*
 * Holds the views of the activity_account_switch layout as final fields and offers static
 * factories that inflate that layout or bind an existing view to it. Each factory without a
 * component argument passes DataBindingUtil's default component to its component variant. That
 * variant calls the ViewDataBinding inflate or bind routine with R.layout.activity_account_switch.
 * The constructor only stores the views it is given; ActivityAccountSwitchBindingImpl is what
 * finds them in the inflated tree and passes them in.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.R;

public abstract class ActivityAccountSwitchBinding extends ViewDataBinding {
    @NonNull
    public final ShapeConstraintLayout clSwitchOther;
    /**
     * This is the binding of the included toolbar layout, not a plain view; the toolbar's own
     * views are reached through it.
     */
    @NonNull
    public final IncludeToolbarBinding includeToolbar;
    @NonNull
    public final AppCompatImageView ivAdd;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount tells the base class how many observed slots this binding tracks; the Impl
     * subclass passes 1, the slot it uses for the toolbar binding.
     */
    public ActivityAccountSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeConstraintLayout clSwitchOther, IncludeToolbarBinding includeToolbar, AppCompatImageView ivAdd, RecyclerView recyclerView, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSwitchOther = clSwitchOther;
        this.includeToolbar = includeToolbar;
        this.ivAdd = ivAdd;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityAccountSwitchBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccountSwitchBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the root is returned unattached and gets no
        // layout params from a parent, so the caller must add it, for example with setContentView.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_account_switch,
                null,
                false, component);
    }

    @NonNull
    public static ActivityAccountSwitchBinding inflateLayoutInGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccountSwitchBinding inflateLayoutInGroupWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the returned root is already added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<ActivityAccountSwitchBinding>inflateInternal(inflater,
                R.layout.activity_account_switch, root, attachToRoot, component);
    }

    public static ActivityAccountSwitchBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountSwitchBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from activity_account_switch, since bind resolves
        // the binding from that layout id.
        return (ActivityAccountSwitchBinding)bind(bindingComponent, view, R.layout.activity_account_switch);
    }
}
