/*
 * Abstract binding for the activity_main layout that exposes its tab bar and content frame. Each
 * static factory ends in ViewDataBinding.bind or inflateInternal with R.layout.activity_main, and
 * the overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.renrobex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrobex.main.R;
import com.pelvaren.custom.widget.tablayout.CommonTabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final CommonTabLayout tabLayout;
    @NonNull
    public final FrameLayout contentLayout;

    /**
     * The subclass supplies both views from its binding array; the local field count goes straight
     * to ViewDataBinding.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTabLayout tabLayout, FrameLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.contentLayout = contentLayout;
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // bind attaches to a view that is already inflated, and the cast narrows the generic
        // result.
        return (ActivityMainBinding)ViewDataBinding.<ActivityMainBinding>bind(component, view, R.layout.activity_main);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // attachToParent decides whether the inflated root is added to parent; a null parent with
        // false gives a detached root.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place binding's root view
        // itself.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
}
