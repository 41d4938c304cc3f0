/*
 * Builds the mobile send record screen's binding from a four-slot array that mapBindings fills
 * using the static tables. Slot 0 is the root LinearLayout, slot 1 the included toolbar binding,
 * slot 2 the tab layout found by ctl_type, and slot 3 the pager found by vp_list. No expression is
 * bound here, so executeBindings only clears mDirtyFlags and runs the toolbar's bindings.
 * Invalidation, the pending check and the lifecycle owner are all forwarded to the toolbar.
 */
package com.renrobex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.renrobex.base.R;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.BR;
import com.pelvaren.custom.widget.tablayout.CommonTabLayout;

/**
 * Bit 0x1 marks a BR._all change from the toolbar, and bit 0x2 marks a full rebind. The initial -1
 * keeps every bit set until the first executeBindings.
 */
public class ActivitySendRecordMobileBindingImpl extends ActivitySendRecordMobileBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The size 4 matches the slot count given to mapBindings, and the toolbar include inside slot
    // 0 fills slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"include_toolbar"},
        new int[] {1},
        new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    // The imported R belongs to the base module, so this module's ids are written out in full.
    sViewsWithIds.put(com.renrobex.home.R.id.ctl_type, 2);
    sViewsWithIds.put(com.renrobex.home.R.id.vp_list, 3);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  // state
  public long mDirtyFlags = -1L;

  public ActivitySendRecordMobileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ActivitySendRecordMobileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 stands for the toolbar, which reaches onFieldChange as local
    // field 0.
    super(bindingComponent, root, 1
        , (CommonTabLayout) bindings[2]
        , (IncludeToolbarBinding) bindings[1]
        , (ViewPager2) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Sets the flags to 2 and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    // Invalidates the toolbar as well, so its own bindings run again on the next pass.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A clean parent still reports pending work while the toolbar has bindings left to run.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and returns true for any variableId.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((IncludeToolbarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onToolbarChanged(IncludeToolbarBinding toolbar, int fieldId) {
    // Only BR._all marks this binding dirty. Other toolbar field ids return false and leave the flags
    // unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
        // The OR keeps a pending 0x2 full-rebind bit if one is already set.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The flags are cleared without being read, because no binding here depends on which bit was
      // set.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
