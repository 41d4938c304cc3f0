/*
 * Holds the views of the activity_auth_input layout as final fields, plus static factories that
 * inflate that layout or bind an existing view of it. Each factory without a component argument
 * fills in DataBindingUtil's default component and forwards to its component variant. That variant
 * calls the ViewDataBinding inflate or bind routine with R.layout.activity_auth_input. The
 * constructor copies each view argument into the field of the same name, so a caller must pass the
 * views in the parameter order.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.R;

public abstract class ActivityAuthInputBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText etCardNumber;
    @NonNull
    public final AppCompatEditText etName;
    /**
     * Binding of the included toolbar layout rather than a view; the toolbar's own views are
     * reached through it.
     */
    @NonNull
    public final IncludeToolbarBinding includeToolbar;
    @NonNull
    public final LinearLayout llAcceptProtocol;
    @NonNull
    public final TextView tvLookProtocol;
    @NonNull
    public final ShapeTextView tvSubmit;

    @NonNull
    public final AppCompatEditText etIdNumber;

    @NonNull
    public final LinearLayout ivAgreementCheck;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final ShapeTextView btnSubmit;

    /**
     * The ten view arguments follow the local field count; nothing is looked up or checked here,
     * so the caller supplies views that fit each declared type.
     */
    public ActivityAuthInputBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText etCardNumber, AppCompatEditText etName, IncludeToolbarBinding includeToolbar, LinearLayout llAcceptProtocol, TextView tvLookProtocol, ShapeTextView tvSubmit, AppCompatEditText etIdNumber, LinearLayout ivAgreementCheck, TextView tvAgreement, ShapeTextView btnSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCardNumber = etCardNumber;
        this.etName = etName;
        this.includeToolbar = includeToolbar;
        this.llAcceptProtocol = llAcceptProtocol;
        this.tvLookProtocol = tvLookProtocol;
        this.tvSubmit = tvSubmit;
        this.etIdNumber = etIdNumber;
        this.ivAgreementCheck = ivAgreementCheck;
        this.tvAgreement = tvAgreement;
        this.btnSubmit = btnSubmit;
    }

    @NonNull
    public static ActivityAuthInputBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAuthInputBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns an unattached root without parent layout
        // params; the caller must add it to the screen.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_auth_input,
                null,
                false, component);
    }

    @NonNull
    public static ActivityAuthInputBinding inflateLayoutInGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAuthInputBinding inflateLayoutInGroupWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the root comes back already added to root; when it is false,
        // root only supplies layout params.
        return ViewDataBinding.<ActivityAuthInputBinding>inflateInternal(inflater,
                R.layout.activity_auth_input, root, attachToRoot, component);
    }

    public static ActivityAuthInputBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAuthInputBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from activity_auth_input, the layout id handed
        // to bind.
        return (ActivityAuthInputBinding)bind(bindingComponent, view, R.layout.activity_auth_input);
    }
}
