/*
 * Fills ActivityPhotoPickupWmBinding from an inflated activity_photo_pickup_wm tree. sViewsWithIds
 * tells ViewDataBinding.mapBindings where each view with an id goes, and the constructor casts
 * those slots into the parent's 68 fields. It then keeps the root FrameLayout, tags the root with
 * this binding and queues a first pass. There are no included layouts and no observed fields, and
 * setVariable stores nothing. The single dirty bit 0x1 therefore only records that a pass is owed,
 * and executeBindings just clears it. Every access to mDirtyFlags is under the lock on this
 * object.
 */
package com.renrobex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrobex.home.R;

public class ActivityPhotoPickupWmBindingImpl extends ActivityPhotoPickupWmBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so mapBindings gets no include table.
        sIncludes = null;
        // Maps each view id to its slot. The 45 ids use slots 1 to 45, and slot 0 is the root.
        // Each index must match the cast at the same index in the three-argument constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is cast to ScanView for both cvPreview and cameraView, so the view with id
        // cv_preview must be of that class.
        sViewsWithIds.put(R.id.cv_preview, 1);
        sViewsWithIds.put(R.id.ll_title_bar, 2);
        // Slot 3 is a LinearLayout stored as both llBack and ivBack.
        sViewsWithIds.put(R.id.ll_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_op, 5);
        sViewsWithIds.put(R.id.ll_right_op, 6);
        sViewsWithIds.put(R.id.tv_right_op, 7);
        sViewsWithIds.put(R.id.iv_right_op, 8);
        sViewsWithIds.put(R.id.tv_right_op2, 9);
        sViewsWithIds.put(R.id.iv_right_op2, 10);
        sViewsWithIds.put(R.id.cl_area, 11);
        sViewsWithIds.put(R.id.ll_ai_tip, 12);
        sViewsWithIds.put(R.id.fl_overlay, 13);
        sViewsWithIds.put(R.id.ll_input, 14);
        sViewsWithIds.put(R.id.fl_right, 15);
        sViewsWithIds.put(R.id.iv_voice, 16);
        sViewsWithIds.put(R.id.tv_confirm, 17);
        // Slots 18 and 19 are each cast to CompleteXEditText under two field names.
        sViewsWithIds.put(R.id.et_mobile, 18);
        sViewsWithIds.put(R.id.et_extend_no, 19);
        sViewsWithIds.put(R.id.ll_mobile, 20);
        sViewsWithIds.put(R.id.tv_mobile, 21);
        sViewsWithIds.put(R.id.iv_delete, 22);
        sViewsWithIds.put(R.id.pmv_photo, 23);
        sViewsWithIds.put(R.id.ll_menu, 24);
        sViewsWithIds.put(R.id.tv_scan_input, 25);
        sViewsWithIds.put(R.id.ll_take_photo, 26);
        sViewsWithIds.put(R.id.tv_photo_confirm, 27);
        sViewsWithIds.put(R.id.iv_take_photo, 28);
        sViewsWithIds.put(R.id.tv_ai, 29);
        // Slot 30 becomes swipeBottom and swipeLayout as a SwipeShapeLayout, so the view with id
        // ll_bottom must be of that class.
        sViewsWithIds.put(R.id.ll_bottom, 30);
        sViewsWithIds.put(R.id.ll_photo, 31);
        sViewsWithIds.put(R.id.tv_picture, 32);
        sViewsWithIds.put(R.id.ll_amount, 33);
        sViewsWithIds.put(R.id.tv_amount, 34);
        sViewsWithIds.put(R.id.ll_bottom_menu, 35);
        sViewsWithIds.put(R.id.tv_help, 36);
        sViewsWithIds.put(R.id.tv_submit, 37);
        sViewsWithIds.put(R.id.fl_photo, 38);
        sViewsWithIds.put(R.id.rl_take_photo, 39);
        sViewsWithIds.put(R.id.rl_photo, 40);
        sViewsWithIds.put(R.id.iv_photo, 41);
        sViewsWithIds.put(R.id.iv_test, 42);
        sViewsWithIds.put(R.id.iv_test2, 43);
        // Slots 44 and 45 reach only the later group of fields, as tvPickRecord and tvScanTip.
        sViewsWithIds.put(R.id.tv_pick_record, 44);
        sViewsWithIds.put(R.id.tv_scan_tips, 45);
    }
    /**
     * Slot 0. The layout root must be a FrameLayout for the cast below to succeed.
     */
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ActivityPhotoPickupWmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 slots: the root plus the 45 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    public ActivityPhotoPickupWmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow sViewsWithIds. For example, slot 10 is cast twice, for ivRightOp2 and
        // again for ivFlash, so both fields are one image view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.pelvaren.scan.widget.ScanView) bindings[1]
            , (com.pelvaren.custom.widget.edittext.CompleteXEditText) bindings[19]
            , (com.pelvaren.custom.widget.edittext.CompleteXEditText) bindings[18]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[3]
            , (com.renrobex.base.widget.SwipeShapeLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.renrobex.base.widget.PhotoManageView) bindings[23]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[39]
            , (com.hjq.shape.view.ShapeTextView) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[17]
            , (com.hjq.shape.view.ShapeTextView) bindings[36]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[25]
            , (com.hjq.shape.view.ShapeTextView) bindings[37]
            , (android.widget.TextView) bindings[4]
            , (com.pelvaren.scan.widget.ScanView) bindings[1]
            , (com.pelvaren.custom.widget.edittext.CompleteXEditText) bindings[19]
            , (com.pelvaren.custom.widget.edittext.CompleteXEditText) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[20]
            , (com.renrobex.base.widget.PhotoManageView) bindings[23]
            , (com.renrobex.base.widget.SwipeShapeLayout) bindings[30]
            , (com.hjq.shape.view.ShapeTextView) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[44]
            , (com.hjq.shape.view.ShapeTextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag through which mapBindings found the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup on that root returns this
        // instance.
        setRootTag(root);
        // Runs after the mDirtyFlags initializer and replaces its all-ones value with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Queues the pass instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variableId, and the result is true in every case.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, since the constructor passes 0, so no change here requests a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view values are computed.
            mDirtyFlags = 0;
        }
    }
    /**
     * All 64 bits are set until the constructor's invalidateAll narrows the value to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
