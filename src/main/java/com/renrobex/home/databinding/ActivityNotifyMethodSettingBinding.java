/*
 * Gives typed access to the views of the activity_notify_method_setting layout and the static ways
 * to get such an object. Each inflate or bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and passes the call to its overload that takes a
 * component. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id. All fields are final and are set once, from the arguments the subclass
 * constructor passes up.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.renrobex.base.databinding.IncludeToolbarBinding;

public abstract class ActivityNotifyMethodSettingBinding extends ViewDataBinding {

    @NonNull
    public final ShapeConstraintLayout clSign;
    @NonNull
    public final IncludeToolbarBinding includeToolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvSign;
    @NonNull
    public final TextView tvSignTitle;

    /**
     * In the subclass both titleBar and includeToolbar receive bindings[2], so the two fields
     * point at one toolbar binding object.
     */
    @NonNull
    public final IncludeToolbarBinding titleBar;

    /**
     * _localFieldCount is the number of observed local fields ViewDataBinding tracks; the subclass
     * passes 1, which is the contained toolbar as field 0.
     */
    public ActivityNotifyMethodSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ShapeConstraintLayout clSign
            , IncludeToolbarBinding includeToolbar
            , RecyclerView recyclerView
            , TextView tvSign
            , TextView tvSignTitle
    ,
    IncludeToolbarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSign = clSign;
        this.includeToolbar = includeToolbar;
        this.recyclerView = recyclerView;
        this.tvSign = tvSign;
        this.tvSignTitle = tvSignTitle;
        this.titleBar = titleBar;
    }

    public static @NonNull ActivityNotifyMethodSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull ActivityNotifyMethodSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id under root and returns the matching binding,
        // cast to this type.
        return ViewDataBinding.<ActivityNotifyMethodSettingBinding>inflateInternal(inflater, com.renrobex.home.R.layout.activity_notify_method_setting, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a parent itself.
     */
    public static @NonNull ActivityNotifyMethodSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull ActivityNotifyMethodSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityNotifyMethodSettingBinding>inflateInternal(inflater, com.renrobex.home.R.layout.activity_notify_method_setting, null, false, component);
    }

    public static ActivityNotifyMethodSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNotifyMethodSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNotifyMethodSettingBinding)bind(component, view, com.renrobex.home.R.layout.activity_notify_method_setting);
    }
}
