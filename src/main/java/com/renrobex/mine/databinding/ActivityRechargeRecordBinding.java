/*
 * Declares the typed fields of the recharge record layout: a toolbar include, a content
 * LinearLayout, a recycler view, a refresh layout and three text views, with no bindable variable.
 * Its bind and inflate overloads all resolve to ViewDataBinding's bind or inflateInternal using
 * activity_recharge_record, and they cast the result.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.R;

public abstract class ActivityRechargeRecordBinding extends ViewDataBinding {

    @NonNull
    public final IncludeToolbarBinding toolbar;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    /**
     * The subclass passes its cast slots in this parameter order; the local field count covers
     * whatever it observes.
     */
    public ActivityRechargeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            IncludeToolbarBinding toolbar, LinearLayout contentLayout, RecyclerView recyclerView,
                                            SmartRefreshLayout refreshLayout, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    @Deprecated
    public static ActivityRechargeRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from activity_recharge_record; the cast
        // holds only for that layout.
        return (ActivityRechargeRecordBinding) bind(component, view, R.layout.activity_recharge_record);
    }

    @Deprecated
    @NonNull
    public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and the view is attached to it only when attachToRoot
        // is true.
        return (ActivityRechargeRecordBinding) inflateInternal(inflater, R.layout.activity_recharge_record, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means no parent layout parameters are applied.
        return (ActivityRechargeRecordBinding) inflateInternal(inflater, R.layout.activity_recharge_record, null, false, component);
    }

    public static ActivityRechargeRecordBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
