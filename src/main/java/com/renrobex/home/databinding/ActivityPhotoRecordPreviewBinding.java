/*
 * Defines the typed view holder for the activity_photo_record_preview layout, with public final
 * fields for its image, list, text views and included toolbar binding. The static inflate
 * overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.activity_photo_record_preview, and bind wraps a view that is already inflated. The
 * constructor assigns each field exactly once, so a subclass must resolve every view before
 * calling up.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;

public abstract class ActivityPhotoRecordPreviewBinding extends ViewDataBinding {

    @NonNull
    public final IncludeToolbarBinding includeToolbar;
    @NonNull
    public final AppCompatImageView ivImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvImageSource;
    @NonNull
    public final TextView tvImageSource2;
    @NonNull
    public final TextView tvTotal;

    /**
     * A second field of the toolbar binding type; the constructor gives it whatever the subclass
     * passes, which may be the same object as includeToolbar.
     */
    @NonNull
    public final IncludeToolbarBinding titleBar;

    /**
     * _localFieldCount sets how many observable slots the base class tracks for change callbacks.
     */
    public ActivityPhotoRecordPreviewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, IncludeToolbarBinding includeToolbar, AppCompatImageView ivImage,
        RecyclerView recyclerView, TextView tvImageSource, TextView tvImageSource2,
        TextView tvTotal,
        IncludeToolbarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.ivImage = ivImage;
        this.recyclerView = recyclerView;
        this.tvImageSource = tvImageSource;
        this.tvImageSource2 = tvImageSource2;
        this.tvTotal = tvTotal;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityPhotoRecordPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller places the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoRecordPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoRecordPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Ties this class to its layout resource; every inflate overload reaches inflateInternal
        // through this method or the two-argument one.
        return ViewDataBinding.<ActivityPhotoRecordPreviewBinding>inflateInternal(inflater, R.layout.activity_photo_record_preview, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoRecordPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to passing a null parent with attachToRoot false.
        return ViewDataBinding.<ActivityPhotoRecordPreviewBinding>inflateInternal(inflater, R.layout.activity_photo_record_preview, null, false, component);
    }

    public static ActivityPhotoRecordPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhotoRecordPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view holds activity_photo_record_preview; a view from another
        // layout would not give this type.
        return (ActivityPhotoRecordPreviewBinding)bind(component, view, R.layout.activity_photo_record_preview);
    }

}
