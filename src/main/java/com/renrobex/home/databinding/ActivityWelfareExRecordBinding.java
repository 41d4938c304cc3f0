/*
 * Gives typed access to the views of layout activity_welfare_ex_record: a RecyclerView, a
 * SmartRefreshLayout and the included toolbar's own binding. The static inflate and bind methods
 * pass that layout id to the ViewDataBinding machinery, which builds the concrete subclass and
 * hands the found views to the constructor.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renrobex.base.databinding.IncludeToolbarClearBinding;
import com.renrobex.home.R;

public abstract class ActivityWelfareExRecordBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final IncludeToolbarClearBinding toolbar;

    /**
     * The parameter order (toolbar, recyclerView, refreshLayout) differs from the field order
     * above. The subclass must pass its slots in this parameter order.
     */
    public ActivityWelfareExRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeToolbarClearBinding toolbar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ActivityWelfareExRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, which stays null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWelfareExRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWelfareExRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout parameters, and the returned
        // root is not yet added to it.
        return ViewDataBinding.<ActivityWelfareExRecordBinding>inflateInternal(inflater, R.layout.activity_welfare_ex_record, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityWelfareExRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<ActivityWelfareExRecordBinding>inflateInternal(inflater, R.layout.activity_welfare_ex_record, null, false, component);
    }

    public static ActivityWelfareExRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWelfareExRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_welfare_ex_record layout, since the lookup is
        // keyed by that layout id.
        return (ActivityWelfareExRecordBinding) bind(component, view, R.layout.activity_welfare_ex_record);
    }
}
