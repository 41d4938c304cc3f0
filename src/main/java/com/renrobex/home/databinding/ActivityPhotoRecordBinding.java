/*
 * Defines the typed view holder for the activity_photo_record layout, with twelve public final
 * fields that point at that layout's views, including a nested toolbar binding. Callers get an
 * instance from one of the static inflate overloads, which all end in
 * ViewDataBinding.inflateInternal with R.layout.activity_photo_record, or from bind, which wraps a
 * view that is already inflated. The constructor sets every field once and nothing reassigns them,
 * so the concrete subclass has to resolve all views before it calls up.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.R;
import com.pelvaren.common.filter.view.FilterOverlayView;
import com.pelvaren.custom.widget.edittext.CompleteXEditText;

public abstract class ActivityPhotoRecordBinding extends ViewDataBinding {

    @NonNull
    public final CompleteXEditText etContent;
    @NonNull
    public final IncludeToolbarBinding includeToolbar;
    @NonNull
    public final AppCompatImageView ivScan;
    @NonNull
    public final LinearLayout llSearchType;
    @NonNull
    public final FilterOverlayView ovFilter;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout srlList;
    @NonNull
    public final ShapeTextView tvImageSource;
    @NonNull
    public final TextView tvSearchType;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTotal;

    /**
     * Takes each resolved view as an argument; _localFieldCount tells the base class how many
     * observable slots it must track for change callbacks.
     */
    public ActivityPhotoRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CompleteXEditText etContent, IncludeToolbarBinding includeToolbar, AppCompatImageView ivScan,
        LinearLayout llSearchType, FilterOverlayView ovFilter, RecyclerView recyclerView,
        SmartRefreshLayout srlList, ShapeTextView tvImageSource, TextView tvSearchType,
        TextView tvSubmit, TextView tvTips, TextView tvTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.includeToolbar = includeToolbar;
        this.ivScan = ivScan;
        this.llSearchType = llSearchType;
        this.ovFilter = ovFilter;
        this.recyclerView = recyclerView;
        this.srlList = srlList;
        this.tvImageSource = tvImageSource;
        this.tvSearchType = tvSearchType;
        this.tvSubmit = tvSubmit;
        this.tvTips = tvTips;
        this.tvTotal = tvTotal;
    }

    @NonNull
    public static ActivityPhotoRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, this goes through the overload that passes a null root and
        // attachToRoot false, so the caller must add the returned root view to a parent or window
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Lets the caller supply a parent for correct layout parameters; with attachToRoot true,
        // LayoutInflater also adds the inflated view to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The one place the layout resource is tied to this class; the base class inflates it and
        // builds the concrete binding.
        return ViewDataBinding.<ActivityPhotoRecordBinding>inflateInternal(inflater, R.layout.activity_photo_record, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with no parent, which is why the result is never
        // attached.
        return ViewDataBinding.<ActivityPhotoRecordBinding>inflateInternal(inflater, R.layout.activity_photo_record, null, false, component);
    }

    public static ActivityPhotoRecordBinding bind(@NonNull View view) {
        // Meant for a view that already holds this layout, such as one inflated by other code.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhotoRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind returning a binding for R.layout.activity_photo_record;
        // passing a view from another layout would give a mismatch here.
        return (ActivityPhotoRecordBinding)bind(component, view, R.layout.activity_photo_record);
    }

}
