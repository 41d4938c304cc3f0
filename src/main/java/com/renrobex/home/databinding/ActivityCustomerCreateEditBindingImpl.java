/*
 * Concrete binding for activity_customer_create_edit. The static block lays out a flat bindings
 * array holding the toolbar include and six views looked up by id. The View constructor fills that
 * array with mapBindings, passes the slots to the base constructor, then clears tags and schedules
 * a first pass. Each method here reads or writes mDirtyFlags inside synchronized(this). The only
 * change it tracks is a whole-object change of the toolbar include, and executeBindings just
 * clears the flags and runs the toolbar's bindings.
 */
package com.renrobex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.R;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.BR;
import com.pelvaren.custom.widget.XEditText;

public class ActivityCustomerCreateEditBindingImpl extends ActivityCustomerCreateEditBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayout rootLayout;

  static {
    // Eight slots: 0 is the root LinearLayout, 1 the toolbar include and 2 to 7 the views in the
    // id table below. mapBindings must be given the same count of 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The include sits under parent slot 0 and its binding lands in slot 1. include_toolbar
    // resolves through the imported base R, while the view ids below are qualified with the home
    // module's R.
    sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.renrobex.home.R.id.ll_select_group, 2);
    sViewsWithIds.put(com.renrobex.home.R.id.tv_group_name, 3);
    sViewsWithIds.put(com.renrobex.home.R.id.et_mobile, 4);
    sViewsWithIds.put(com.renrobex.home.R.id.et_name, 5);
    sViewsWithIds.put(com.renrobex.home.R.id.et_remark, 6);
    sViewsWithIds.put(com.renrobex.home.R.id.tv_submit, 7);
  }

  public ActivityCustomerCreateEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root's view tree, filling an Object[8] from binding tags, the include
    // table and the id table. The second constructor then consumes that array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ActivityCustomerCreateEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the local field count, the single observable slot used by the toolbar (localFieldId 0).
    // Each cast must match the view type found at that slot, or construction fails with
    // ClassCastException.
    super(bindingComponent, root, 1
        , (XEditText) bindings[4]
        , (XEditText) bindings[5]
        , (XEditText) bindings[6]
        , (IncludeToolbarBinding) bindings[1]
        , (ShapeLinearLayout) bindings[2]
        , (TextView) bindings[3]
        , (ShapeTextView) bindings[7]
        );
    // Makes the toolbar a child of this binding, so its rebinding is driven from here.
    setContainedBinding(this.toolbar);
    this.rootLayout = (LinearLayout) bindings[0];
    // The binding tag was needed only to locate this view during mapBindings.
    this.rootLayout.setTag(null);
    // Stores this binding on the root so that a later lookup on that view returns this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value keeps hasPendingBindings true until executeBindings resets the flags to
      // 0.
      mDirtyFlags = 2;
    }
    toolbar.invalidateAll();
    // Schedules a rebind rather than binding synchronously.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This binding's own flags are checked first, under the lock; the toolbar is asked only when
      // they are 0.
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
    // Passes the owner down so the toolbar binding observes with the same lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the toolbar, is tracked; any other id returns false and requests no
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
    // Only BR._all counts. For example, flags 0 become 0x1 and returning true requests a rebind,
    // while a single-property id returns false and changes nothing.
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
    synchronized(this) {
      // The flags are cleared before the toolbar runs, so a change during the pass sets a fresh
      // bit instead of being wiped.
      mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings within this same pass.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
    flag mapping end*/
}
