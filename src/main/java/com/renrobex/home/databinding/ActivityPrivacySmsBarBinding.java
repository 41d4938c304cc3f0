/*
 * Holds final, typed references to the views of the activity_privacy_sms_bar layout, along with
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * The factories that take no component fetch DataBindingUtil's default component and pass it to
 * the deprecated overloads. Those overloads hand R.layout.activity_privacy_sms_bar to
 * ViewDataBinding's inflateInternal or bind. ActivityPrivacySmsBarBindingImpl, further down, looks
 * up each view by slot and passes it to the constructor. It gives the same object to several pairs
 * of fields, so both names in a pair read and change one view.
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
import com.renrobex.base.bgunutils.original.view.GunAreaView;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.base.widget.CustomerInfoView;
import com.renrobex.home.R;
import com.pelvaren.custom.widget.XEditText;
import com.pelvaren.custom.widget.edittext.CompleteEditText;
import com.pelvaren.custom.widget.edittext.CompleteXEditText;

public abstract class ActivityPrivacySmsBarBinding extends ViewDataBinding {
    @NonNull
    public final CustomerInfoView customerInfoView;
    @NonNull
    public final ConstraintLayout areaLayout;
    @NonNull
    public final ConstraintLayout sendNoModeLayout;
    @NonNull
    public final CompleteXEditText expressNoEdit;
    @NonNull
    public final CompleteXEditText mobileEdit;
    @NonNull
    public final CompleteEditText numberEdit;
    @NonNull
    public final XEditText virtualNoEdit;
    @NonNull
    public final XEditText virtualNoExtEdit;
    @NonNull
    public final FrameLayout photoFrame;
    @NonNull
    public final FrameLayout scanFrame;
    @NonNull
    public final FrameLayout voiceFrame;
    @NonNull
    public final GunAreaView gunView;
    /**
     * A nested binding for the included toolbar layout, not a View. In
     * ActivityPrivacySmsBarBindingImpl it comes from slot 2 and is registered as a contained
     * binding. The outer binding also drives its lifecycle owner, its invalidation and its pending
     * bindings.
     */
    @NonNull
    public final IncludeToolbarBinding toolbar;
    @NonNull
    public final AppCompatImageView expressImage;
    @NonNull
    public final AppCompatImageView photoImage;
    @NonNull
    public final AppCompatImageView testImage;
    @NonNull
    public final AppCompatImageView testImage2;
    @NonNull
    public final ShapeLinearLayout bottomLayout;
    @NonNull
    public final LinearLayout continueLayout;
    @NonNull
    public final LinearLayout expressLayout;
    @NonNull
    public final LinearLayout focusLayout;
    @NonNull
    public final LinearLayout getPrivacyLayout;
    @NonNull
    public final LinearLayout sendNoModeInnerLayout;
    /**
     * Filled from slot 1, the view that holds the toolbar include;
     * ActivityPrivacySmsBarBindingImpl clears its tag once mapping is done.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ShapeRelativeLayout photoLayout;
    @NonNull
    public final RelativeLayout takePhotoLayout;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView sendNoModeText;
    @NonNull
    public final TextView shelfNoText;
    @NonNull
    public final ShapeTextView submitText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View coverView;
    @NonNull
    public final View spaceView;

    /**
     * Same IncludeToolbarBinding object as toolbar, because ActivityPrivacySmsBarBindingImpl
     * passes slot 2 for both parameters.
     */
    @NonNull
    public final IncludeToolbarBinding titleBar;

    /**
     * Same view as expressNoEdit: both receive slot 10, the view with id R.id.et_express_no.
     */
    @NonNull
    public final CompleteXEditText waybillEdit;

    /**
     * Same view as numberEdit, both from slot 24 (R.id.et_number).
     */
    @NonNull
    public final CompleteEditText sendNoEdit;

    /**
     * Same view as scanFrame, both from slot 11 (R.id.fl_scan).
     */
    @NonNull
    public final FrameLayout scanButton;

    /**
     * Same view as voiceFrame, both from slot 14 (R.id.fl_voice).
     */
    @NonNull
    public final FrameLayout voiceButton;

    /**
     * Receives slot 34, the view with id R.id.query_button; no other field shares it.
     */
    @NonNull
    public final TextView queryButton;

    /**
     * Same view as sendNoModeLayout, both from slot 19 (R.id.cl_send_no_mode).
     */
    @NonNull
    public final ConstraintLayout sendNoSettingLayout;

    @NonNull
    public final TextView sendNoSettingText;

    @NonNull
    public final TextView photoHint;

    @NonNull
    public final RelativeLayout photoPreview;

    @NonNull
    public final TextView resetButton;

    /**
     * Same view as submitText, both from slot 26 (R.id.tv_submit).
     */
    @NonNull
    public final ShapeTextView sendSmsButton;

    /**
     * Same view as coverView, both from slot 33 (R.id.v_cover).
     */
    @NonNull
    public final View popupMask;

    /**
     * Same view as expressImage, both from slot 9 (R.id.iv_express).
     */
    @NonNull
    public final AppCompatImageView expressIcon;

    /**
     * Same view as customerInfoView, both from slot 13 (R.id.civ_customer).
     */
    @NonNull
    public final CustomerInfoView customerLabel;

    /**
     * Same view as areaLayout, both from slot 3 (R.id.cl_area).
     */
    @NonNull
    public final ConstraintLayout scanLayout;

    /**
     * Receives slot 39 (R.id.status_bar), the highest slot in the 40-slot table.
     */
    @NonNull
    public final View statusBar;

    /**
     * Same view as gunView, both from slot 4 (R.id.gunView).
     */
    @NonNull
    public final GunAreaView gunAreaView;

    public ActivityPrivacySmsBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           CustomerInfoView customerInfoView, ConstraintLayout areaLayout,
                                           ConstraintLayout sendNoModeLayout, CompleteXEditText expressNoEdit,
                                           CompleteXEditText mobileEdit, CompleteEditText numberEdit,
                                           XEditText virtualNoEdit, XEditText virtualNoExtEdit,
                                           FrameLayout photoFrame, FrameLayout scanFrame, FrameLayout voiceFrame,
                                           GunAreaView gunView, IncludeToolbarBinding toolbar,
                                           AppCompatImageView expressImage, AppCompatImageView photoImage,
                                           AppCompatImageView testImage, AppCompatImageView testImage2,
                                           ShapeLinearLayout bottomLayout, LinearLayout continueLayout,
                                           LinearLayout expressLayout, LinearLayout focusLayout,
                                           LinearLayout getPrivacyLayout, LinearLayout sendNoModeInnerLayout,
                                           LinearLayout contentLayout, ShapeRelativeLayout photoLayout,
                                           RelativeLayout takePhotoLayout,
                                           TextView numberText, TextView sendNoModeText,
                                           TextView shelfNoText, ShapeTextView submitText,
                                           TextView titleText, View coverView, View spaceView,
                                           IncludeToolbarBinding titleBar,
                                           CompleteXEditText waybillEdit,
                                           CompleteEditText sendNoEdit, FrameLayout scanButton,
                                           FrameLayout voiceButton, TextView queryButton,
                                           ConstraintLayout sendNoSettingLayout,
                                           TextView sendNoSettingText, TextView photoHint,
                                           RelativeLayout photoPreview, TextView resetButton,
                                           ShapeTextView sendSmsButton, View popupMask,
                                           AppCompatImageView expressIcon,
                                           CustomerInfoView customerLabel,
                                           ConstraintLayout scanLayout, View statusBar,
                                           GunAreaView gunAreaView) {
        // _localFieldCount sets how many observable slots the base class tracks;
        // ActivityPrivacySmsBarBindingImpl passes 1, the one slot used for the toolbar.
        super(_bindingComponent, _root, _localFieldCount);
        this.customerInfoView = customerInfoView;
        this.areaLayout = areaLayout;
        this.sendNoModeLayout = sendNoModeLayout;
        this.expressNoEdit = expressNoEdit;
        this.mobileEdit = mobileEdit;
        this.numberEdit = numberEdit;
        this.virtualNoEdit = virtualNoEdit;
        this.virtualNoExtEdit = virtualNoExtEdit;
        this.photoFrame = photoFrame;
        this.scanFrame = scanFrame;
        this.voiceFrame = voiceFrame;
        this.gunView = gunView;
        this.toolbar = toolbar;
        this.expressImage = expressImage;
        this.photoImage = photoImage;
        this.testImage = testImage;
        this.testImage2 = testImage2;
        this.bottomLayout = bottomLayout;
        this.continueLayout = continueLayout;
        this.expressLayout = expressLayout;
        this.focusLayout = focusLayout;
        this.getPrivacyLayout = getPrivacyLayout;
        this.sendNoModeInnerLayout = sendNoModeInnerLayout;
        this.contentLayout = contentLayout;
        this.photoLayout = photoLayout;
        this.takePhotoLayout = takePhotoLayout;
        this.numberText = numberText;
        this.sendNoModeText = sendNoModeText;
        this.shelfNoText = shelfNoText;
        this.submitText = submitText;
        this.titleText = titleText;
        this.coverView = coverView;
        this.spaceView = spaceView;
        this.titleBar = titleBar;
        this.waybillEdit = waybillEdit;
        this.sendNoEdit = sendNoEdit;
        this.scanButton = scanButton;
        this.voiceButton = voiceButton;
        this.queryButton = queryButton;
        this.sendNoSettingLayout = sendNoSettingLayout;
        this.sendNoSettingText = sendNoSettingText;
        this.photoHint = photoHint;
        this.photoPreview = photoPreview;
        this.resetButton = resetButton;
        this.sendSmsButton = sendSmsButton;
        this.popupMask = popupMask;
        this.expressIcon = expressIcon;
        this.customerLabel = customerLabel;
        this.scanLayout = scanLayout;
        this.statusBar = statusBar;
        this.gunAreaView = gunAreaView;
    }

    /**
     * Goes through inflate(inflater, component) with DataBindingUtil's default component, so the
     * layout is inflated with no parent and is not attached.
     */
    @NonNull
    public static ActivityPrivacySmsBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root may be null. Following LayoutInflater's rules, a given root with attachToRoot false
     * only supplies layout parameters, while attachToRoot true adds the inflated tree to root.
     */
    @NonNull
    public static ActivityPrivacySmsBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument overload ends here. inflateInternal inflates
     * R.layout.activity_privacy_sms_bar and returns the binding created for it, typed by the
     * explicit type argument.
     */
    @NonNull
    @Deprecated
    public static ActivityPrivacySmsBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPrivacySmsBarBinding>inflateInternal(inflater, R.layout.activity_privacy_sms_bar, root, attachToRoot, component);
    }
    /**
     * Behaves like the four-argument overload with a null root and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static ActivityPrivacySmsBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPrivacySmsBarBinding>inflateInternal(inflater, R.layout.activity_privacy_sms_bar, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static ActivityPrivacySmsBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws ClassCastException if the binding returned for the view is of another class.
     */
    @Deprecated
    public static ActivityPrivacySmsBarBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPrivacySmsBarBinding) ViewDataBinding.bind(component, view, R.layout.activity_privacy_sms_bar);
    }
}
