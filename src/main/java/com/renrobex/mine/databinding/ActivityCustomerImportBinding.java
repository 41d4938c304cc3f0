/*
 * Holds the views of the activity_customer_import layout and offers static factories that inflate
 * that layout or bind an existing view of it. Each factory without a component argument passes
 * DataBindingUtil's default component to its component variant. That variant calls the
 * ViewDataBinding inflate or bind routine with R.layout.activity_customer_import. The constructor
 * only stores the three views it is given.
 */
package com.renrobex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.R;

public abstract class ActivityCustomerImportBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;
    /**
     * Binding of the included toolbar layout; its views are reached through this object.
     */
    @NonNull
    public final IncludeToolbarBinding includeToolbar;
    @NonNull
    public final ShapeTextView tvSubmit;

    /**
     * Arguments are stored in parameter order without any lookup, so the caller provides views
     * matching each declared type.
     */
    public ActivityCustomerImportBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, IncludeToolbarBinding includeToolbar, ShapeTextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.includeToolbar = includeToolbar;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static ActivityCustomerImportBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCustomerImportBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false return an unattached root with no parent layout
        // params; the caller adds it.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_customer_import,
                null,
                false, component);
    }

    @NonNull
    public static ActivityCustomerImportBinding inflateLayoutInGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCustomerImportBinding inflateLayoutInGroupWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the root is added to root before it is returned; otherwise root
        // only supplies layout params.
        return ViewDataBinding.<ActivityCustomerImportBinding>inflateInternal(inflater,
                R.layout.activity_customer_import, root, attachToRoot, component);
    }

    public static ActivityCustomerImportBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCustomerImportBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast assumes the view came from activity_customer_import, the layout id handed to
        // bind.
        return (ActivityCustomerImportBinding)bind(bindingComponent, view, R.layout.activity_customer_import);
    }
}
