/*
 * Declares the typed view handles and the bindable view model for the scan-dial layout, plus
 * static factories that inflate or bind that layout through the data binding runtime. Every view
 * field is final and is set once by the constructor, which a concrete subclass calls with views it
 * has already located. setViewModel is left abstract for that subclass. The shorter inflate and
 * bind overloads fill in DataBindingUtil's default component and delegate to the deprecated ones,
 * which call ViewDataBinding and cast the result to this type.
 */
package com.renrobex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.databinding.IncludeToolbarClearBinding;
import com.renrobex.base.widget.PasteEditText;
import com.renrobex.base.widget.PhotoManageView;
import com.renrobex.home.R;
import com.renrobex.home.viewmodel.scandial.ScanDialViewModel;
import com.pelvaren.scan.widget.ScanView;

public abstract class ActivityScanDialBinding extends ViewDataBinding {

    @NonNull
    public final ShapeButton submitButton;

    @NonNull
    public final ScanView scanView;

    @NonNull
    public final EditText recExtensionInput;

    @NonNull
    public final PasteEditText mobileInput;

    @NonNull
    public final FrameLayout overlayLayout;

    /**
     * A binding of the included toolbar layout rather than a single view, so the toolbar's own
     * views and rebinding are reached through it.
     */
    @NonNull
    public final IncludeToolbarClearBinding toolbarBinding;

    @NonNull
    public final ShapeLinearLayout bottomLayout;

    /**
     * Three image views declared together; the constructor takes them as separate parameters in
     * the order delete, scan tips, voice.
     */
    @NonNull
    public final AppCompatImageView deleteIcon, scanTipsIcon, voiceIcon;

    @NonNull
    public final PhotoManageView photoView;

    @NonNull
    public final RelativeLayout mobileLayout, topLayout;

    @NonNull
    public final ShapeRelativeLayout vipInfoLayout;

    @NonNull
    public final ShapeTextView vipSubTitleText, vipSubmitText, vipTitleText;

    @NonNull
    public final TextView descText, extensionText;

    /**
     * Not final and readable through getViewModel; ActivityScanDialBindingImpl writes it in
     * setViewModel, which also flags the model as dirty and requests a rebind.
     */
    @Bindable
    public ScanDialViewModel viewModel;

    @NonNull
    public final ShapeButton callButton;

    /**
     * The parameter order differs from the field order, so a caller must pass views by this list,
     * ending with callButton; _localFieldCount tells ViewDataBinding how many observable slots the
     * subclass uses.
     */
    public ActivityScanDialBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeButton submitButton, ScanView scanView, EditText recExtensionInput, PasteEditText mobileInput,
                                   FrameLayout overlayLayout, IncludeToolbarClearBinding toolbarBinding,
                                   AppCompatImageView deleteIcon, AppCompatImageView scanTipsIcon, AppCompatImageView voiceIcon, ShapeLinearLayout bottomLayout,
                                   PhotoManageView photoView, RelativeLayout mobileLayout, RelativeLayout topLayout,
                                   ShapeRelativeLayout vipInfoLayout, TextView descText, TextView extensionText, ShapeTextView vipSubTitleText, ShapeTextView vipSubmitText, ShapeTextView vipTitleText,
                                   ShapeButton callButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.scanView = scanView;
        this.recExtensionInput = recExtensionInput;
        this.mobileInput = mobileInput;
        this.overlayLayout = overlayLayout;
        this.toolbarBinding = toolbarBinding;
        this.deleteIcon = deleteIcon;
        this.scanTipsIcon = scanTipsIcon;
        this.voiceIcon = voiceIcon;
        this.bottomLayout = bottomLayout;
        this.photoView = photoView;
        this.mobileLayout = mobileLayout;
        this.topLayout = topLayout;
        this.vipInfoLayout = vipInfoLayout;
        this.descText = descText;
        this.extensionText = extensionText;
        this.vipSubTitleText = vipSubTitleText;
        this.vipSubmitText = vipSubmitText;
        this.vipTitleText = vipTitleText;
        this.callButton = callButton;
    }

    @Nullable
    public ScanDialViewModel getViewModel() {
        return viewModel;
    }

    /**
     * ActivityScanDialBindingImpl stores the model, sets its dirty bit and requests a rebind, so
     * phone text and submit state are read from it on the next pass.
     */
    public abstract void setViewModel(@Nullable ScanDialViewModel viewModel);

    @NonNull
    public static ActivityScanDialBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component; the layout is inflated with no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityScanDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToParent, @Nullable Object component) {
        // The runtime chooses which concrete binding to create for activity_scan_dial; the cast
        // assumes that binding extends this type.
        return (ActivityScanDialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_dial,
                root, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityScanDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityScanDialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_dial,
                null, false, component);
    }

    public static ActivityScanDialBinding bind(@NonNull View view) {
        // Binds a view tree of activity_scan_dial that is already inflated instead of creating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityScanDialBinding bind(@NonNull View view,
                                               @Nullable Object component) {
        return (ActivityScanDialBinding) ViewDataBinding.bind(component, view, R.layout.activity_scan_dial);
    }
}
