/*
 * Declares the typed fields of the recharge payment layout, from the two LinearLayout rows to the
 * amount texts and the submit container, along with the static ways to obtain the binding. All the
 * bind and inflate overloads end in ViewDataBinding's bind or inflateInternal with
 * activity_recharge_pay, and the shorter ones add DataBindingUtil's default component. A generated
 * subclass supplies setViewModel.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.R;
import com.renrobex.mine.viewmodel.recharge.RechargePayViewModel;

public abstract class ActivityRechargePayBinding extends ViewDataBinding {

    @NonNull
    public final IncludeToolbarBinding toolbar;

    @NonNull
    public final LinearLayout llPayAlipay;

    @NonNull
    public final LinearLayout llPayWx;

    @NonNull
    public final TextView tvAllAmount;

    @NonNull
    public final TextView tvPayAmount;

    @NonNull
    public final TextView tvPayTotal;

    @NonNull
    public final ShapeLinearLayout submitLayout;

    @NonNull
    public final TextView tvTips;

    /**
     * Written by the subclass's setViewModel and read by getViewModel; it stays null until set.
     */
    @Bindable
    public RechargePayViewModel mViewModel;

    /**
     * The parameter order fixes how the subclass must pass its cast slots; for example,
     * submitLayout is the seventh view argument.
     */
    public ActivityRechargePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         IncludeToolbarBinding toolbar, LinearLayout llPayAlipay, LinearLayout llPayWx,
                                         TextView tvAllAmount, TextView tvPayAmount, TextView tvPayTotal,
                                         ShapeLinearLayout submitLayout, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.llPayAlipay = llPayAlipay;
        this.llPayWx = llPayWx;
        this.tvAllAmount = tvAllAmount;
        this.tvPayAmount = tvPayAmount;
        this.tvPayTotal = tvPayTotal;
        this.submitLayout = submitLayout;
        this.tvTips = tvTips;
    }

    @Deprecated
    public static ActivityRechargePayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from activity_recharge_pay; the component
        // may be null.
        return (ActivityRechargePayBinding) bind(component, view, R.layout.activity_recharge_pay);
    }

    @Deprecated
    @NonNull
    public static ActivityRechargePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root.
        return (ActivityRechargePayBinding) inflateInternal(inflater, R.layout.activity_recharge_pay, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityRechargePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no parent layout parameters are applied.
        return (ActivityRechargePayBinding) inflateInternal(inflater, R.layout.activity_recharge_pay, null, false, component);
    }

    public static ActivityRechargePayBinding bind(@NonNull View view) {
        // Delegates to the deprecated overload with the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRechargePayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRechargePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implemented by the generated subclass, which only stores the value.
     */
    public abstract void setViewModel(@Nullable RechargePayViewModel viewModel);

    @Nullable
    public RechargePayViewModel getViewModel() {
        // Returns whatever setViewModel last stored, possibly null.
        return mViewModel;
    }
}
