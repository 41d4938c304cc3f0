/*
 * Gives typed access to the many views of the activity_photo_pickup_bar layout, among them a scan
 * preview, a gun area view, a photo manager, bottom menus and an included toolbar binding. The
 * static inflate and bind overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). They then pass the call to the overloads that call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Every field is
 * final and is assigned exactly once from a constructor argument of the same name, in declaration
 * order. The subclass fills those arguments from mapped view slots.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.bgunutils.original.view.GunAreaView;
import com.renrobex.base.databinding.IncludeToolbarClearBinding;
import com.renrobex.base.widget.PhotoManageView;
import com.renrobex.base.widget.SwipeShapeLayout;
import com.pelvaren.scan.widget.ScanView;

public abstract class ActivityPhotoPickupBarBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clArea;
    @NonNull
    public final ScanView cvPreview;
    @NonNull
    public final FrameLayout flGun;
    @NonNull
    public final GunAreaView gunView;
    /**
     * This is a child binding object, not a view, so its views are reached through its own fields.
     */
    @NonNull
    public final IncludeToolbarClearBinding includeToolbarClear;
    @NonNull
    public final AppCompatImageView ivTest;
    @NonNull
    public final AppCompatImageView ivTest2;
    /**
     * Its type is SwipeShapeLayout, not LinearLayout, so code that treats it as a LinearLayout
     * would not compile.
     */
    @NonNull
    public final SwipeShapeLayout llBottom;
    @NonNull
    public final LinearLayout llBottomMenu;
    @NonNull
    public final LinearLayout llManual;
    @NonNull
    public final LinearLayout llTag;
    /**
     * In the subclass, llContent is slot 1, the container the included toolbar sits in.
     */
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final PhotoManageView pmvPhoto;
    @NonNull
    public final RelativeLayout rlPhotoStorage;
    @NonNull
    public final ShapeTextView tvHelp;
    @NonNull
    public final TextView tvPicture;
    @NonNull
    public final TextView tvScanTips;
    @NonNull
    public final ShapeTextView tvSubmit;
    @NonNull
    public final TextView tvTag;

    /**
     * The subclass passes 1 as _localFieldCount, for the toolbar observed as local field 0. The
     * argument order must match the order of the field assignments below, because several
     * neighbouring parameters share a type. For example, four LinearLayouts appear in a row, so a
     * swap would still compile but bind the wrong views.
     */
    public ActivityPhotoPickupBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clArea
            , ScanView cvPreview
            , FrameLayout flGun
            , GunAreaView gunView
            , IncludeToolbarClearBinding includeToolbarClear
            , AppCompatImageView ivTest
            , AppCompatImageView ivTest2
            , SwipeShapeLayout llBottom
            , LinearLayout llBottomMenu
            , LinearLayout llManual
            , LinearLayout llTag
            , LinearLayout llContent
            , PhotoManageView pmvPhoto
            , RelativeLayout rlPhotoStorage
            , ShapeTextView tvHelp
            , TextView tvPicture
            , TextView tvScanTips
            , ShapeTextView tvSubmit
            , TextView tvTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clArea = clArea;
        this.cvPreview = cvPreview;
        this.flGun = flGun;
        this.gunView = gunView;
        this.includeToolbarClear = includeToolbarClear;
        this.ivTest = ivTest;
        this.ivTest2 = ivTest2;
        this.llBottom = llBottom;
        this.llBottomMenu = llBottomMenu;
        this.llManual = llManual;
        this.llTag = llTag;
        this.llContent = llContent;
        this.pmvPhoto = pmvPhoto;
        this.rlPhotoStorage = rlPhotoStorage;
        this.tvHelp = tvHelp;
        this.tvPicture = tvPicture;
        this.tvScanTips = tvScanTips;
        this.tvSubmit = tvSubmit;
        this.tvTag = tvTag;
    }

    public static @NonNull ActivityPhotoPickupBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull ActivityPhotoPickupBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root; when attachToRoot is false, root only supplies layout params and
        // the returned view is left unattached.
        return ViewDataBinding.<ActivityPhotoPickupBarBinding>inflateInternal(inflater, com.renrobex.home.R.layout.activity_photo_pickup_bar, root, attachToRoot, component);
    }

    /**
     * Uses no parent and attachToRoot false, so the caller must attach the returned root view
     * itself.
     */
    public static @NonNull ActivityPhotoPickupBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull ActivityPhotoPickupBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPhotoPickupBarBinding>inflateInternal(inflater, com.renrobex.home.R.layout.activity_photo_pickup_bar, null, false, component);
    }

    public static ActivityPhotoPickupBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhotoPickupBarBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the generic binding for this layout id, and the cast
        // narrows it to this type.
        return (ActivityPhotoPickupBarBinding)bind(component, view, com.renrobex.home.R.layout.activity_photo_pickup_bar);
    }
}
