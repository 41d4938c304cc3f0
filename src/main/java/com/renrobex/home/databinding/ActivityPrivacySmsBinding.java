/*
 * Declares the abstract binding for the activity_privacy_sms layout: final, typed references to
 * its views and static factories that inflate the layout or attach to a view already inflated from
 * it. The factories that take no component pass DataBindingUtil's default component to deprecated
 * overloads. Those overloads call ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_privacy_sms. The constructor is the only place the fields are set, so the
 * caller that maps the view tree decides which view each field holds. Compared with
 * ActivityPrivacySmsBarBinding, the toolbar here is an IncludeToolbarClearBinding, and the class
 * adds ScanView fields and printer status views.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarClearBinding;
import com.renrobex.base.widget.CustomerInfoView;
import com.renrobex.home.R;
import com.pelvaren.custom.widget.XEditText;
import com.pelvaren.custom.widget.edittext.CompleteEditText;
import com.pelvaren.custom.widget.edittext.CompleteXEditText;
import com.pelvaren.scan.widget.ScanView;

public abstract class ActivityPrivacySmsBinding extends ViewDataBinding {
    @NonNull
    public final CustomerInfoView customerInfoView;
    @NonNull
    public final ConstraintLayout primaryConstraintLayout;
    @NonNull
    public final ConstraintLayout secondaryConstraintLayout;
    /**
     * A ScanView; cameraView has the same type, and which view each one receives is decided by
     * whoever calls the constructor.
     */
    @NonNull
    public final ScanView scanView;
    @NonNull
    public final CompleteXEditText primaryInputEdit;
    @NonNull
    public final CompleteXEditText secondaryInputEdit;
    @NonNull
    public final CompleteEditText completeEdit;
    @NonNull
    public final XEditText virtualNoEdit;
    @NonNull
    public final XEditText virtualNoExtEdit;
    @NonNull
    public final FrameLayout topFrame;
    @NonNull
    public final FrameLayout middleFrame;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final FrameLayout extraFrame;
    /**
     * A nested binding for an included toolbar, typed IncludeToolbarClearBinding rather than View.
     * Its declared type differs from the toolbar field of ActivityPrivacySmsBarBinding.
     */
    @NonNull
    public final IncludeToolbarClearBinding toolbar;
    @NonNull
    public final AppCompatImageView expressImage;
    @NonNull
    public final AppCompatImageView photoImage;
    @NonNull
    public final AppCompatImageView testImage;
    @NonNull
    public final AppCompatImageView testImage2;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final ShapeLinearLayout shapeBottomLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout focusLayout;
    @NonNull
    public final LinearLayout continueLayout;
    @NonNull
    public final LinearLayout expressLayout;
    @NonNull
    public final LinearLayout getPrivacyLayout;
    /**
     * A LinearLayout here, while ActivityPrivacySmsBarBinding declares a field with this name as a
     * ConstraintLayout. Code that calls ConstraintLayout methods on that field will not compile
     * against this one.
     */
    @NonNull
    public final LinearLayout sendNoModeLayout;
    @NonNull
    public final LinearLayout innerLayout;
    /**
     * A plain LinearLayout, whereas ActivityPrivacySmsBarBinding's bottomLayout is a
     * ShapeLinearLayout; here the ShapeLinearLayout fields are shapeBottomLayout and layoutBottom.
     */
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ShapeRelativeLayout photoLayout;
    @NonNull
    public final RelativeLayout takePhotoLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView sendNoModeText;
    @NonNull
    public final TextView shelfNoText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ShapeTextView submitText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final View coverView;
    @NonNull
    public final View spaceView;

    /**
     * Same declared type as toolbar. Nothing in this class makes the two refer to one object; that
     * depends on what the constructor is given.
     */
    @NonNull
    public final IncludeToolbarClearBinding titleBar;

    @NonNull
    public final ScanView cameraView;

    @NonNull
    public final CompleteXEditText etWaybillNo;

    @NonNull
    public final CompleteXEditText etMobile;

    @NonNull
    public final CompleteEditText etSendNo;

    /**
     * Typed FrameLayout, as is ivVoice, so only FrameLayout and View methods are available on
     * either without a cast.
     */
    @NonNull
    public final FrameLayout ivScan;

    @NonNull
    public final FrameLayout ivVoice;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final ConstraintLayout layoutSendNoMode;

    @NonNull
    public final AppCompatImageView ivSendNoSetting;

    /**
     * layoutPrinter, ivPrinterStatus and tvPrinterStatus have no counterpart among the fields of
     * ActivityPrivacySmsBarBinding.
     */
    @NonNull
    public final LinearLayout layoutPrinter;

    @NonNull
    public final AppCompatImageView ivPrinterStatus;

    @NonNull
    public final TextView tvPrinterStatus;

    @NonNull
    public final RelativeLayout layoutTakePhoto;

    @NonNull
    public final ShapeRelativeLayout layoutPhoto;

    @NonNull
    public final AppCompatImageView ivPhoto;

    @NonNull
    public final TextView tvScanType;

    @NonNull
    public final AppCompatImageView ivDeletePhoto;

    @NonNull
    public final ShapeTextView btnSend;

    @NonNull
    public final View viewMask;

    @NonNull
    public final CustomerInfoView layoutCustomerInfo;

    @NonNull
    public final ConstraintLayout viewScanArea;

    @NonNull
    public final TextView tvSendNoType;

    @NonNull
    public final TextView tvShelfNo;

    @NonNull
    public final TextView tvSendNoMode;

    @NonNull
    public final AppCompatImageView ivExpress;

    /**
     * Shares the type ShapeLinearLayout with shapeBottomLayout; whether the two are one view is up
     * to the caller.
     */
    @NonNull
    public final ShapeLinearLayout layoutBottom;

    @NonNull
    public final FrameLayout layoutCamera;

    @NonNull
    public final TextView tvScanHint;

    @NonNull
    public final LinearLayout layoutTips;

    public ActivityPrivacySmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        CustomerInfoView customerInfoView, ConstraintLayout primaryConstraintLayout,
                                        ConstraintLayout secondaryConstraintLayout, ScanView scanView,
                                        CompleteXEditText primaryInputEdit, CompleteXEditText secondaryInputEdit,
                                        CompleteEditText completeEdit, XEditText virtualNoEdit,
                                        XEditText virtualNoExtEdit, FrameLayout topFrame,
                                        FrameLayout middleFrame, FrameLayout bottomFrame,
                                        FrameLayout extraFrame, IncludeToolbarClearBinding toolbar,
                                        AppCompatImageView expressImage, AppCompatImageView photoImage,
                                        AppCompatImageView testImage, AppCompatImageView testImage2,
                                        AppCompatImageView iconImage, ShapeLinearLayout shapeBottomLayout,
                                        LinearLayout contentLayout, LinearLayout focusLayout,
                                        LinearLayout continueLayout, LinearLayout expressLayout,
                                        LinearLayout getPrivacyLayout, LinearLayout sendNoModeLayout,
                                        LinearLayout innerLayout, LinearLayout bottomLayout,
                                        ShapeRelativeLayout photoLayout, RelativeLayout takePhotoLayout,
                                        TextView titleText, TextView numberText,
                                        TextView sendNoModeText, TextView shelfNoText,
                                        TextView statusText, ShapeTextView submitText, TextView hintText,
                                        View coverView, View spaceView,
                                        IncludeToolbarClearBinding titleBar, ScanView cameraView,
                                        CompleteXEditText etWaybillNo, CompleteXEditText etMobile,
                                        CompleteEditText etSendNo, FrameLayout ivScan,
                                        FrameLayout ivVoice, TextView tvSearch,
                                        ConstraintLayout layoutSendNoMode,
                                        AppCompatImageView ivSendNoSetting,
                                        LinearLayout layoutPrinter,
                                        AppCompatImageView ivPrinterStatus,
                                        TextView tvPrinterStatus, RelativeLayout layoutTakePhoto,
                                        ShapeRelativeLayout layoutPhoto,
                                        AppCompatImageView ivPhoto, TextView tvScanType,
                                        AppCompatImageView ivDeletePhoto, ShapeTextView btnSend,
                                        View viewMask, CustomerInfoView layoutCustomerInfo,
                                        ConstraintLayout viewScanArea, TextView tvSendNoType,
                                        TextView tvShelfNo, TextView tvSendNoMode,
                                        AppCompatImageView ivExpress,
                                        ShapeLinearLayout layoutBottom, FrameLayout layoutCamera,
                                        TextView tvScanHint, LinearLayout layoutTips) {
        // _localFieldCount tells the base class how many observable slots to allocate for later
        // registrations; nothing else in this class reads it.
        super(_bindingComponent, _root, _localFieldCount);
        this.customerInfoView = customerInfoView;
        this.primaryConstraintLayout = primaryConstraintLayout;
        this.secondaryConstraintLayout = secondaryConstraintLayout;
        this.scanView = scanView;
        this.primaryInputEdit = primaryInputEdit;
        this.secondaryInputEdit = secondaryInputEdit;
        this.completeEdit = completeEdit;
        this.virtualNoEdit = virtualNoEdit;
        this.virtualNoExtEdit = virtualNoExtEdit;
        this.topFrame = topFrame;
        this.middleFrame = middleFrame;
        this.bottomFrame = bottomFrame;
        this.extraFrame = extraFrame;
        this.toolbar = toolbar;
        this.expressImage = expressImage;
        this.photoImage = photoImage;
        this.testImage = testImage;
        this.testImage2 = testImage2;
        this.iconImage = iconImage;
        this.shapeBottomLayout = shapeBottomLayout;
        this.contentLayout = contentLayout;
        this.focusLayout = focusLayout;
        this.continueLayout = continueLayout;
        this.expressLayout = expressLayout;
        this.getPrivacyLayout = getPrivacyLayout;
        this.sendNoModeLayout = sendNoModeLayout;
        this.innerLayout = innerLayout;
        this.bottomLayout = bottomLayout;
        this.photoLayout = photoLayout;
        this.takePhotoLayout = takePhotoLayout;
        this.titleText = titleText;
        this.numberText = numberText;
        this.sendNoModeText = sendNoModeText;
        this.shelfNoText = shelfNoText;
        this.statusText = statusText;
        this.submitText = submitText;
        this.hintText = hintText;
        this.coverView = coverView;
        this.spaceView = spaceView;
        this.titleBar = titleBar;
        this.cameraView = cameraView;
        this.etWaybillNo = etWaybillNo;
        this.etMobile = etMobile;
        this.etSendNo = etSendNo;
        this.ivScan = ivScan;
        this.ivVoice = ivVoice;
        this.tvSearch = tvSearch;
        this.layoutSendNoMode = layoutSendNoMode;
        this.ivSendNoSetting = ivSendNoSetting;
        this.layoutPrinter = layoutPrinter;
        this.ivPrinterStatus = ivPrinterStatus;
        this.tvPrinterStatus = tvPrinterStatus;
        this.layoutTakePhoto = layoutTakePhoto;
        this.layoutPhoto = layoutPhoto;
        this.ivPhoto = ivPhoto;
        this.tvScanType = tvScanType;
        this.ivDeletePhoto = ivDeletePhoto;
        this.btnSend = btnSend;
        this.viewMask = viewMask;
        this.layoutCustomerInfo = layoutCustomerInfo;
        this.viewScanArea = viewScanArea;
        this.tvSendNoType = tvSendNoType;
        this.tvShelfNo = tvShelfNo;
        this.tvSendNoMode = tvSendNoMode;
        this.ivExpress = ivExpress;
        this.layoutBottom = layoutBottom;
        this.layoutCamera = layoutCamera;
        this.tvScanHint = tvScanHint;
        this.layoutTips = layoutTips;
    }

    /**
     * Inflates with no parent and without attaching, through the default component.
     */
    @NonNull
    public static ActivityPrivacySmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root may be null. Following LayoutInflater's rules, a given root with attachToRoot false
     * only lends layout parameters, while attachToRoot true adds the inflated tree to root.
     */
    @NonNull
    public static ActivityPrivacySmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPrivacySmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPrivacySmsBinding>inflateInternal(inflater, R.layout.activity_privacy_sms, root, attachToRoot, component);
    }
    /**
     * Behaves like the four-argument overload with a null root and attachToRoot false; the
     * one-argument inflate lands here.
     */
    @NonNull
    @Deprecated
    public static ActivityPrivacySmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPrivacySmsBinding>inflateInternal(inflater, R.layout.activity_privacy_sms, null, false, component);
    }

    /**
     * For a view already inflated from activity_privacy_sms, using the default component.
     */
    public static ActivityPrivacySmsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws ClassCastException if the binding produced for the view is of another class.
     */
    @Deprecated
    public static ActivityPrivacySmsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPrivacySmsBinding) ViewDataBinding.bind(component, view, R.layout.activity_privacy_sms);
    }
}
