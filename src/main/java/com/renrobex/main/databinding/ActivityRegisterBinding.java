/*
 * Abstract binding for the activity_register layout: it exposes the layout's views, the nested
 * toolbar binding and a bindable RegisterViewModel reference. Its static factories resolve
 * R.layout.activity_register through ViewDataBinding.bind or inflateInternal, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent(). setViewModel is left to a
 * subclass, which must store into mViewModel for getViewModel to return it.
 */
package com.renrobex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.main.R;
import com.renrobex.main.viewmodel.login.RegisterViewModel;
import com.pelvaren.custom.widget.XEditText;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final XEditText inputEditText;
    /**
     * Child binding for a layout included in this one, held as its own binding object rather than
     * as a view.
     */
    @NonNull
    public final IncludeToolbarBinding toolbarBinding;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatImageView clearImage;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView protocolText;
    @NonNull
    public final TextView hintText;
    @Bindable
    public RegisterViewModel mViewModel;

    /**
     * Every view is passed in by the subclass and stored unchanged; only the binding component,
     * root and local field count go to ViewDataBinding.
     */
    public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout, ConstraintLayout bottomLayout, XEditText inputEditText,
            IncludeToolbarBinding toolbarBinding, AppCompatImageView iconImage, AppCompatImageView clearImage, LinearLayout firstLayout,
            LinearLayout secondLayout, LinearLayout thirdLayout, TextView titleText, TextView actionText, TextView protocolText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.inputEditText = inputEditText;
        this.toolbarBinding = toolbarBinding;
        this.iconImage = iconImage;
        this.clearImage = clearImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.titleText = titleText;
        this.actionText = actionText;
        this.protocolText = protocolText;
        this.hintText = hintText;
    }

    /**
     * Binds to a view inflated elsewhere, using the default component.
     */
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The layout id selects which concrete binding ViewDataBinding creates for the view.
        return (ActivityRegisterBinding)ViewDataBinding.<ActivityRegisterBinding>bind(component, view, R.layout.activity_register);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default component; attachToParent decides whether the root is added
        // to parent.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller adds the root view itself.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }

    @Nullable
    public RegisterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The implementation decides how the stored model is applied to the views.
     */
    public abstract void setViewModel(@Nullable RegisterViewModel viewModel);
}
