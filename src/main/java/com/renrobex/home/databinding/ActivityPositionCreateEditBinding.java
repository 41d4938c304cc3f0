/*
 * Declares typed fields for a form layout's views, including text inputs, labels, rows and a
 * submit view, plus the included toolbar binding. Static methods inflate
 * activity_position_create_edit or bind an existing view to it. The constructor stores each
 * reference the concrete subclass passes. Calls without a component argument use DataBindingUtil's
 * default component and forward to the component-taking variants, which do the work through
 * ViewDataBinding.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;
import com.pelvaren.custom.widget.XEditText;

/**
 * Abstract, so a caller gets an instance only through inflate or bind, which return the subclass
 * built for this layout.
 */
public abstract class ActivityPositionCreateEditBinding extends ViewDataBinding {

    @NonNull
    public final XEditText etDetailAddress;

    @NonNull
    public final XEditText etItemLocation;

    @NonNull
    public final XEditText etMobile;

    @NonNull
    public final LinearLayout llAddress;

    /**
     * This is the included toolbar layout's binding object; its views are reached through it, not
     * directly.
     */
    @NonNull
    public final IncludeToolbarBinding includeToolbar;

    @NonNull
    public final LinearLayout llBusinessTime;

    @NonNull
    public final ShapeLinearLayout llReason;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvBusinessTime;

    @NonNull
    public final TextView tvDetailAddressDesc;

    @NonNull
    public final TextView tvReason;

    @NonNull
    public final ShapeTextView tvSubmit;

    @NonNull
    public final TextView tvTotalAddress;

    @NonNull
    public final TextView tvTotalName;

    @NonNull
    public final ShapeTextView btnSubmit;

    @NonNull
    public final XEditText etContact;

    @NonNull
    public final XEditText etName;

    /**
     * Parameters arrive in the order in which the subclass passes its binding slots, so any change
     * to their order or count here needs the same change in the subclass call.
     */
    public ActivityPositionCreateEditBinding(Object _bindingComponent, View _root,
        int _localFieldCount, XEditText etDetailAddress, XEditText etItemLocation, XEditText etMobile,
        LinearLayout llAddress, IncludeToolbarBinding includeToolbar,
        LinearLayout llBusinessTime, ShapeLinearLayout llReason, TextView tvAddress,
        TextView tvBusinessTime, TextView tvDetailAddressDesc, TextView tvReason,
        ShapeTextView tvSubmit, TextView tvTotalAddress, TextView tvTotalName,
        ShapeTextView btnSubmit, XEditText etContact, XEditText etName) {
        // _localFieldCount tells the base class how many observable slots to track for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.etDetailAddress = etDetailAddress;
        this.etItemLocation = etItemLocation;
        this.etMobile = etMobile;
        this.llAddress = llAddress;
        this.includeToolbar = includeToolbar;
        this.llBusinessTime = llBusinessTime;
        this.llReason = llReason;
        this.tvAddress = tvAddress;
        this.tvBusinessTime = tvBusinessTime;
        this.tvDetailAddressDesc = tvDetailAddressDesc;
        this.tvReason = tvReason;
        this.tvSubmit = tvSubmit;
        this.tvTotalAddress = tvTotalAddress;
        this.tvTotalName = tvTotalName;
        this.btnSubmit = btnSubmit;
        this.etContact = etContact;
        this.etName = etName;
    }

    @NonNull
    public static ActivityPositionCreateEditBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent and is not attached, so the caller places it, for
        // example with setContentView.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPositionCreateEditBinding inflateWithParent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component; attachToParent decides whether the root is added to parent
        // or only takes its layout parameters.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ActivityPositionCreateEditBinding inflateWithParentAndComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        // Inflates the form layout and returns the binding built for it, typed by the explicit
        // type argument.
        return ViewDataBinding.<ActivityPositionCreateEditBinding>inflateInternal(inflater, R.layout.activity_position_create_edit, parent, attachToParent, component);
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ActivityPositionCreateEditBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false leaves the root detached and without parent layout parameters.
        return ViewDataBinding.<ActivityPositionCreateEditBinding>inflateInternal(inflater, R.layout.activity_position_create_edit, null, false, component);
    }

    public static ActivityPositionCreateEditBinding bind(@NonNull View view) {
        // Expects a view already inflated from activity_position_create_edit and uses the default
        // component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityPositionCreateEditBinding bindWithComponent(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the binding found for this layout id being this type.
        return (ActivityPositionCreateEditBinding)ViewDataBinding.bind(component, view, R.layout.activity_position_create_edit);
    }
}
