/*
 * Links the registration screen's views to a RegisterViewModel in both directions: observable
 * fields flow into three edit texts and an enabled state, and three text watchers write typed text
 * back. Changes set bits in mDirtyFlags, either from setViewModel, from onFieldChange when an
 * observed field reports, or from invalidateAll. executeBindings then takes and clears those bits
 * under the object lock, refreshes only the views whose masks match, and re-registers each
 * observable it reads. The included toolbar binding keeps its own state; this class forwards
 * invalidation, pending checks, lifecycle owner and binding passes to it.
 */
package com.renrobex.main.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.renrobex.main.BR;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    /**
     * The layout is split into 16 slots; the toolbar include inside the root (slot 0) is bound
     * into slot 7 from the include_toolbar layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {7},
            new int[] {com.renrobex.base.R.layout.include_toolbar});
        // Views that carry only an id, with no expression on them, are found by id and placed in
        // slots 8 to 15; slots 1 to 6 hold the views that have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renrobex.main.R.id.ll_mobile, 8);
        sViewsWithIds.put(com.renrobex.main.R.id.ll_verify_code, 9);
        sViewsWithIds.put(com.renrobex.main.R.id.tv_get_verify_code, 10);
        sViewsWithIds.put(com.renrobex.main.R.id.iv_role_kuaidi, 11);
        sViewsWithIds.put(com.renrobex.main.R.id.iv_role_waimai, 12);
        sViewsWithIds.put(com.renrobex.main.R.id.ll_accept_protocol, 13);
        sViewsWithIds.put(com.renrobex.main.R.id.tv_look_protocol_user, 14);
        sViewsWithIds.put(com.renrobex.main.R.id.tv_look_protocol, 15);
    }
    /**
     * Root view, taken from slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.pelvaren.custom.widget.XEditText passwordEdit;
    @NonNull
    public final com.pelvaren.custom.widget.XEditText confirmPasswordEdit;
    /**
     * Inverse binding for inputEditText: it reads the view's current text and stores it in
     * viewModel.phone. It does nothing when either the view model or its phone field is null. It
     * reads mViewModel at the moment of the change, so the watcher follows a swapped view model
     * without being attached again.
     */
    public androidx.databinding.InverseBindingListener accountListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.renrobex.main.viewmodel.login.RegisterViewModel viewModel = mViewModel;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {

                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse binding for passwordEdit: its text is written into viewModel.verifyCode, which is
     * the same field that executeBindings shows in passwordEdit. Null view model or null field
     * means the edit is dropped.
     */
    public androidx.databinding.InverseBindingListener passwordListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode.get()
            //         is viewModel.verifyCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(getPasswordEdit(ActivityRegisterBindingImpl.this));
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.renrobex.main.viewmodel.login.RegisterViewModel viewModel = mViewModel;
            // viewModel.verifyCode != null
            boolean viewModelVerifyCodeJavaLangObjectNull = false;
            // viewModel.verifyCode
            androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelVerifyCode = viewModel.verifyCode;

                viewModelVerifyCodeJavaLangObjectNull = (viewModelVerifyCode) != (null);
                if (viewModelVerifyCodeJavaLangObjectNull) {

                    viewModelVerifyCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse binding for confirmPasswordEdit: its text goes into viewModel.password, matching the
     * field that executeBindings shows in that view.
     */
    public androidx.databinding.InverseBindingListener confirmPasswordListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(getConfirmPasswordEdit(ActivityRegisterBindingImpl.this));
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.renrobex.main.viewmodel.login.RegisterViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Builds the 16-slot view array from the inflated root and hands it to the main constructor.
     */
    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 5 passed up is the number of observable slots, local ids 0 to 4, that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.pelvaren.custom.widget.XEditText) bindings[1]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            );
        // These tags are cleared because they were only needed so that mapBindings could locate
        // the views in slots 1 to 6.
        this.contentLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.inputEditText.setTag(null);
        // Registers the toolbar include as a child binding of this one.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordEdit = (com.pelvaren.custom.widget.XEditText) bindings[2];
        this.passwordEdit.setTag(null);
        this.confirmPasswordEdit = (com.pelvaren.custom.widget.XEditText) bindings[3];
        this.confirmPasswordEdit.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Queues the first full binding pass, so the views get their values even before any view
        // model is set.
        invalidateAll();
    }

    /**
     * Sets only the full-refresh bit 0x40 and clears any other pending bits; the toolbar bit 0x1
     * stays clear because the toolbar binding is invalidated directly on the next line.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit set or the toolbar binding still
     * has bindings waiting.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renrobex.main.viewmodel.login.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before bit 0x20 is set, so the pass that requestRebind schedules reads
     * the new model. Passing null is allowed: the next pass then unregisters every observable and
     * fills the views with null or false.
     */
    @Override
    public void setViewModel(@Nullable com.renrobex.main.viewmodel.login.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The toolbar binding gets the same owner so that its own lifecycle-aware bindings follow this
     * screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id n maps to dirty bit 1 << n; for example, id 3 (password) maps to 0x8. Returning
     * true tells the base class to schedule a rebind, and an unknown id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleToolbar((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubmittable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the four after it set their bit only when fieldId is BR._all; any other
     * property id returns false and triggers no rebind.
     */
    public final boolean onChangeTitleToolbar(com.renrobex.base.databinding.IncludeToolbarBinding TitleToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubmittable(androidx.databinding.ObservableBoolean ViewModelSubmittable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVerifyCode(androidx.databinding.ObservableField<java.lang.String> ViewModelVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the view model once and copies each observable and its value into locals, then applies
     * them to the views. Each group is guarded by a mask that combines its own bit, the view-model
     * bit 0x20 and the full-refresh bit 0x40.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        boolean viewModelSubmittableGet = false;
        com.renrobex.main.viewmodel.login.RegisterViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelSubmittable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelVerifyCodeGet = null;
        com.pelvaren.architecture.base.binding.command.BindingCommand viewModelKdyCommand = null;
        com.pelvaren.architecture.base.binding.command.BindingCommand viewModelWmyCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
        com.pelvaren.architecture.base.binding.command.BindingCommand viewModelSubmitCommand = null;
        java.lang.String viewModelPasswordGet = null;

        // 0x7e covers every bit except the toolbar bit 0x1. For example, dirtyFlags of 0x1 alone
        // skips every read here and only reaches executeBindingsOn.
        if ((dirtyFlags & 0x7eL) != 0) {

                // Example: typing makes phone report, which sets 0x2, and 0x2 & 0x62 is nonzero,
                // so only this read and the inputEditText setText below run. The password group is
                // skipped because 0x2 & 0x68 is zero.
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    // Moves observation of slot 1 onto the current phone field; a null field
                    // unregisters the slot, so a replaced view model's old field stops triggering
                    // rebinds.
                    updateRegistration(1, viewModelPhone);

                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.submittable
                        viewModelSubmittable = viewModel.submittable;
                    }
                    updateRegistration(2, viewModelSubmittable);

                    if (viewModelSubmittable != null) {
                        // read viewModel.submittable.get()
                        viewModelSubmittableGet = viewModelSubmittable.get();
                    }
                }
                // The three commands have no observable slot, so they are re-read only when the
                // view model changes or a full refresh runs.
                if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.kdyCommand
                        viewModelKdyCommand = viewModel.kdyCommand;
                        // read viewModel.wmyCommand
                        viewModelWmyCommand = viewModel.wmyCommand;
                        // read viewModel.submitCommand
                        viewModelSubmitCommand = viewModel.submitCommand;
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(3, viewModelPassword);

                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.verifyCode
                        viewModelVerifyCode = viewModel.verifyCode;
                    }
                    updateRegistration(4, viewModelVerifyCode);

                    if (viewModelVerifyCode != null) {
                        // read viewModel.verifyCode.get()
                        viewModelVerifyCodeGet = viewModelVerifyCode.get();
                    }
                }
        }
        // Click commands are attached to the two role containers and to hintText, which acts as
        // the submit control.
        if ((dirtyFlags & 0x60L) != 0) {

            com.pelvaren.architecture.base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.contentLayout, viewModelKdyCommand, false);
            com.pelvaren.architecture.base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.bottomLayout, viewModelWmyCommand, false);
            com.pelvaren.architecture.base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.hintText, viewModelSubmitCommand, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The library adapter leaves the view alone when the text already matches, so text
            // echoed back from accountListener does not reset the cursor or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, viewModelPhoneGet);
        }
        // The watchers are attached only on a full refresh, which happens on the first pass after
        // construction or invalidateAll. They are not attached again on a view-model swap, because
        // the listeners read mViewModel themselves.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // passwordEdit shows verifyCode, the same field passwordListener writes to.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelVerifyCodeGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordEdit, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Enables the submit view only while viewModel.submittable is true; it is false when
            // the view model or field is null.
            this.hintText.setEnabled(viewModelSubmittableGet);
        }
        // Lets the toolbar binding run its own pending work as part of this pass.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * The inverse listeners reach the two edit fields through these static accessors.
     */
    public static com.pelvaren.custom.widget.XEditText getPasswordEdit(ActivityRegisterBindingImpl binding) {
        return binding.passwordEdit;
    }

    public static com.pelvaren.custom.widget.XEditText getConfirmPasswordEdit(ActivityRegisterBindingImpl binding) {
        return binding.confirmPasswordEdit;
    }

    /**
     * Bit set of pending refreshes, read and written only under synchronized(this). It starts with
     * all bits set, and the constructor's invalidateAll narrows it to 0x40.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.submittable
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel.verifyCode
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
