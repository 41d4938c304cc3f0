/*
 * Concrete binding for activity_customer_group_create_edit. Static tables place the toolbar
 * include and three id'd views into a five-slot array, which the View constructor fills through
 * mapBindings and feeds to the base constructor. After construction the flags are nonzero and a
 * rebind is requested. The single tracked change is a whole-object toolbar change, guarded by
 * synchronized(this) like every other access to mDirtyFlags here. executeBindings has no work of
 * its own besides clearing the flags and running the toolbar's bindings.
 */
package com.renrobex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.R;
import com.renrobex.base.databinding.IncludeToolbarBinding;
import com.renrobex.home.BR;

public class ActivityCustomerGroupCreateEditBindingImpl extends ActivityCustomerGroupCreateEditBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayout rootLayout;

  static {
    // Five slots: 0 root LinearLayout, 1 toolbar include, 2 et_group_name, 3 tv_total, 4
    // tv_submit; mapBindings is given the same 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The include is a child of slot 0 and its binding fills slot 1. Its layout id comes from the
    // imported base R, whereas the ids below use the home R.
    sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.renrobex.home.R.id.et_group_name, 2);
    sViewsWithIds.put(com.renrobex.home.R.id.tv_total, 3);
    sViewsWithIds.put(com.renrobex.home.R.id.tv_submit, 4);
  }

  public ActivityCustomerGroupCreateEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One tree walk fills the Object[5], which the next constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ActivityCustomerGroupCreateEditBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One observable slot, for the toolbar. The arguments follow the base constructor's order, not
    // slot order, so tvSubmit comes from slot 4 before tvTotal from slot 3.
    super(bindingComponent, root, 1
        , (AppCompatEditText) bindings[2]
        , (IncludeToolbarBinding) bindings[1]
        , (ShapeTextView) bindings[4]
        , (TextView) bindings[3]
        );
    // Registers the toolbar as a child binding so its rebinding goes through this one.
    setContainedBinding(this.toolbar);
    this.rootLayout = (LinearLayout) bindings[0];
    // Removes the tag that served only to find this view while mapping.
    this.rootLayout.setTag(null);
    // Lets a later lookup on the root return this binding instead of creating another.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Nonzero, so hasPendingBindings stays true until executeBindings sets the flags to 0.
      mDirtyFlags = 2;
    }
    toolbar.invalidateAll();
    // Queues a rebind rather than running executeBindings immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // If this binding is dirty it answers at once; otherwise the toolbar decides.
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
    // The toolbar follows the same lifecycle owner as this binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the toolbar; any other id gives false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
    // A whole-object change (BR._all) sets bit 0x1 and returns true to request a rebind. Any other
    // field id leaves the flags untouched.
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
      // The flags are reset before the toolbar runs, so a change arriving meanwhile is kept for
      // the next pass.
      mDirtyFlags = 0;
    }
    // The toolbar's pending bindings execute here, inside this pass.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
    flag mapping end*/
}
