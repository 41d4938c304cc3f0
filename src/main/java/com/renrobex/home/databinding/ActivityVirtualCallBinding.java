package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarClearBinding;
import com.renrobex.home.R;
import com.pelvaren.custom.widget.edittext.CompleteXEditText;
import com.pelvaren.scan.widget.ScanView;

/**
 * Typed view holder for R.layout.activity_virtual_call. It holds nineteen final fields, one of
 * them the included toolbar binding, all set once in the constructor.
 */
public abstract class ActivityVirtualCallBinding extends ViewDataBinding {

    @NonNull
    public final ShapeFrameLayout listLayout;
    @NonNull
    public final LinearLayout shelfNoLayout;
    @NonNull
    public final AppCompatImageView voiceImage;
    @NonNull
    public final ScanView scanView;
    @NonNull
    public final CompleteXEditText extendNoEdit;
    @NonNull
    public final CompleteXEditText mobileEdit;
    @NonNull
    public final FrameLayout overlayLayout;
    @NonNull
    public final FrameLayout rightLayout;
    @NonNull
    public final IncludeToolbarClearBinding toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView importText;
    @NonNull
    public final TextView numberNoText;
    @NonNull
    public final TextView sendNoModeText;
    @NonNull
    public final TextView shelfNoText;
    @NonNull
    public final TextView tipsText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final ShapeTextView saveView;
    @NonNull
    public final ShapeTextView submitView;
    /**
     * The same included toolbar as toolbar, under the name the screen uses.
     */
    @NonNull
    public final IncludeToolbarClearBinding appbar;
    /**
     * The same view as scanView, under the name the screen uses.
     */
    @NonNull
    public final ScanView cameraView;
    /**
     * The same view as extendNoEdit, under the name the screen uses.
     */
    @NonNull
    public final CompleteXEditText etCode;
    /**
     * The same view as mobileEdit, under the name the screen uses.
     */
    @NonNull
    public final CompleteXEditText etMobile;
    /**
     * The same view as voiceImage, under the name the screen uses.
     */
    @NonNull
    public final AppCompatImageView ivVoice;
    /**
     * The clickable row showing the send number; it opens the send number setting.
     */
    @NonNull
    public final LinearLayout layoutSendNo;
    /**
     * The same view as recyclerView, under the name the screen uses.
     */
    @NonNull
    public final RecyclerView rvList;
    /**
     * The same view as confirmText, under the name the screen uses.
     */
    @NonNull
    public final TextView tvComplete;
    /**
     * The same view as importText, under the name the screen uses.
     */
    @NonNull
    public final TextView tvImport;
    /**
     * The same view as tipsText, under the name the screen uses.
     */
    @NonNull
    public final TextView tvModeHint;
    /**
     * The same view as saveView, under the name the screen uses.
     */
    @NonNull
    public final ShapeTextView tvSend;
    /**
     * The same view as numberNoText, under the name the screen uses.
     */
    @NonNull
    public final TextView tvSendNo;
    /**
     * The same view as sendNoModeText, under the name the screen uses.
     */
    @NonNull
    public final TextView tvSendNoMode;
    /**
     * The same view as shelfNoText, under the name the screen uses.
     */
    @NonNull
    public final TextView tvShelfNo;
    /**
     * The same view as submitView, under the name the screen uses.
     */
    @NonNull
    public final ShapeTextView tvSubmit;
    /**
     * The same view as totalText, under the name the screen uses.
     */
    @NonNull
    public final TextView tvTotalCount;
    /**
     * Marks the scan rectangle over the camera preview; its bounds become the scan area.
     */
    @NonNull
    public final View viewScanArea;

    /**
     * Views are passed by position in an order unlike the field order. Several neighbours share a
     * type: two CompleteXEditText, two FrameLayout, two ShapeTextView and many TextView. A swapped
     * argument still compiles and silently binds the wrong view.
     */
    public ActivityVirtualCallBinding(Object _bindingComponent, View _root, int _localFieldCount, ScanView scanView, CompleteXEditText extendNoEdit, CompleteXEditText mobileEdit, FrameLayout overlayLayout, FrameLayout rightLayout, IncludeToolbarClearBinding toolbar, AppCompatImageView voiceImage, LinearLayout shelfNoLayout, ShapeFrameLayout listLayout, RecyclerView recyclerView, TextView confirmText, TextView importText, TextView numberNoText, ShapeTextView saveView, TextView sendNoModeText, TextView shelfNoText, ShapeTextView submitView, TextView tipsText, TextView totalText, IncludeToolbarClearBinding appbar, ScanView cameraView, CompleteXEditText etCode, CompleteXEditText etMobile, AppCompatImageView ivVoice, LinearLayout layoutSendNo, RecyclerView rvList, TextView tvComplete, TextView tvImport, TextView tvModeHint, ShapeTextView tvSend, TextView tvSendNo, TextView tvSendNoMode, TextView tvShelfNo, ShapeTextView tvSubmit, TextView tvTotalCount, View viewScanArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listLayout = listLayout;
        this.shelfNoLayout = shelfNoLayout;
        this.voiceImage = voiceImage;
        this.scanView = scanView;
        this.extendNoEdit = extendNoEdit;
        this.mobileEdit = mobileEdit;
        this.overlayLayout = overlayLayout;
        this.rightLayout = rightLayout;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.confirmText = confirmText;
        this.importText = importText;
        this.numberNoText = numberNoText;
        this.sendNoModeText = sendNoModeText;
        this.shelfNoText = shelfNoText;
        this.tipsText = tipsText;
        this.totalText = totalText;
        this.saveView = saveView;
        this.submitView = submitView;
        this.appbar = appbar;
        this.cameraView = cameraView;
        this.etCode = etCode;
        this.etMobile = etMobile;
        this.ivVoice = ivVoice;
        this.layoutSendNo = layoutSendNo;
        this.rvList = rvList;
        this.tvComplete = tvComplete;
        this.tvImport = tvImport;
        this.tvModeHint = tvModeHint;
        this.tvSend = tvSend;
        this.tvSendNo = tvSendNo;
        this.tvSendNoMode = tvSendNoMode;
        this.tvShelfNo = tvShelfNo;
        this.tvSubmit = tvSubmit;
        this.tvTotalCount = tvTotalCount;
        this.viewScanArea = viewScanArea;
    }

    @NonNull
    public static ActivityVirtualCallBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVirtualCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the caller adds the returned root to a parent itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVirtualCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so the result always wraps activity_virtual_call.
        return ViewDataBinding.<ActivityVirtualCallBinding>inflateInternal(inflater, R.layout.activity_virtual_call, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVirtualCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's XML layout params are not resolved against a container.
        return ViewDataBinding.<ActivityVirtualCallBinding>inflateInternal(inflater, R.layout.activity_virtual_call, null, false, component);
    }

    public static ActivityVirtualCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVirtualCallBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of activity_virtual_call, or the cast fails.
        return (ActivityVirtualCallBinding) bind(component, view, R.layout.activity_virtual_call);
    }
}
