/*
 * Keeps the improve-info screen in sync with an `ImproveInfoViewModel` using a five-bit dirty
 * mask. Setters and observable callbacks set bits and request a rebind, and `executeBindings`
 * clears the mask under lock and then updates only the views whose bits are set. The layout binds
 * three click commands, a name edit box with two-way text and the next button's enabled state. The
 * name box writes back into `viewModel.name` through an inverse listener. The included toolbar is
 * a nested binding, and its pending state, invalidation, lifecycle owner and execution are
 * forwarded to it.
 */
package com.renrobex.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.renrobex.base.R;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.main.BR;
import com.renrobex.main.viewmodel.login.ImproveInfoViewModel;
import com.pelvaren.architecture.base.binding.command.BindingCommand;
import com.pelvaren.architecture.base.binding.viewadapter.view.ViewAdapter;
import com.pelvaren.custom.widget.XEditText;

public class ActivityImproveInfoBindingImpl extends ActivityImproveInfoBinding {

    /**
     * Describes how the inflated tree maps into the `bindings` array. Slot 5 holds the toolbar
     * include found under root slot 0. Slots 6 and 7 are the two icons found by view id rather
     * than by tag.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    // writes the edited text back into the view model's name field
    public InverseBindingListener inputViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nameVal = TextViewBindingAdapter.getTextString(mboundView1);
            ImproveInfoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelName = viewModel.name;
                if (viewModelName != null) {
                    viewModelName.set(nameVal);
                }
            }
        }
    };
    /**
     * Bit meanings: 0x1 is the toolbar, 0x2 `viewModel.submittable`, 0x4 `viewModel.name`, 0x8 the
     * `viewModel` variable itself, and 0x10 a full invalidation. The initial value is -1, all bits
     * set, until `invalidateAll` in the constructor overwrites it with 0x10.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final XEditText mboundView1;

    static {
        // The include layout id comes from the imported base-module `R`. Local view ids are fully
        // qualified with the main module's `R`.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{5}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renrobex.main.R.id.iv_role_kuaidi, 6);
        sViewsWithIds.put(com.renrobex.main.R.id.iv_role_waimai, 7);
    }

    public ActivityImproveInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * The array holds 8 slots: 0 is the root `LinearLayout`, 1 the name edit box, 2 and 3 the role
     * panels, 4 the next button, 5 the toolbar binding, and 6 and 7 the icons. The count of 3
     * covers local fields 0 (toolbar), 1 (submittable) and 2 (name).
     */
    public ActivityImproveInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (IncludeToolbarBinding) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[7]
                , (TextView) bindings[4]
        );
        // Tags used only to locate views during mapping are cleared, so that they no longer look
        // like layout tags. The root is then tagged with this binding.
        this.kuaidiRoleLayout.setTag(null);
        this.waimaiRoleLayout.setTag(null);
        setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (XEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // Forces a first full bind, including installing the text watcher that only the 0x10 bit
        // triggers.
        invalidateAll();
    }

    /**
     * Own dirty bits are read under lock, then the toolbar is asked, so a pending toolbar update
     * alone still reports true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
     * Sets bit 0x8, which re-reads the commands, the submittable flag and the name in
     * `executeBindings`. Passing null clears the commands and the text and disables the button.
     */
    @Override
    public void setViewModel(@Nullable ImproveInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ImproveInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Routes observable callbacks by the local field slot used in `updateRegistration`. Each
     * handler only marks its bit when the change id is `BR._all`, and ignores any other id.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
            case 1:
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

  public final boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImproveInfoViewModel viewModel = mViewModel;
        BindingCommand viewModelKdyCommand = null;
        BindingCommand viewModelWmyCommand = null;
        BindingCommand viewModelSubmitCommand = null;
        boolean viewModelEnabledGet = false;
        String viewModelNameGet = null;

        // 0x1e is every bit except the toolbar's. Example: after `name.set(...)`, flags are 0x4,
        // so only the 0x1c branch runs and only the edit text is reset. After `setViewModel`,
        // flags are 0x8 and all three branches run.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelKdyCommand = viewModel.kdyCommand;
                viewModelWmyCommand = viewModel.wmyCommand;
                viewModelSubmitCommand = viewModel.submitCommand;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableBoolean viewModelEnabled = null;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.submittable;
                }
                // Moves the slot-1 listener to the current view model's observable, or drops it
                // when the view model or field is null. Later changes then arrive as bit 0x2.
                updateRegistration(1, viewModelEnabled);
                if (viewModelEnabled != null) {
                    viewModelEnabledGet = viewModelEnabled.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                }
                updateRegistration(2, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewAdapter.onClickCommand(this.kuaidiRoleLayout, viewModelKdyCommand, false);
            ViewAdapter.onClickCommand(this.waimaiRoleLayout, viewModelWmyCommand, false);
            ViewAdapter.onClickCommand(this.nextButton, viewModelSubmitCommand, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
        }
        // The watcher is attached only on full invalidation, since it reads `mViewModel` when it
        // fires and stays valid across view-model changes.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, inputViewandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.nextButton.setEnabled(viewModelEnabledGet);
        }
        // Runs the nested toolbar binding after this one's views have been updated.
        executeBindingsOn(toolbar);
    }
}
