/*
 * Binds the login screen's views to a LoginViewModel in two directions. setViewModel or
 * invalidateAll marks bits in mDirtyFlags and asks for a rebind. executeBindings then copies the
 * model's observable phone, switch text, login-enabled flag, password and verification code, plus
 * its commands, onto the views. It registers those five observables as local slots 0 to 4, so a
 * change in any of them returns through onFieldChange, sets that slot's bit and triggers another
 * rebind. Three InverseBindingListener objects, installed as text watchers on a full bind, write
 * edited text from the phone, password and code inputs back into the model.
 */
package com.renrobex.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.renrobex.main.BR;
import com.renrobex.main.R;
import com.pelvaren.architecture.base.binding.viewadapter.checkbox.ViewAdapter;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to binding-array slots 9 to 22 for views that are reached by id. Slots 0 to 8
     * hold the nine views whose tags the constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_reg, 9);
        viewIdMap.put(R.id.include_tv_title, 10);
        viewIdMap.put(R.id.cl_sub_login, 11);
        viewIdMap.put(R.id.iv_icon, 12);
        viewIdMap.put(R.id.ll_login_verify_code, 13);
        viewIdMap.put(R.id.tv_get_verify_code, 14);
        viewIdMap.put(R.id.ll_login_password, 15);
        viewIdMap.put(R.id.cb_show_password, 16);
        viewIdMap.put(R.id.tv_forget_pwd, 17);
        viewIdMap.put(R.id.rl_login_verify_code_and_wx, 18);
        viewIdMap.put(R.id.ll_accept_protocol, 19);
        viewIdMap.put(R.id.tv_look_protocol_user, 20);
        viewIdMap.put(R.id.tv_look_protocol, 21);
        viewIdMap.put(R.id.ll_login_wx, 22);
    }

    /**
     * Views taken from slots 0, 6, 7 and 8 that are kept in this class rather than passed to the
     * parent constructor.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout3;
    @NonNull
    public final android.widget.Button loginButton2;
    @NonNull
    public final android.widget.Button registerButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeImage;
    /**
     * Called when phoneInput's text changes; reads mViewModel at call time, so it keeps working
     * after a later setViewModel without being reinstalled.
     */
    public InverseBindingListener phoneChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel
            com.renrobex.main.viewmodel.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;


            // When the view model or its phone field is null, the typed text is dropped and
            // nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    // Setting the field notifies its observers, which comes back through
                    // onFieldChange as a dirty bit and a rebind that writes the same text to the
                    // view again.
                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as phoneChangeListener, writing passwordInput's text into viewModel.password;
     * null model or field drops the text.
     */
    public InverseBindingListener passwordChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            com.renrobex.main.viewmodel.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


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
     * Same pattern again, writing codeInput's text into viewModel.verifyCode.
     */
    public InverseBindingListener codeChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode.get()
            //         is viewModel.verifyCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            // localize variables for thread safety
            // viewModel
            com.renrobex.main.viewmodel.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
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

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 23 slots: 9 tagged views plus the 14
        // ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includedLayouts, viewIdMap));
    }
    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots, matching registration ids 0 to 4 used in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.pelvaren.custom.widget.XEditText) bindings[1]
            , (com.pelvaren.custom.widget.XEditText) bindings[3]
            , (com.pelvaren.custom.widget.XEditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Tags were only needed by mapBindings to locate views; they are cleared once the views
        // are held in fields.
        this.rememberCheckBox.setTag(null);
        this.phoneInput.setTag(null);
        this.passwordInput.setTag(null);
        this.codeInput.setTag(null);
        this.rootLayout3 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.loginButton2 = (android.widget.Button) bindings[6];
        this.loginButton2.setTag(null);
        this.registerButton = (android.widget.Button) bindings[7];
        this.registerButton.setTag(null);
        this.closeImage = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.closeImage.setTag(null);
        this.loginButton.setTag(null);
        setRootTag(root);
        // Sets only bit 0x40, so the first executeBindings reads every value and installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x40 alone is enough because every mask tested in
                // executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.renrobex.main.viewmodel.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrobex.main.viewmodel.login.LoginViewModel ViewModel) {
        // The reference is stored before bit 0x20 is set. That bit is in every mask except the
        // watcher check, so the next bind re-reads all values from the new model and re-registers
        // slots 0 to 4 against its fields, but does not reinstall the watchers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and case n ends up setting bit
        // 1<<n. For example, slot 3, registered on viewModel.password, sets 0x8. Unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onPhoneFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onPasswordFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onObservableBooleanChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onCodeFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onAgreementFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onPhoneFieldChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        // Only BR._all, the id reported for a whole-value change of an ObservableField, marks the
        // slot dirty. Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for slot 1, which executeBindings registers on viewModel.switchText; bit 0x2 drives
     * loginButton2's text.
     */
    public final boolean onPasswordFieldChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for slot 2, viewModel.loginEnabled; bit 0x4 drives loginButton's enabled state.
     */
    public final boolean onObservableBooleanChanged(androidx.databinding.ObservableBoolean ViewModelLoginEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for slot 3, which executeBindings registers on viewModel.password; bit 0x8 drives
     * passwordInput's text.
     */
    public final boolean onCodeFieldChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for slot 4, which executeBindings registers on viewModel.verifyCode; bit 0x10 drives
     * codeInput's text.
     */
    public final boolean onAgreementFieldChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelAgreeText, int fieldId) {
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
        // Flags are copied and cleared under the lock in one step, so a change that arrives during
        // this pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSwitchText = null;
        boolean viewModelLoginEnabled = false;
        com.pelvaren.architecture.base.binding.command.BindingCommand viewModelWxCommand = null;
        java.lang.String viewModelVerifyCodeGet = null;
        com.pelvaren.architecture.base.binding.command.BindingCommand<Boolean> viewModelAgreeCommand = null;
        com.pelvaren.architecture.base.binding.command.BindingCommand viewModelSwitchCommand = null;
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelPasswordGet = null;
        com.renrobex.main.viewmodel.login.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSwitchText1 = null;
        androidx.databinding.ObservableBoolean viewModelLoginEnabled1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;

        // The read phase below gathers values per dirty group, and the later checks apply them.
        // For example, a phone edit sets only 0x1, so only the 0x61 group reads and only
        // phoneInput's text is set.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                // This runs even when viewModelPhone is null, so a missing field leaves slot 0
                // with nothing observed rather than with an old model's field.
                updateRegistration(0, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            // The commands are plain fields that are not observed, so they refresh only when bit
            // 0x20 or 0x40 is set.
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.switchCommand
                    viewModelSwitchCommand = viewModel.switchCommand;
                    // read viewModel.agreeCommand
                    viewModelAgreeCommand = viewModel.agreeCommand;
                    // read viewModel.wxCommand
                    viewModelWxCommand = viewModel.wxCommand;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.switchText
                    viewModelSwitchText1 = viewModel.switchText;
                }
                updateRegistration(1, viewModelSwitchText1);


                if (viewModelSwitchText1 != null) {
                    // read viewModel.switchText.get()
                    viewModelSwitchText = viewModelSwitchText1.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loginEnabled
                    viewModelLoginEnabled1 = viewModel.loginEnabled;
                }
                updateRegistration(2, viewModelLoginEnabled1);


                if (viewModelLoginEnabled1 != null) {
                    // read viewModel.loginEnabled.get()
                    viewModelLoginEnabled = viewModelLoginEnabled1.get();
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
        // Apply phase. Each block uses the same mask as its read group, so values left at their
        // null or false defaults are written only when that group ran.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.loginButton.setEnabled(viewModelLoginEnabled);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // rememberCheckBox's checked changes go to agreeCommand. loginButton2 runs
            // switchCommand, while registerButton and closeImage both run wxCommand.
            ViewAdapter.setCheckedChanged(this.rememberCheckBox, viewModelAgreeCommand);
            com.pelvaren.architecture.base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.loginButton2, viewModelSwitchCommand, false);
            com.pelvaren.architecture.base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.registerButton, viewModelWxCommand, false);
            com.pelvaren.architecture.base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.closeImage, viewModelWxCommand, false);
        }
        // Only a full invalidation installs the watchers; setViewModel alone does not. The
        // listeners resolve mViewModel when they fire.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeChangeListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelVerifyCodeGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginButton2, viewModelSwitchText);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll replaces the value with 0x40.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.switchText
        flag 2 (0x4L): viewModel.loginEnabled
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel.verifyCode
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
