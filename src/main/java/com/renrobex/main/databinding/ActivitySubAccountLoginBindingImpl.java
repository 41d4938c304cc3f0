/*
 * Keeps the sub-account login screen's views in step with a SubAccountLoginViewModel in both
 * directions. executeBindings copies the model's name, password, shopId and loginEnabled fields,
 * and its two commands, into the views. Three InverseBindingListener objects copy typed text back
 * into name, password and shopId. setViewModel, invalidateAll and field changes reported to
 * onFieldChange only record bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the object's lock and updates only the views whose bits are set, and
 * the included toolbar binding is invalidated, checked, given the lifecycle owner and executed
 * alongside this one.
 */
package com.renrobex.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.renrobex.main.BR;
import com.renrobex.main.viewmodel.login.SubAccountLoginViewModel;
import com.pelvaren.architecture.base.binding.command.BindingCommand;
import com.pelvaren.architecture.base.binding.viewadapter.checkbox.ViewAdapter;

public class ActivitySubAccountLoginBindingImpl extends ActivitySubAccountLoginBinding  {

    /**
     * Include table for eight view slots: the include_toolbar layout inside the root view (slot 0)
     * is bound into slot 6, which the constructor casts to IncludeToolbarBinding.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag; the show-password box lands in slot 7 and gets
     * no bound expressions here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {6},
            new int[] {com.renrobex.base.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renrobex.main.R.id.cb_show_password, 7);
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(accountEdit);
            SubAccountLoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> shopId = viewModel.shopId;
                if (shopId != null) {
                    shopId.set(text);
                }
            }
        }
    };
    /**
     * Same write-back, from mboundView1 into viewModel.name, which comes back as bit 0x2.
     */
    public InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(mboundView1);
            SubAccountLoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> name = viewModel.name;
                if (name != null) {
                    name.set(text);
                }
            }
        }
    };
    /**
     * Same write-back, from passwordInput into viewModel.password, which comes back as bit 0x4.
     */
    public InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(passwordInput);
            SubAccountLoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> password = viewModel.password;
                if (password != null) {
                    password.set(text);
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 toolbar, 0x2 name, 0x4 password, 0x8 loginEnabled, 0x10 shopId,
     * 0x20 view model replaced, 0x40 full refresh including text watchers. Read and written only
     * inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Name input from slot 1, fed from viewModel.name; slot 0 above is the root layout.
     */
    @NonNull
    public final com.pelvaren.custom.widget.XEditText mboundView1;

    /**
     * Builds the eight-slot view array from the inflated root using the two tables above, then
     * hands it to the main constructor.
     */
    public ActivitySubAccountLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivitySubAccountLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots used by updateRegistration and onFieldChange (0
        // to 4); the casts hand the parent the views from slots 4, 7, 3, 2, 6 and 5 in its
        // constructor's order.
        super(bindingComponent, root, 5
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[7]
            , (com.pelvaren.custom.widget.XEditText) bindings[3]
            , (com.pelvaren.custom.widget.XEditText) bindings[2]
            , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing each tag removes the marker the layout used to locate that bound view.
        this.protocolCheckBox.setTag(null);
        this.accountEdit.setTag(null);
        // Registers the toolbar as a child binding so it follows this binding's rebind cycle.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.pelvaren.custom.widget.XEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.passwordInput.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        // Queues the first pass; see invalidateAll for why the initial -1 is replaced.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is inside every mask executeBindings tests (0x7e,
                // 0x62, 0x64, 0x68, 0x60, 0x70), so a lone 0x40 still re-reads every field, sets
                // every view and attaches the text watchers.
                mDirtyFlags = 0x40L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own bits under the lock first, then defers to the toolbar, so work
     * queued in either one counts.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout; any other id returns false with nothing
        // stored, so the caller can tell the variable was not accepted.
        if (BR.viewModel == variableId) {
            setViewModel((com.renrobex.main.viewmodel.login.SubAccountLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrobex.main.viewmodel.login.SubAccountLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is inside every model-reading mask, so a new view model re-reads all fields
            // and commands and moves every observable registration onto the new object. A null
            // model leaves every text null, the submit view disabled and both commands null.
            mDirtyFlags |= 0x20L;
        }
        // Lets observers of this binding's viewModel property hear about the swap before the
        // rebind runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar binding shares this binding's lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 1 name, 2
        // password, 3 loginEnabled, 4 shopId, with 0 the toolbar. True means a dirty bit was set
        // and a rebind is wanted; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeUsernameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePasswordField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEnableFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeConfirmField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.renrobex.base.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        // As in each handler below, only BR._all, the id ObservableField and ObservableBoolean
        // report on set, marks the bit; other ids return false and request nothing. No mask in
        // executeBindings is tested for 0x1 alone; the toolbar's own work runs through
        // executeBindingsOn at the end of every pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUsernameField(androidx.databinding.ObservableField<java.lang.String> UsernameField, int fieldId) {
        // Bit 0x2 drives the re-read of viewModel.name and the text of mboundView1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePasswordField(androidx.databinding.ObservableField<java.lang.String> PasswordField, int fieldId) {
        // Bit 0x4 drives the re-read of viewModel.password and the text of passwordInput.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnableFlag(androidx.databinding.ObservableBoolean EnableFlag, int fieldId) {
        // Bit 0x8 drives the re-read of viewModel.loginEnabled and the enabled state of
        // submitText.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeConfirmField(androidx.databinding.ObservableField<java.lang.String> ConfirmField, int fieldId) {
        // Bit 0x10 drives the re-read of viewModel.shopId and the text of accountEdit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during the pass sets fresh
        // bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxUsernameFieldGet = null;
        androidx.databinding.ObservableBoolean EnableFlag = null;
        androidx.databinding.ObservableField<java.lang.String> UsernameField = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxPasswordFieldGet = null;
        com.renrobex.main.viewmodel.login.SubAccountLoginViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> PasswordField = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxConfirmFieldGet = null;
        boolean enableFlagGet = false;
        androidx.databinding.ObservableField<java.lang.String> ConfirmField = null;
        com.pelvaren.architecture.base.binding.command.BindingCommand loginCommand = null;
        BindingCommand<Boolean> AgreeChangedCommand = null;

        // 0x7e is every bit except the toolbar's 0x1, so a toolbar-only change skips all model
        // reads.
        if ((dirtyFlags & 0x7eL) != 0) {
            // Example: the user types a name, giving bit 0x2; 0x2 & 0x62 matches but 0x64, 0x68,
            // 0x60 and 0x70 do not, so only name is re-read and only mboundView1 gets new text.
            if ((dirtyFlags & 0x62L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.name
                    UsernameField = ViewModel.name;
                }
                // Moves slot 1's listener onto the current name field; a null field leaves the
                // slot watching nothing.
                updateRegistration(1, UsernameField);
                if (UsernameField != null) {
                    // read ViewModel.name.get()
                    androidxDatabindingViewDataBindingSafeUnboxUsernameFieldGet = UsernameField.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.password
                    PasswordField = ViewModel.password;
                }
                updateRegistration(2, PasswordField);
                if (PasswordField != null) {
                    // read ViewModel.password.get()
                    androidxDatabindingViewDataBindingSafeUnboxPasswordFieldGet = PasswordField.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.loginEnabled
                    EnableFlag = ViewModel.loginEnabled;
                }
                updateRegistration(3, EnableFlag);
                if (EnableFlag != null) {
                    // read ViewModel.loginEnabled.get()
                    enableFlagGet = EnableFlag.get();
                }
            }
            // Commands are plain fields with no change events, so they are re-read only when the
            // view model changes or on a full refresh (0x60 is 0x20 plus 0x40).
            if ((dirtyFlags & 0x60L) != 0 && ViewModel != null) {
                // read ViewModel.loginCommand
                loginCommand = ViewModel.loginCommand;
                // read ViewModel.agreeChangedCommand
                AgreeChangedCommand = ViewModel.agreeChangedCommand;
            }
            // Slot 4 watches viewModel.shopId, whose text goes into accountEdit.
            if ((dirtyFlags & 0x70L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.shopId
                    ConfirmField = ViewModel.shopId;
                }
                updateRegistration(4, ConfirmField);
                if (ConfirmField != null) {
                    // read ViewModel.shopId.get()
                    androidxDatabindingViewDataBindingSafeUnboxConfirmFieldGet = ConfirmField.get();
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Routes the checkbox's checked changes to agreeChangedCommand and taps on submitText
            // to loginCommand; null commands are passed on as they are.
            ViewAdapter.setCheckedChanged(this.protocolCheckBox, AgreeChangedCommand);
            com.pelvaren.architecture.base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.submitText, loginCommand, false);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountEdit, androidxDatabindingViewDataBindingSafeUnboxConfirmFieldGet);
        }
        // Text watchers are attached only on a full refresh (bit 0x40), not on a plain view-model
        // swap, so each edit box gets its listener once.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxUsernameFieldGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, androidxDatabindingViewDataBindingSafeUnboxPasswordFieldGet);
        }
        // With no view model or no loginEnabled field the value stays false, so submitText is
        // disabled.
        if ((dirtyFlags & 0x68L) != 0) {
            this.submitText.setEnabled(enableFlagGet);
        }
        // Runs the toolbar's pending bindings after this layout's own updates.
        executeBindingsOn(toolbarBinding);
    }
}
