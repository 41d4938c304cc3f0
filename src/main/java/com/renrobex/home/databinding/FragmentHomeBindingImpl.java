/*
 * Binds the home screen layout through a 31-slot view array. Slot 0 is the root FrameLayout, slots
 * 1 and 2 are the two recycler views found by binding tag, and slots 3 to 30 are views found by
 * id. Many views are handed to the superclass twice, once under each of its two field names, so
 * both names point at the same object. The single dirty bit 0x1 is set by invalidateAll. The next
 * executeBindings then gives one recycler view a linear layout manager and the other a grid.
 */
package com.renrobex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renrobex.home.R;
import com.pelvaren.architecture.base.binding.viewadapter.recyclerview.LayoutManagers;
import com.pelvaren.architecture.base.binding.viewadapter.recyclerview.ViewAdapter;
import com.pelvaren.custom.widget.draggable.DragView;
import com.youth.banner.Banner;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final FrameLayout mboundView0;

    static {
        // There are no include tags, so no slot holds a nested binding.
        sIncludes = null;
        // Each id maps to one fixed slot. For example, ll_scan_call maps to 12, which the
        // constructor reads as bindings[12].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_list, 3);
        sViewsWithIds.put(R.id.ll_welfare, 4);
        sViewsWithIds.put(R.id.iv_customer_service, 5);
        sViewsWithIds.put(R.id.tv_total_num, 6);
        sViewsWithIds.put(R.id.tv_success_num, 7);
        sViewsWithIds.put(R.id.tv_fail_num, 8);
        sViewsWithIds.put(R.id.ll_send_notify, 9);
        sViewsWithIds.put(R.id.iv_icon1, 10);
        sViewsWithIds.put(R.id.tv_title1, 11);
        sViewsWithIds.put(R.id.ll_scan_call, 12);
        sViewsWithIds.put(R.id.iv_icon2, 13);
        sViewsWithIds.put(R.id.tv_title2, 14);
        sViewsWithIds.put(R.id.ll_photo_manual, 15);
        sViewsWithIds.put(R.id.iv_icon5, 16);
        sViewsWithIds.put(R.id.tv_title5, 17);
        sViewsWithIds.put(R.id.ll_privacy_sms, 18);
        sViewsWithIds.put(R.id.iv_icon3, 19);
        sViewsWithIds.put(R.id.tv_title3, 20);
        sViewsWithIds.put(R.id.ll_photo_pickup, 21);
        sViewsWithIds.put(R.id.iv_icon4, 22);
        sViewsWithIds.put(R.id.tv_title4, 23);
        sViewsWithIds.put(R.id.ll_photo_balance, 24);
        sViewsWithIds.put(R.id.tv_photo_balance, 25);
        sViewsWithIds.put(R.id.ll_balance, 26);
        sViewsWithIds.put(R.id.tv_balance, 27);
        sViewsWithIds.put(R.id.banner, 28);
        sViewsWithIds.put(R.id.dv_invite, 29);
        sViewsWithIds.put(R.id.iv_close, 30);
    }

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 31 is the highest slot, 30 for iv_close, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, slot 12 is passed as
        // scanCallLayout and again as btnDialScan. Slot 2 goes to linearRecyclerView and rvDraft,
        // and slot 1 to gridRecyclerView and rvFunction. Only slots 3, 10, 11, 13, 14, 16, 17, 19,
        // 20, 22 and 28 are passed once. The local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (Banner) bindings[28]
            , (DragView) bindings[29]
            , (AppCompatImageView) bindings[30]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[19]
            , (AppCompatImageView) bindings[22]
            , (AppCompatImageView) bindings[16]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[3]
            , (TextView) bindings[27]
            , (TextView) bindings[8]
            , (TextView) bindings[25]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[20]
            , (TextView) bindings[23]
            , (TextView) bindings[17]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[15]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[4]
            , (AppCompatImageView) bindings[30]
            , (DragView) bindings[29]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[27]
            , (TextView) bindings[8]
            , (TextView) bindings[25]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[23]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that located the two recycler views.
        this.linearRecyclerView.setTag(null);
        this.gridRecyclerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x1, so the first pass sets both
        // layout managers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen in one locked step. A flag set afterwards waits for the
            // next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The view in slot 2, also reachable as rvDraft, gets the manager from
            // LayoutManagers.linear().
            ViewAdapter.setLayoutManager(this.linearRecyclerView, LayoutManagers.linear());
            // The view in slot 1, also reachable as rvFunction, gets the manager from
            // LayoutManagers.grid(4).
            ViewAdapter.setLayoutManager(this.gridRecyclerView, LayoutManagers.grid(4));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
