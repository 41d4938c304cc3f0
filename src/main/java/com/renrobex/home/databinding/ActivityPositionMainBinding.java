/*
 * Gives typed access to a list screen's views: a toolbar and a search bar, each an included layout
 * with its own binding, a RecyclerView, a SmartRefreshLayout and an add view. Static helpers
 * inflate activity_position_main or bind an existing view to it. The variants without a component
 * argument pass DataBindingUtil's default component to the component-taking variants, which call
 * ViewDataBinding with this layout id.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renrobex.base.databinding.IncludeSearch2Binding;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;

/**
 * Abstract, so instances come only from the static inflate and bind methods, which return the
 * subclass built for this layout.
 */
public abstract class ActivityPositionMainBinding extends ViewDataBinding {

    @NonNull
    public final IncludeToolbarBinding includeToolbar;

    /**
     * This is the search layout's binding object, so its views are reached through it.
     */
    @NonNull
    public final IncludeSearch2Binding includeSearch;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ShapeTextView tvAdd;

    /**
     * _localFieldCount sets how many observable slots the base class tracks; the five references
     * are stored unchanged.
     */
    public ActivityPositionMainBinding(Object _bindingComponent, View _root,
        int _localFieldCount, IncludeToolbarBinding includeToolbar, IncludeSearch2Binding includeSearch,
        RecyclerView rvList, SmartRefreshLayout refreshLayout, ShapeTextView tvAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.includeSearch = includeSearch;
        this.rvList = rvList;
        this.refreshLayout = refreshLayout;
        this.tvAdd = tvAdd;
    }

    @NonNull
    public static ActivityPositionMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller must attach the root.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPositionMainBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root joins parent; with false, parent only supplies layout
        // parameters.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ActivityPositionMainBinding inflateWithParentAndComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        // Inflates activity_position_main and returns its binding, typed by the explicit type
        // argument.
        return ViewDataBinding.<ActivityPositionMainBinding>inflateInternal(inflater, R.layout.activity_position_main, parent, attachToParent, component);
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ActivityPositionMainBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityPositionMainBinding>inflateInternal(inflater, R.layout.activity_position_main, null, false, component);
    }

    public static ActivityPositionMainBinding bind(@NonNull View view) {
        // Expects a view inflated from activity_position_main and uses the default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityPositionMainBinding bindWithComponent(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the binding looked up for this layout id is of this type.
        return (ActivityPositionMainBinding)ViewDataBinding.bind(component, view, R.layout.activity_position_main);
    }
}
