/*
 * Concrete binding for activity_customer_grouped. The static tables hang three includes under the
 * root, content and empty-container views and map srl_list to slot 8. The View constructor fills a
 * nine-slot array with mapBindings, passes it to the base constructor and registers the three
 * child bindings. Dirty bits 0x1, 0x2 and 0x4 record whole-object changes of the empty, toolbar
 * and bottom-total includes, and bit 0x8 requests the RecyclerView's linear layout manager.
 * executeBindings snapshots and clears the bits under synchronized(this), installs the layout
 * manager only when 0x8 was set, then runs each child binding.
 */
package com.renrobex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renrobex.base.R;
import com.renrobex.base.databinding.IncludeBottomTotalBinding;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.BR;
import com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers;
import com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter;
import com.pelvaren.custom.widget.draggable.DragView;

public class ActivityCustomerGroupedBindingImpl extends ActivityCustomerGroupedBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout emptyContainer;

  static {
    // Nine slots: 0 root LinearLayout, 1 contentLayout, 2 emptyContainer, 3 recyclerView, 4
    // dragView, 5 toolbar, 6 empty-state include, 7 bottom total, 8 refresh layout. The count must
    // match the 9 given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The first argument of setIncludes is the parent slot: the toolbar sits under slot 0, the
    // bottom bar under slot 1 and the empty-state layout under slot 2. The toolbar and bottom bar
    // layouts come from the imported base R, the empty layout from the home R.
    sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {5}, new int[] {R.layout.include_toolbar});
    sIncludes.setIncludes(1, new String[] {"include_bottom_total"}, new int[] {7}, new int[] {R.layout.include_bottom_total});
    sIncludes.setIncludes(2, new String[] {"include_customer_empty"}, new int[] {6},
        new int[] {com.renrobex.home.R.layout.include_customer_empty});
    sViewsWithIds = new SparseIntArray();
    // srl_list is the only view in this id table; it fills slot 8.
    sViewsWithIds.put(com.renrobex.home.R.id.srl_list, 8);
  }

  public ActivityCustomerGroupedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A single tree walk fills the Object[9] that the next constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public ActivityCustomerGroupedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 observable slots, one per include (localFieldIds 0 to 2). addButton, batchBar, emptyLayout
    // and titleBar reuse array entries 4, 7, 6 and 5, the same entries given to dragView,
    // bottomTotal, emptyView and toolbar.
    super(bindingComponent, root, 3
        , (DragView) bindings[4]
        , (IncludeToolbarBinding) bindings[5]
        , (IncludeCustomerEmptyBinding) bindings[6]
        , (IncludeBottomTotalBinding) bindings[7]
        , (RecyclerView) bindings[3]
        , (SmartRefreshLayout) bindings[8]
        , (com.pelvaren.custom.widget.draggable.DragView) bindings[4]
        , (com.renrobex.base.databinding.IncludeBottomTotalBinding) bindings[7]
        , (com.renrobex.home.databinding.IncludeCustomerEmptyBinding) bindings[6]
        , (com.renrobex.base.databinding.IncludeToolbarBinding) bindings[5]
        );
    // Clears a tag used only to locate the view while mapping; the root is tagged with this
    // binding later by setRootTag.
    this.dragView.setTag(null);
    // Each include becomes a child binding so that its rebinding is driven from this binding.
    setContainedBinding(this.toolbar);
    setContainedBinding(this.emptyView);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.emptyContainer = (FrameLayout) bindings[2];
    this.emptyContainer.setTag(null);
    setContainedBinding(this.bottomTotal);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets exactly bit 0x8 and replaces the all-ones initial value, so the first pass applies
      // LayoutManagers.linear(). The includes are invalidated separately below.
      mDirtyFlags = 8;
    }
    toolbar.invalidateAll();
    emptyView.invalidateAll();
    bottomTotal.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked in the order toolbar, emptyView, bottomTotal, stopping at the first child with
    // pending work. These checks are reached only when this binding's own flags are 0.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    if (emptyView.hasPendingBindings()) {
      return true;
    }
    if (bottomTotal.hasPendingBindings()) {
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
    // All three includes get the same lifecycle owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    emptyView.setLifecycleOwner(lifecycleOwner);
    bottomTotal.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids do not follow field order: 0 is the empty-state include, 1 the toolbar, 2
    // the bottom total. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeEmpty((IncludeCustomerEmptyBinding) object, fieldId);
      case 1 :
        return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
      case 2 :
        return onChangeBottomTotal((IncludeBottomTotalBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeEmpty(IncludeCustomerEmptyBinding Empty, int fieldId) {
    // Only BR._all counts. For example, flags 0 become 0x1 and returning true requests a rebind; a
    // single-property id returns false and leaves the flags unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
    // Same rule as onChangeEmpty, using bit 0x2.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeBottomTotal(IncludeBottomTotalBinding BottomTotal, int fieldId) {
    // Same rule again, using bit 0x4.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot, then clear under the lock, so changes arriving during the pass set fresh bits
      // for the next pass instead of being erased.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after construction the snapshot is 0x8, so the linear layout manager is installed.
    // A later toolbar change gives 0x2, and 0x2 & 0x8 is 0, so the layout manager is left as it
    // is.
    if ((dirtyFlags & 0x8L) != 0) {
      ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
    }
    // The children run every pass whatever bits were set; the include bits only serve to trigger
    // the pass.
    executeBindingsOn(toolbar);
    executeBindingsOn(emptyView);
    executeBindingsOn(bottomTotal);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): empty
      flag 1 (0x2L): toolbar
      flag 2 (0x4L): bottomTotal
      flag 3 (0x8L): recyclerView layout manager
    flag mapping end*/
}
