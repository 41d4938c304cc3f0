/*
 * Gives typed access to the views of the activity_photo_manual layout, including an included
 * toolbar binding, and the static ways to obtain it. The inflate and bind overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to their component-taking
 * overloads. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id and cast the result to this type. Every field is final and is assigned once from
 * the constructor arguments, which the subclass takes from its mapped view slots.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrobex.base.databinding.IncludeToolbarClearBinding;
import com.renrobex.base.widget.PhotoManageView;
import com.pelvaren.scan.widget.ScanView;

public abstract class ActivityPhotoManualBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clArea;
    @NonNull
    public final ScanView cvPreview;
    /**
     * This is a child binding object, not a view; its views are reached through its own fields.
     */
    @NonNull
    public final IncludeToolbarClearBinding includeToolbarClear;
    @NonNull
    public final AppCompatImageView ivTakePhoto;
    @NonNull
    public final LinearLayout llBottom;
    /**
     * In the subclass, llContent is slot 1, the view that holds the included toolbar.
     */
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final PhotoManageView pmvPhoto;

    /**
     * The subclass passes 1 as _localFieldCount, for the toolbar tracked as local field 0.
     */
    public ActivityPhotoManualBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clArea
            , ScanView cvPreview
            , IncludeToolbarClearBinding includeToolbarClear
            , AppCompatImageView ivTakePhoto
            , LinearLayout llBottom
            , LinearLayout llContent
            , PhotoManageView pmvPhoto
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clArea = clArea;
        this.cvPreview = cvPreview;
        this.includeToolbarClear = includeToolbarClear;
        this.ivTakePhoto = ivTakePhoto;
        this.llBottom = llBottom;
        this.llContent = llContent;
        this.pmvPhoto = pmvPhoto;
    }

    public static @NonNull ActivityPhotoManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull ActivityPhotoManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root; with attachToRoot false, root only supplies layout params and the
        // returned root view is left unattached.
        return ViewDataBinding.<ActivityPhotoManualBinding>inflateInternal(inflater, com.renrobex.home.R.layout.activity_photo_manual, root, attachToRoot, component);
    }

    public static @NonNull ActivityPhotoManualBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull ActivityPhotoManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means the caller must add the returned root view to a parent
        // itself.
        return ViewDataBinding.<ActivityPhotoManualBinding>inflateInternal(inflater, com.renrobex.home.R.layout.activity_photo_manual, null, false, component);
    }

    public static ActivityPhotoManualBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhotoManualBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPhotoManualBinding)bind(component, view, com.renrobex.home.R.layout.activity_photo_manual);
    }
}
