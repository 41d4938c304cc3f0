/*
 * Keeps the password-update screen's views in step with an UpdatePwdViewModel in both directions.
 * executeBindings copies the model's phone, verifyCode, newPassword and submitEnabled fields and
 * its submitCommand into the views. Three InverseBindingListener objects copy typed text back into
 * phone, verifyCode and newPassword. Setting the model, invalidating or a field change only
 * records bits in mDirtyFlags and requests a rebind, and the next executeBindings pass takes and
 * clears those bits and touches only the matching views. The included toolbar binding is
 * invalidated, checked, given the lifecycle owner and executed together with this one.
 */
package com.renrobex.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.renrobex.main.BR;
import com.renrobex.main.viewmodel.main.UpdatePwdViewModel;
import com.pelvaren.architecture.base.binding.viewadapter.view.ViewAdapter;

public class ActivityUpdatePwdBindingImpl extends ActivityUpdatePwdBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Eight view slots; the include_toolbar layout inside the root view (slot 0) is bound into
    // slot 5.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"include_toolbar"},
        new int[] {5},
        new int[] {com.renrobex.base.R.layout.include_toolbar});
    // tv_get_verify_code (slot 6, tvGetCode) and cb_show_password (slot 7, cbHide) are found by id
    // and get no bound expressions here.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.renrobex.main.R.id.tv_get_verify_code, 6);
    sViewsWithIds.put(com.renrobex.main.R.id.cb_show_password, 7);
  }
  // Inverse Binding Event Handlers
  public InverseBindingListener etConfirmandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(etConfirm);
      UpdatePwdViewModel viewModel = mViewModel;
      if (viewModel != null) {
        ObservableField<String> verifyCode = viewModel.verifyCode;
        if (verifyCode != null) {
          verifyCode.set(text);
        }
      }
    }
  };
  /**
   * Same write-back, from mboundView1 into viewModel.phone, which comes back as bit 0x2.
   */
  public InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(mboundView1);
      UpdatePwdViewModel viewModel = mViewModel;
      if (viewModel != null) {
        ObservableField<String> phone = viewModel.phone;
        if (phone != null) {
          phone.set(text);
        }
      }
    }
  };
  /**
   * Same write-back, from oldPasswordInput into viewModel.newPassword, which comes back as bit
   * 0x10.
   */
  public InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(oldPasswordInput);
      UpdatePwdViewModel viewModel = mViewModel;
      if (viewModel != null) {
        ObservableField<String> newPassword = viewModel.newPassword;
        if (newPassword != null) {
          newPassword.set(text);
        }
      }
    }
  };
  /**
   * Pending-change bits: 0x1 toolbar, 0x2 phone, 0x4 submitEnabled, 0x8 verifyCode, 0x10
   * newPassword, 0x20 view model replaced, 0x40 full refresh with watchers; guarded by
   * synchronized(this).
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @NonNull
  public final com.pelvaren.custom.widget.XEditText mboundView1;

  /**
   * Collects the eight view slots from the inflated root using the tables above.
   */
  public ActivityUpdatePwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ActivityUpdatePwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Five observable slots (0 to 4); the parent receives the views from slots 7, 3, 2, 5, 6 and 4
    // in its constructor's order.
    super(bindingComponent, root, 5
        , (android.widget.CheckBox) bindings[7]
        , (com.pelvaren.custom.widget.XEditText) bindings[3]
        , (com.pelvaren.custom.widget.XEditText) bindings[2]
        , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
    );
    // Removes the tag the layout used to locate each bound view.
    this.etConfirm.setTag(null);
    // Makes the toolbar a child binding so it follows this binding's rebind cycle.
    setContainedBinding(this.toolbar);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.pelvaren.custom.widget.XEditText) bindings[1];
    this.mboundView1.setTag(null);
    this.oldPasswordInput.setTag(null);
    this.tvSubmit.setTag(null);
    setRootTag(root);
    // Leaves bit 0x40 pending, which every mask in executeBindings includes, so the first pass
    // sets all views and attaches the watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x40 replaces older bits safely because 0x40 alone already selects every update
      // block.
      mDirtyFlags = 0x40L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own bits first under the lock, then the toolbar's pending work.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id returns false and stores nothing.
    if (BR.viewModel == variableId) {
      setViewModel((com.renrobex.main.viewmodel.main.UpdatePwdViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.renrobex.main.viewmodel.main.UpdatePwdViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x20 lies in every model-reading mask, so a new or null model re-reads every field and
      // command and re-points all observable registrations.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Shares the lifecycle owner with the toolbar binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots follow the updateRegistration calls in executeBindings: 1 phone, 2 submitEnabled, 3
    // verifyCode, 4 newPassword, 0 the toolbar. Returning true asks for a rebind; unknown slots
    // return false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.renrobex.base.databinding.IncludeToolbarBinding) object, fieldId);
      case 1 :
        return onChangeNewPasswordField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeEnableFlag((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeCodeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeOldPasswordField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeToolbar(com.renrobex.base.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
    // Like each handler below, only BR._all, the id ObservableField and ObservableBoolean use on
    // set, marks a bit; bit 0x1 selects no block here, and the toolbar runs through
    // executeBindingsOn instead.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeNewPasswordField(androidx.databinding.ObservableField<java.lang.String> NewPasswordField, int fieldId) {
    // Bit 0x2 marks the phone field shown in mboundView1.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeEnableFlag(androidx.databinding.ObservableBoolean EnableFlag, int fieldId) {
    // Bit 0x4 marks submitEnabled, which drives tvSubmit's enabled state.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeCodeField(androidx.databinding.ObservableField<java.lang.String> CodeField, int fieldId) {
    // Bit 0x8 marks verifyCode, shown in etConfirm.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeOldPasswordField(androidx.databinding.ObservableField<java.lang.String> OldPasswordField, int fieldId) {
    // Bit 0x10 marks newPassword, shown in oldPasswordInput.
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
    // Take and clear the bits under the lock so changes during the pass queue a new one rather
    // than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxNewPasswordFieldGet = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxOldPasswordFieldGet = null;
    androidx.databinding.ObservableField<java.lang.String> OldPasswordField = null;
    androidx.databinding.ObservableField<java.lang.String> NewPasswordField = null;
    com.pelvaren.architecture.base.binding.command.BindingCommand SubmitCommand = null;
    boolean enableFlagGet = false;
    ObservableBoolean EnableFlag = null;
    androidx.databinding.ObservableField<java.lang.String> CodeField = null;
    com.renrobex.main.viewmodel.main.UpdatePwdViewModel ViewModel = mViewModel;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxCodeFieldGet = null;

    // 0x7e covers every bit except the toolbar's, so toolbar-only changes skip the model reads.
    if ((dirtyFlags & 0x7eL) != 0) {
      // Example: a verifyCode edit gives bit 0x8; only 0x68 matches it, so the other blocks are
      // skipped and only etConfirm gets new text.
      if ((dirtyFlags & 0x62L) != 0) {
        if (ViewModel != null) {
          // read ViewModel.phone
          NewPasswordField = ViewModel.phone;
        }
        // Re-points slot 1 at the current phone field, or at nothing when it is null.
        updateRegistration(1, NewPasswordField);
        if (NewPasswordField != null) {
          // read ViewModel.phone.get()
          androidxDatabindingViewDataBindingSafeUnboxNewPasswordFieldGet = NewPasswordField.get();
        }
      }
      if ((dirtyFlags & 0x64L) != 0) {
        if (ViewModel != null) {
          // read ViewModel.submitEnabled
          EnableFlag = ViewModel.submitEnabled;
        }
        updateRegistration(2, EnableFlag);
        if (EnableFlag != null) {
          // read ViewModel.submitEnabled.get()
          enableFlagGet = EnableFlag.get();
        }
      }
      // submitCommand has no change events, so it is read only on a model swap or full refresh
      // (0x60).
      if ((dirtyFlags & 0x60L) != 0 && ViewModel != null) {
        // read ViewModel.submitCommand
        SubmitCommand = ViewModel.submitCommand;
      }
      if ((dirtyFlags & 0x68L) != 0) {
        if (ViewModel != null) {
          // read ViewModel.verifyCode
          CodeField = ViewModel.verifyCode;
        }
        // Slot 3 watches verifyCode for etConfirm.
        updateRegistration(3, CodeField);
        if (CodeField != null) {
          // read ViewModel.verifyCode.get()
          androidxDatabindingViewDataBindingSafeUnboxCodeFieldGet = CodeField.get();
        }
      }
      if ((dirtyFlags & 0x70L) != 0) {
        if (ViewModel != null) {
          // read ViewModel.newPassword
          OldPasswordField = ViewModel.newPassword;
        }
        // Slot 4 watches newPassword for oldPasswordInput.
        updateRegistration(4, OldPasswordField);
        if (OldPasswordField != null) {
          // read ViewModel.newPassword.get()
          androidxDatabindingViewDataBindingSafeUnboxOldPasswordFieldGet = OldPasswordField.get();
        }
      }
    }
    if ((dirtyFlags & 0x68L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etConfirm, androidxDatabindingViewDataBindingSafeUnboxCodeFieldGet);
    }
    // Watchers are attached only under 0x40, so a model swap alone does not add them again.
    if ((dirtyFlags & 0x40L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConfirm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
          , etConfirmandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
          , mboundView1androidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPasswordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
          , mboundView2androidTextAttrChanged);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxNewPasswordFieldGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPasswordInput, androidxDatabindingViewDataBindingSafeUnboxOldPasswordFieldGet);
    }
    // Defaults to false, disabling tvSubmit, when there is no model or no submitEnabled field.
    if ((dirtyFlags & 0x64L) != 0) {
      this.tvSubmit.setEnabled(enableFlagGet);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      // Routes taps on tvSubmit to submitCommand; a null command is passed on as it is.
      ViewAdapter.onClickCommand(this.tvSubmit, SubmitCommand, false);
    }
    // Runs the toolbar's pending bindings last.
    executeBindingsOn(toolbar);
  }
}
