/*
 * Defines the typed view holder for the activity_photo_storage layout, giving public final fields
 * for a container, two groups of radio-style options, two lists, several text views, a submit or
 * pay button and a toolbar binding of the IncludeToolbarClearBinding type. Instances come from the
 * static inflate overloads, which end in ViewDataBinding.inflateInternal with
 * R.layout.activity_photo_storage, or from bind, which wraps a view that is already inflated. The
 * constructor takes one argument per field and stores each once, so which fields share a view is
 * decided only by the subclass that calls it.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeRadioButton;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarClearBinding;
import com.renrobex.home.R;

public abstract class ActivityPhotoStorageBinding extends ViewDataBinding {

    @NonNull
    public final IncludeToolbarClearBinding includeToolbar;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final ShapeRadioButton rbOption1;
    @NonNull
    public final ShapeRadioButton rbOption2;
    @NonNull
    public final RadioGroup rgOptions;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvStorageUsed;
    @NonNull
    public final TextView tvStorageFree;
    @NonNull
    public final ShapeTextView tvSubmit;

    /**
     * This field is declared as a LinearLayout, so code that uses it can rely only on LinearLayout
     * behaviour, not an image view's.
     */
    @NonNull
    public final LinearLayout ivAgreement;

    @NonNull
    public final ShapeRadioButton rbAlipay;

    @NonNull
    public final ShapeRadioButton rbWechat;

    @NonNull
    public final RecyclerView rvPackages;

    /**
     * A second field of the clear-style toolbar type; whether it is the same object as
     * includeToolbar depends on the argument the subclass passes.
     */
    @NonNull
    public final IncludeToolbarClearBinding titleBar;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final ShapeTextView tvPay;

    @NonNull
    public final TextView tvPictureCount;

    /**
     * Seventeen view arguments, stored in declaration order; _localFieldCount tells the base class
     * how many observable slots it tracks.
     */
    public ActivityPhotoStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeToolbarClearBinding includeToolbar, LinearLayout llContainer,
        ShapeRadioButton rbOption1, ShapeRadioButton rbOption2, RadioGroup rgOptions,
        RecyclerView recyclerView, TextView tvStorageUsed, TextView tvStorageFree,
        ShapeTextView tvSubmit,
        LinearLayout ivAgreement, ShapeRadioButton rbAlipay, ShapeRadioButton rbWechat,
        RecyclerView rvPackages, IncludeToolbarClearBinding titleBar, TextView tvAgreement,
        ShapeTextView tvPay, TextView tvPictureCount) {
        // The base constructor records the component, root and field count before any field here
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.llContainer = llContainer;
        this.rbOption1 = rbOption1;
        this.rbOption2 = rbOption2;
        this.rgOptions = rgOptions;
        this.recyclerView = recyclerView;
        this.tvStorageUsed = tvStorageUsed;
        this.tvStorageFree = tvStorageFree;
        this.tvSubmit = tvSubmit;
        this.ivAgreement = ivAgreement;
        this.rbAlipay = rbAlipay;
        this.rbWechat = rbWechat;
        this.rvPackages = rvPackages;
        this.titleBar = titleBar;
        this.tvAgreement = tvAgreement;
        this.tvPay = tvPay;
        this.tvPictureCount = tvPictureCount;
    }

    @NonNull
    public static ActivityPhotoStorageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving placement of the root view to the
        // caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoStorageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent gives the root correct layout parameters; attachToRoot true also adds
        // it to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoStorageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Ties the class to R.layout.activity_photo_storage; every other inflate overload ends
        // here or in the next method.
        return ViewDataBinding.<ActivityPhotoStorageBinding>inflateInternal(inflater, R.layout.activity_photo_storage, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoStorageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as a null parent with attachToRoot false.
        return ViewDataBinding.<ActivityPhotoStorageBinding>inflateInternal(inflater, R.layout.activity_photo_storage, null, false, component);
    }

    public static ActivityPhotoStorageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhotoStorageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to hold activity_photo_storage; binding a view from another
        // layout would not produce this type.
        return (ActivityPhotoStorageBinding)bind(component, view, R.layout.activity_photo_storage);
    }

}
