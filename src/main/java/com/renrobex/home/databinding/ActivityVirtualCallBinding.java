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
     * Views are passed by position in an order unlike the field order. Several neighbours share a
     * type: two CompleteXEditText, two FrameLayout, two ShapeTextView and many TextView. A swapped
     * argument still compiles and silently binds the wrong view.
     */
    public ActivityVirtualCallBinding(Object _bindingComponent, View _root, int _localFieldCount, ScanView scanView, CompleteXEditText extendNoEdit, CompleteXEditText mobileEdit, FrameLayout overlayLayout, FrameLayout rightLayout, IncludeToolbarClearBinding toolbar, AppCompatImageView voiceImage, LinearLayout shelfNoLayout, ShapeFrameLayout listLayout, RecyclerView recyclerView, TextView confirmText, TextView importText, TextView numberNoText, ShapeTextView saveView, TextView sendNoModeText, TextView shelfNoText, ShapeTextView submitView, TextView tipsText, TextView totalText) {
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
