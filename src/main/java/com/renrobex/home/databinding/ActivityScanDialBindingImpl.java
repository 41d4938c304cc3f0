/*
 * Implements the scan-dial binding. Static tables map 21 view slots, the constructor passes the
 * located views up to ActivityScanDialBinding, and a long bit mask records what must be refreshed.
 * setViewModel and change callbacks from the view model's phoneInput and validInput observables,
 * or from the included toolbar, set bits in that mask. executeBindings takes a snapshot of the
 * mask, clears it, re-registers and reads the observables that changed, then updates the phone
 * field text and the submit button's enabled state. Text typed into the phone field flows back the
 * other way through an inverse listener that writes into phoneInput.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.base.R;
import com.renrobex.home.BR;

public class ActivityScanDialBindingImpl extends ActivityScanDialBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the LinearLayout holding include_toolbar_clear, whose binding fills slot 4;
        // slots 0, 2 and 3 are found by tag and slots 5 to 20 by the view ids below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1,
                new String[] {"include_toolbar_clear"},
                new int[] {4}, new int[] {R.layout.include_toolbar_clear});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renrobex.home.R.id.cv_preview, 5);
        sViewsWithIds.put(com.renrobex.home.R.id.fl_overlay, 6);
        sViewsWithIds.put(com.renrobex.home.R.id.iv_scan_tips, 7);
        sViewsWithIds.put(com.renrobex.home.R.id.ll_bottom, 8);
        sViewsWithIds.put(com.renrobex.home.R.id.rl_vip_info, 9);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_vip_title, 10);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_vip_sub_title, 11);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_vip_submit, 12);
        sViewsWithIds.put(com.renrobex.home.R.id.rl_top, 13);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_desc, 14);
        sViewsWithIds.put(com.renrobex.home.R.id.rl_mobile, 15);
        sViewsWithIds.put(com.renrobex.home.R.id.iv_voice, 16);
        sViewsWithIds.put(com.renrobex.home.R.id.iv_delete, 17);
        sViewsWithIds.put(com.renrobex.home.R.id.tv_extension, 18);
        sViewsWithIds.put(com.renrobex.home.R.id.et_rec_extension, 19);
        sViewsWithIds.put(com.renrobex.home.R.id.pmv_photo, 20);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener mobileInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneInput.get()
            //         is viewModel.phoneInput.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mobileInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.renrobex.home.viewmodel.scandial.ScanDialViewModel viewModel = ActivityScanDialBindingImpl.this.viewModel;
            // viewModel.phoneInput != null
            boolean viewModelPhoneInputJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhoneInputJavaLangObjectNull = (viewModel.phoneInput) != (null);
                if (viewModelPhoneInputJavaLangObjectNull) {




                    viewModel.phoneInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityScanDialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 21-entry array by walking the root once; the three-argument
        // constructor then casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityScanDialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local slots: phoneInput at 0, validInput at 1 and the
        // toolbar at 2, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.hjq.shape.view.ShapeButton) bindings[3]
            , (com.pelvaren.scan.widget.ScanView) bindings[5]
            , (android.widget.EditText) bindings[19]
            , (com.renrobex.base.widget.PasteEditText) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (com.renrobex.base.databinding.IncludeToolbarClearBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[8]
            , (com.renrobex.base.widget.PhotoManageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (com.hjq.shape.view.ShapeTextView) bindings[12]
            , (com.hjq.shape.view.ShapeTextView) bindings[10]
            , (com.hjq.shape.view.ShapeButton) bindings[3]
            );
        // submitButton, mobileInput and the two root layouts were located by binding tags, which
        // are cleared here now that their slots are filled.
        this.submitButton.setTag(null);
        this.mobileInput.setTag(null);
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones starting mask with
        // the full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit: it passes every mask tested in executeBindings, so
                // the pass reads both observables and also attaches the text watcher, which no
                // other bit does.
                mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own mask, so a pending toolbar update also counts as
        // pending.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and the cast throws for a value that is not a
        // ScanDialViewModel; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.renrobex.home.viewmodel.scandial.ScanDialViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrobex.home.viewmodel.scandial.ScanDialViewModel ViewModel) {
        // The field is written before the bit is set, so the pass triggered by the rebind request
        // reads the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 alone makes the next pass re-register and re-read both phoneInput and
            // validInput, but it does not re-attach the text watcher.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included toolbar binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0 or 1) or the toolbar's slot (2);
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onToolbarChanged((com.renrobex.base.databinding.IncludeToolbarClearBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> PhoneInput, int fieldId) {
        switch (fieldId) {
            // A whole-object change of phoneInput sets 0x1, which only the 0x19 mask tests, so the
            // next pass rewrites the phone text but leaves the submit button alone.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onEnabledChanged(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        switch (fieldId) {
            // Sets 0x2, which falls inside 0x1a, so only the submit button's enabled state is
            // recomputed.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onToolbarChanged(com.renrobex.base.databinding.IncludeToolbarClearBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Sets 0x4, which no mask in executeBindings tests; the toolbar's change is carried
            // out only by executeBindingsOn on the toolbar.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so bits set while this pass runs stay
            // for a later pass instead of being cleared with this batch.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or an observable is null: null text for the phone
        // field and false for the submit button.
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneInput = null;
        java.lang.String viewModelPhoneInputGet = null;
        androidx.databinding.ObservableBoolean viewModelValidInput = null;
        boolean viewModelValidInputGet = false;
        boolean viewModelJavaLangObjectNull = false;
        // Read once into a local so that a concurrent setViewModel cannot change the model partway
        // through the pass.
        com.renrobex.home.viewmodel.scandial.ScanDialViewModel viewModel = this.viewModel;



        // 0x1b combines phoneInput, validInput, viewModel and full refresh; 0x19 and 0x1a split it
        // per observable. Example: with only 0x2 set, 0x2 & 0x19 is 0 and 0x2 & 0x1a is 0x2, so
        // only validInput is read.
        if ((dirtyFlags & 0x1bL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelPhoneInput = viewModel.phoneInput;
                    }
                    // Points slot 0 at the current phoneInput, so later changes on that instance
                    // reach onTextChanged; with a null model, null is registered.
                    updateRegistration(0, viewModelPhoneInput);


                    if (viewModelJavaLangObjectNull) {
                        if (viewModelPhoneInput != null) {
                            // read viewModel.phoneInput.get()
                            viewModelPhoneInputGet = viewModelPhoneInput.get();
                        }
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelValidInput = viewModel.validInput;
                    }
                    // The same for slot 1 and validInput, whose change callbacks reach
                    // onEnabledChanged.
                    updateRegistration(1, viewModelValidInput);


                    if (viewModelJavaLangObjectNull) {
                        if (viewModelValidInput != null) {
                            // read viewModel.validInput.get()
                            viewModelValidInputGet = viewModelValidInput.get();
                        }
                    }
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs whenever any 0x1a bit is set, even with a null model, in which case the button
            // is disabled.
            this.submitButton.setEnabled(viewModelValidInputGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Writes the model's text into the field; the adapter receives null when the model or
            // phoneInput is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileInput, viewModelPhoneInputGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the full-refresh bit attaches the watcher, so it is installed on the first pass
            // and after invalidateAll, with mobileInputandroidTextAttrChanged as the callback that
            // reports text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileInputandroidTextAttrChanged);
        }
        // Runs the toolbar's pending bindings after this layout's own updates.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneInput
        flag 1 (0x2L): viewModel.validInput
        flag 2 (0x4L): toolbarBinding
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
