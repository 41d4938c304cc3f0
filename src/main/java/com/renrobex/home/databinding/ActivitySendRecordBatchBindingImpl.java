/*
 * Builds the batch record screen's binding by mapping a four-slot array of the inflated tree into
 * ActivitySendRecordBatchBinding. Slot 0 is the root LinearLayout, slot 1 the RecyclerView, slot 2
 * the included toolbar binding, and slot 3 the refresh layout found by its srl_list id. The one
 * bound expression gives list a linear layout manager, and executeBindings applies it only when
 * the full-rebind bit is set. Toolbar changes and invalidation go through the same dirty flags and
 * are passed on to the toolbar binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renrobex.base.R;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.BR;
import com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers;
import com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter;

/**
 * Bit 0x1 marks a BR._all change from the toolbar, and bit 0x2 marks a full rebind. The initial -1
 * keeps every bit set until the first executeBindings.
 */
public class ActivitySendRecordBatchBindingImpl extends ActivitySendRecordBatchBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"include_toolbar"},
        new int[] {2},
        new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    // The list has no entry here: mapBindings finds it by its binding tag, which is why it fills
    // slot 1 and has that tag cleared in the constructor.
    sViewsWithIds.put(com.renrobex.home.R.id.srl_list, 3);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  // state
  public long mDirtyFlags = -1L;

  public ActivitySendRecordBatchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ActivitySendRecordBatchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 stands for the toolbar, reported as local field 0, and here the
    // toolbar sits in slot 2, not slot 1.
    super(bindingComponent, root, 1
        , (IncludeToolbarBinding) bindings[2]
        , (RecyclerView) bindings[1]
        , (SmartRefreshLayout) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.list.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Sets the flags to 2 and schedules the first pass, which applies the layout manager.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared under the lock, so a change reported while bindings run
    // sets new bits for the next pass and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // After construction invalidateAll leaves the flags at 2, and 2 & 0x2 is nonzero, so the
    // layout manager is set. A later toolbar BR._all change leaves them at 1, and 1 & 0x2 is 0, so
    // the manager is not set again.
    if ((dirtyFlags & 0x2L) != 0) {
        ViewAdapter.setLayoutManager(this.list, LayoutManagers.linear());
    }
    executeBindingsOn(toolbar);
  }
}
