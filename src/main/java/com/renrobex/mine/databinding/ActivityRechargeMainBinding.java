/*
 * Declares the typed view fields and static entry points for the recharge main layout; a generated
 * subclass supplies setViewModel and the slot mapping. Each static factory resolves to
 * ViewDataBinding's bind or inflateInternal with this module's layout id and casts the result. The
 * shorter overloads fill in DataBindingUtil's default component before delegating to the
 * deprecated ones.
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
import androidx.recyclerview.widget.RecyclerView;

import com.renrobex.base.databinding.IncludeToolbarGrayBinding;
import com.renrobex.mine.R;
import com.renrobex.mine.viewmodel.recharge.RechargeViewModel;

public abstract class ActivityRechargeMainBinding extends ViewDataBinding {

    @NonNull
    public final IncludeToolbarGrayBinding toolbar;

    @NonNull
    public final AppCompatImageView ivTop;

    @NonNull
    public final LinearLayout llBill;

    @NonNull
    public final LinearLayout llRechargeOrder;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvUnitPrice;

    /**
     * Set through setViewModel and read back by getViewModel; it stays null until a view model is
     * set.
     */
    @Bindable
    public RechargeViewModel mViewModel;

    public ActivityRechargeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          IncludeToolbarGrayBinding toolbar, AppCompatImageView ivTop, LinearLayout llBill,
                                          LinearLayout llRechargeOrder, RecyclerView recyclerView, TextView tvBalance, TextView tvSubmit,
                                          TextView tvTips, TextView tvUnitPrice) {
        // The local field count tells the base class how many observables this binding may track.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.ivTop = ivTop;
        this.llBill = llBill;
        this.llRechargeOrder = llRechargeOrder;
        this.recyclerView = recyclerView;
        this.tvBalance = tvBalance;
        this.tvSubmit = tvSubmit;
        this.tvTips = tvTips;
        this.tvUnitPrice = tvUnitPrice;
    }

    @Deprecated
    public static ActivityRechargeMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast holds only if the view was built from
        // activity_recharge_main.
        return (ActivityRechargeMainBinding) bind(component, view, R.layout.activity_recharge_main);
    }

    @Deprecated
    @NonNull
    public static ActivityRechargeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the root only supplies layout parameters, and the returned
        // binding's root is left unattached.
        return (ActivityRechargeMainBinding) inflateInternal(inflater, R.layout.activity_recharge_main, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityRechargeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the layout is inflated without parent layout
        // parameters.
        return (ActivityRechargeMainBinding) inflateInternal(inflater, R.layout.activity_recharge_main, null, false, component);
    }

    public static ActivityRechargeMainBinding bind(@NonNull View view) {
        // The non-deprecated overloads use the default component set on DataBindingUtil, which may
        // be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRechargeMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRechargeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implemented by the generated subclass, which stores the value in mViewModel.
     */
    public abstract void setViewModel(@Nullable RechargeViewModel viewModel);

    @Nullable
    public RechargeViewModel getViewModel() {
        return mViewModel;
    }
}
