/*
 * Builds the scan screen's binding by locating views in the inflated tree and handing them to
 * ActivityScanMobileBinding. mapBindings fills a five-slot array using the static include and id
 * tables: slot 0 is the root LinearLayout, slot 1 the toolbar binding, and slots 2 to 4 the
 * preview, tips and overlay views. No expression is bound here, so a rebind only clears
 * mDirtyFlags and runs the toolbar's pending bindings. Invalidation, the pending check and the
 * lifecycle owner are all passed down to the toolbar as well.
 */
package com.renrobex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renrobex.base.R;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.BR;
import com.pelvaren.scan.widget.ScanView;

/**
 * mDirtyFlags bit 0x1 marks a BR._all change reported by the toolbar, and bit 0x2 marks a full
 * rebind. Its initial -1 sets every bit, so bindings are pending until the first executeBindings.
 */
public class ActivityScanMobileBindingImpl extends ActivityScanMobileBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The size 5 matches the slot count given to mapBindings, and the include sits inside slot 0
    // and fills slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"include_toolbar"},
        new int[] {1},
        new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    // The imported R belongs to the base module, so this module's ids are written out in full.
    sViewsWithIds.put(com.renrobex.home.R.id.cv_preview, 2);
    sViewsWithIds.put(com.renrobex.home.R.id.tv_tips, 3);
    sViewsWithIds.put(com.renrobex.home.R.id.fl_overlay, 4);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  // state
  public long mDirtyFlags = -1L;

  public ActivityScanMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ActivityScanMobileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 stands for the toolbar, which reaches onFieldChange as local
    // field 0. Each index cast here must match a slot set in the static tables.
    super(bindingComponent, root, 1
        , (ScanView) bindings[2]
        , (FrameLayout) bindings[4]
        , (IncludeToolbarBinding) bindings[1]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the included toolbar binding as a child of this one.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Marks everything dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier flags, including the initial -1, with the single full-rebind bit.
        mDirtyFlags = 2L;
    }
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
