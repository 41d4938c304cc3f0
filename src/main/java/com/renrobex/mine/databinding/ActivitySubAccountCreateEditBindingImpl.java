/*
 * Concrete binding for the create/edit layout. It locates 21 view slots in the inflated tree,
 * keeps two text fields in two-way sync with the view model and enables the submit button from it.
 * Observable fields of the model are registered in local slots; a change sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later clears those bits and refreshes only the views tied
 * to them. Text typed into etMobile and etUsername flows back through two InverseBindingListener
 * objects into viewModel.password and viewModel.accountName. The included toolbar binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.renrobex.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.R;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.mine.BR;
import com.renrobex.mine.viewmodel.account.SubAccountViewModel;
import com.pelvaren.custom.widget.XEditText;

public class ActivitySubAccountCreateEditBindingImpl extends ActivitySubAccountCreateEditBinding  {

    /**
     * Slot 0, the root, contains one include, include_toolbar, whose binding lands in slot 4. The
     * size 21 covers slots 0 to 20.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {4},
            new int[] {R.layout.include_toolbar});
        // Views looked up by id get slots 5 to 20. Slots 1 to 3 (etUsername, etMobile, tvSubmit)
        // carry binding expressions and are found through their binding tags instead; the
        // constructor clears those tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renrobex.mine.R.id.ll_add, 5);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_mobile, 6);
        sViewsWithIds.put(com.renrobex.mine.R.id.et_nick_name, 7);
        sViewsWithIds.put(com.renrobex.mine.R.id.ll_edit, 8);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_username, 9);
        sViewsWithIds.put(com.renrobex.mine.R.id.ll_share_all, 10);
        sViewsWithIds.put(com.renrobex.mine.R.id.ll_share_not, 11);
        sViewsWithIds.put(com.renrobex.mine.R.id.rl_share_not_template, 12);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_icon_1, 13);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_share_not_template, 14);
        sViewsWithIds.put(com.renrobex.mine.R.id.rl_share_not_send, 15);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_icon_2, 16);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_share_not_send, 17);
        sViewsWithIds.put(com.renrobex.mine.R.id.rl_share_not_photo, 18);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_icon_3, 19);
        sViewsWithIds.put(com.renrobex.mine.R.id.tv_share_not_photo, 20);
    }
    /**
     * The LinearLayout from slot 0; its tag is cleared in the constructor.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Installed as etMobile's text watcher, it copies the current text into viewModel.password on
     * every change. If the model or its password field is null, the edit is dropped. Setting the
     * field fires onChangeViewModelPassword, which sets 0x8 and rebinds etMobile.
     * TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so the
     * round trip stops there.
     */
    public InverseBindingListener etMobileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etMobile);
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            SubAccountViewModel viewModel = mViewModel;
            // viewModel.password
            ObservableField<String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for etUsername and viewModel.accountName. A value set here marks flag 0x1,
     * which writes the same text back to etUsername.
     */
    public InverseBindingListener etUsernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.accountName.get()
            //         is viewModel.accountName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etUsername);
            // viewModel.accountName
            ObservableField<String> viewModelAccountName = null;
            // viewModel
            SubAccountViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.accountName != null
            boolean viewModelAccountNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAccountName = viewModel.accountName;

                viewModelAccountNameJavaLangObjectNull = (viewModelAccountName) != (null);
                if (viewModelAccountNameJavaLangObjectNull) {




                    viewModelAccountName.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root once and fills a 21-element array by slot index, using sIncludes
     * for the toolbar and sViewsWithIds for id lookups.
     */
    public ActivitySubAccountCreateEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivitySubAccountCreateEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local field count, matching the four slots handled in onFieldChange.
        // Each view goes in twice, once per field name; for example, bindings[7] becomes both
        // etNickName and accountInput.
        super(bindingComponent, root, 4
            , (XEditText) bindings[7]
            , (XEditText) bindings[2]
            , (XEditText) bindings[1]
            , (IncludeToolbarBinding) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[6]
            , (TextView) bindings[20]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            , (ShapeTextView) bindings[3]
            , (TextView) bindings[9]
            , (IncludeToolbarBinding) bindings[4]
            , (ShapeTextView) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[18]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (XEditText) bindings[7]
            );
        // Clears the binding tags that mapBindings used to find these views. setRootTag then
        // records this binding on the root view.
        this.etMobile.setTag(null);
        this.etUsername.setTag(null);
        // Makes this binding the container of the toolbar binding, so the toolbar is executed from
        // here through executeBindingsOn.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x20 and schedules the first
        // binding pass.
        invalidateAll();
    }

    /**
     * 0x20 falls inside every mask that executeBindings tests (0x3d, 0x31, 0x34, 0x38 and 0x20). A
     * full invalidate therefore re-reads all three observables, rewrites every bound view and
     * installs the text watchers; the toolbar is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while any bit of this binding is set or the included toolbar still has pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Only BR.viewModel is accepted, and its value is cast to SubAccountViewModel. Any other id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SubAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 falls inside masks 0x31, 0x34 and 0x38, so the next pass re-reads accountName,
     * canSubmit and password from the new model and moves each registration to the new
     * observables. notifyPropertyChanged lets observers of this binding's viewModel property see
     * the swap.
     */
    @Override
    public void setViewModel(@Nullable SubAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the toolbar so both bindings observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number given to updateRegistration: 0 accountName, 1 toolbar, 2
     * canSubmit, 3 password. A true return makes the base class request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccountName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCanSubmit((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id an ObservableField or ObservableBoolean reports when its
     * value is set. Any other id returns false and triggers no rebind.
     */
    public final boolean onChangeViewModelAccountName(ObservableField<String> ViewModelAccountName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCanSubmit(ObservableBoolean ViewModelCanSubmit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are taken and cleared under the lock first, so a change that arrives during this
     * pass sets fresh bits for the next pass instead of being lost. Example: after a typed
     * password only 0x8 is set. 0x3d & 0x8 and 0x38 & 0x8 are non-zero while 0x31 & 0x8 and 0x34 &
     * 0x8 are zero, so only password is read and only etMobile is written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelAccountNameGet = null;
        String viewModelPasswordGet = null;
        ObservableField<String> viewModelPassword = null;
        boolean viewModelCanSubmitGet = false;
        ObservableField<String> viewModelAccountName = null;
        ObservableBoolean viewModelCanSubmit = null;
        SubAccountViewModel viewModel = mViewModel;

        // 0x3d is the union of the three read masks below, leaving out only the toolbar bit 0x2.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountName
                        viewModelAccountName = viewModel.accountName;
                    }
                    // Registration runs even when the field is null, which removes the listener
                    // from any field registered earlier in slot 0.
                    updateRegistration(0, viewModelAccountName);


                    if (viewModelAccountName != null) {
                        // read viewModel.accountName.get()
                        viewModelAccountNameGet = viewModelAccountName.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canSubmit
                        viewModelCanSubmit = viewModel.canSubmit;
                    }
                    updateRegistration(2, viewModelCanSubmit);


                    // With no model or no canSubmit field the value stays false, and the submit
                    // button is disabled.
                    if (viewModelCanSubmit != null) {
                        // read viewModel.canSubmit.get()
                        viewModelCanSubmitGet = viewModelCanSubmit.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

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
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.etMobile, viewModelPasswordGet);
        }
        // The watchers are attached only on a full pass (0x20), not each time a value changes.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etMobile, null, null, null, etMobileandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etUsername, null, null, null, etUsernameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.etUsername, viewModelAccountNameGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.tvSubmit.setEnabled(viewModelCanSubmitGet);
        }
        // Runs the toolbar's pending bindings after this layout's own views are updated.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.accountName
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.canSubmit
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
