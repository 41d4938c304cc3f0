/*
 * Declares the view handles of the scan-dial VIP layout and static factories that inflate or bind
 * it through the data binding runtime. The constructor stores views that a concrete subclass has
 * already located. The overloads without a component fill in DataBindingUtil's default before
 * delegating to the deprecated ones, which cast the runtime's result to this type. No bindable
 * variable is declared.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActivityScanDialVipBinding extends ViewDataBinding {

    @NonNull
    public final IncludeToolbarClearBinding toolbarBinding;

    /**
     * Two radio buttons that the constructor receives right after the toolbar binding, in the
     * order declared here.
     */
    @NonNull
    public final ShapeRadioButton alipayRadio, wxRadio;

    @NonNull
    public final ShapeTextView submitText;

    @NonNull
    public final RadioGroup payWayGroup;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Three text views; the constructor takes buyDescText and readProtocolText before submitText
     * and vipTimeText last, so callers must follow the parameter order, not this one.
     */
    @NonNull
    public final TextView buyDescText, readProtocolText, vipTimeText;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass uses.
     */
    public ActivityScanDialVipBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeToolbarClearBinding toolbarBinding, ShapeRadioButton alipayRadio, ShapeRadioButton wxRadio,
                                      RadioGroup payWayGroup, RecyclerView recyclerView, TextView buyDescText, TextView readProtocolText,
                                      ShapeTextView submitText, TextView vipTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.alipayRadio = alipayRadio;
        this.wxRadio = wxRadio;
        this.payWayGroup = payWayGroup;
        this.recyclerView = recyclerView;
        this.buyDescText = buyDescText;
        this.readProtocolText = readProtocolText;
        this.submitText = submitText;
        this.vipTimeText = vipTimeText;
    }

    @NonNull
    public static ActivityScanDialVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, not attached, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanDialVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityScanDialVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToParent, @Nullable Object component) {
        // The cast assumes the runtime creates a subclass of this type for activity_scan_dial_vip.
        return (ActivityScanDialVipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_dial_vip,
                root, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityScanDialVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityScanDialVipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_dial_vip,
                null, false, component);
    }

    public static ActivityScanDialVipBinding bind(@NonNull View view) {
        // Binds a view tree that is already inflated rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityScanDialVipBinding bind(@NonNull View view,
                                                  @Nullable Object component) {
        return (ActivityScanDialVipBinding) ViewDataBinding.bind(component, view, R.layout.activity_scan_dial_vip);
    }
}
