/*
 * Backs the manager row binding: it pulls sixteen views out of the inflated tree and keeps dirty
 * bits for its three inputs. On each rebind it writes the template entity's name into the title
 * and, on a full rebind, attaches six click callbacks. Setters and invalidateAll set bits under
 * this object's lock and request a rebind, while executeBindings snapshots and clears the bits,
 * then updates only what they select. Clicks come back through _internalCallbackOnClick, which
 * reads the current listener and view holder at that moment and reports the clicked view.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.request.entity.template.HttpTemplateResult;
import com.renrobex.home.BR;
import com.renrobex.home.R;
import com.renrobex.home.generated.callback.OnClickListener;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;
import com.pelvaren.custom.widget.SlideMenuScrollView;

public class ItemTemplateManagerListBindingImpl extends ItemTemplateManagerListBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings slots 8 to 15; slots 0 to 7 are found by tag instead, and those
     * tags are cleared in the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_layout, 8);
        sViewsWithIds.put(R.id.ll_reply_template, 9);
        sViewsWithIds.put(R.id.tv_reply_template, 10);
        sViewsWithIds.put(R.id.tv_template_content, 11);
        sViewsWithIds.put(R.id.tv_examine_status, 12);
        sViewsWithIds.put(R.id.tv_total, 13);
        sViewsWithIds.put(R.id.tv_examine_result, 14);
        sViewsWithIds.put(R.id.menu_layout, 15);
    }

    /**
     * Slot 1, held here rather than in the base class; it is the only view whose text
     * executeBindings writes.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Bits: 0x1 templateEntity, 0x2 viewHolder, 0x4 itemClickListener, 0x8 full rebind. The -1
     * start value is replaced by 0x8 when the constructor calls invalidateAll; reads and writes
     * happen under this object's lock.
     */
    public long mDirtyFlags = -1L;

    public ItemTemplateManagerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 16-slot array, one slot for each index 0
        // to 15 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ItemTemplateManagerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must line up with the base constructor's parameters, e.g. slot 5 is llEdit and
        // slot 0 the slide menu scroll view; slots 9 and 15, llReplyTemplate and menuLayout, get
        // no click callback.
        super(bindingComponent, root, 0, (ShapeLinearLayout) bindings[8], (LinearLayout) bindings[5],
                (LinearLayout) bindings[4], (LinearLayout) bindings[6], (LinearLayout) bindings[9], (LinearLayout) bindings[3], (LinearLayout) bindings[2],
                (ShapeLinearLayout) bindings[15], (SlideMenuScrollView) bindings[0], (ShapeTextView) bindings[7], (TextView) bindings[14], (TextView) bindings[12],
                (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[13]);
        // Clears the binding tags that mapBindings used to find slots 0 to 7.
        llEdit.setTag(null);
        llDelete.setTag(null);
        llCopy.setTag(null);
        llShare.setTag(null);
        llTop.setTag(null);
        tvTitle = (TextView) bindings[1];
        tvTitle.setTag(null);
        slideMenuScrollView.setTag(null);
        tvDelete.setTag(null);
        setRootTag(root);
        // The number in each callback is the sourceId its click reports: 1 llTop, 2 llShare, 3
        // llDelete, 4 llEdit, 5 llCopy, 6 tvDelete, matching the wiring in executeBindings and the
        // cases in _internalCallbackOnClick.
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        // Runs after the callbacks exist, because the first pass it triggers attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing; 0x8 alone makes executeBindings update both the title
            // and the listeners, so no other bit is needed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare; a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.templateEntity == variableId) {
            setTemplateEntity((HttpTemplateResult.TemplateEntity) variable);
        } else if (BR.viewHolder == variableId) {
            setViewHolder((BaseBindViewHolder) variable);
        } else if (BR.itemClickListener == variableId) {
            setItemClickListener((OnItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTemplateEntity(@Nullable HttpTemplateResult.TemplateEntity TemplateEntity) {
        this.templateEntity = TemplateEntity;
        synchronized (this) {
            // Setting the same entity again still sets 0x1, so the name is reread on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.templateEntity);
        super.requestRebind();
    }

    @Override
    public void setItemClickListener(@Nullable OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        synchronized (this) {
            // executeBindings only clears 0x4; the click handler reads itemClickListener when the
            // click happens, so a new listener takes effect without any view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    public void setViewHolder(@Nullable BaseBindViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields, so no observable field is watched and this reports no
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: a setter that runs after this sets a fresh bit
            // and requests another pass, so its change is kept.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HttpTemplateResult.TemplateEntity templateEntity = this.templateEntity;
        String templateEntityName = null;

        // 9 is 0x1 | 0x8. After setTemplateEntity alone the bits are 0x1 and this gives 1; after
        // invalidateAll they are 0x8 and it gives 8; both cases update the title.
        long dirtyFlagsAnd9 = dirtyFlags & 9L;
        if (dirtyFlagsAnd9 != 0) {

            if (templateEntity != null) {
                // read templateEntity.getName()
                templateEntityName = templateEntity.getName();
            }
        }
        // Only a full rebind attaches listeners: with bits 0x1, 0x1 & 8 is 0 and the callbacks
        // stay as they were.
        if ((dirtyFlags & 8L) != 0) {
            this.llEdit.setOnClickListener(mCallback4);
            this.llDelete.setOnClickListener(mCallback3);
            this.llCopy.setOnClickListener(mCallback5);
            this.llShare.setOnClickListener(mCallback2);
            this.llTop.setOnClickListener(mCallback1);
            this.tvDelete.setOnClickListener(mCallback6);
        }

        if (dirtyFlagsAnd9 != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, templateEntityName);
        }
    }

    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads viewHolder and itemClickListener now, not at bind time, and reports the
        // view wired to that number; callbackArg_0 is not read.
        switch (sourceId) {
            case 5: {
                BaseBindViewHolder baseBindViewHolder = this.viewHolder;
                OnItemClickListener onItemClickListener = this.itemClickListener;

                // True when a listener is set; without one the click is dropped, while a null view
                // holder is still passed on.
                boolean viewHolderJavaLangObjectNull = (onItemClickListener) != (null);
                if (viewHolderJavaLangObjectNull) {


                    onItemClickListener.onItemClick(this.llCopy, baseBindViewHolder);
                }
                break;
            }
            case 3: {
                BaseBindViewHolder baseBindViewHolder = this.viewHolder;
                OnItemClickListener onItemClickListener = this.itemClickListener;

                boolean viewHolderJavaLangObjectNull = (onItemClickListener) != (null);
                if (viewHolderJavaLangObjectNull) {


                    onItemClickListener.onItemClick(this.llDelete, baseBindViewHolder);
                }
                break;
            }
            case 1: {
                BaseBindViewHolder baseBindViewHolder = this.viewHolder;
                OnItemClickListener onItemClickListener = this.itemClickListener;

                boolean viewHolderJavaLangObjectNull = (onItemClickListener) != (null);
                if (viewHolderJavaLangObjectNull) {


                    onItemClickListener.onItemClick(this.llTop, baseBindViewHolder);
                }
                break;
            }
            case 6: {
                BaseBindViewHolder baseBindViewHolder = this.viewHolder;
                OnItemClickListener onItemClickListener = this.itemClickListener;

                boolean viewHolderJavaLangObjectNull = (onItemClickListener) != (null);
                if (viewHolderJavaLangObjectNull) {


                    onItemClickListener.onItemClick(this.tvDelete, baseBindViewHolder);
                }
                break;
            }
            case 4: {
                BaseBindViewHolder baseBindViewHolder = this.viewHolder;
                OnItemClickListener onItemClickListener = this.itemClickListener;

                boolean viewHolderJavaLangObjectNull = (onItemClickListener) != (null);
                if (viewHolderJavaLangObjectNull) {


                    onItemClickListener.onItemClick(this.llEdit, baseBindViewHolder);
                }
                break;
            }
            case 2: {
                BaseBindViewHolder baseBindViewHolder = this.viewHolder;
                OnItemClickListener onItemClickListener = this.itemClickListener;

                boolean viewHolderJavaLangObjectNull = (onItemClickListener) != (null);
                if (viewHolderJavaLangObjectNull) {


                    onItemClickListener.onItemClick(this.llShare, baseBindViewHolder);
                }
                break;
            }
        }
    }
}
