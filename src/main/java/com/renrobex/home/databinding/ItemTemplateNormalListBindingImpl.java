/*
 * Backs the normal row binding: it pulls twelve views from the inflated tree, passes seven of them
 * twice so each alias shares its object, and on a full rebind attaches four click callbacks, one
 * to the root and one to each image view. The two setters only set dirty bits and request a
 * rebind. executeBindings tests just the full-rebind bit, and the click handler reads the current
 * listener and view holder when a click arrives, then reports the clicked view. Bit updates and
 * the snapshot in executeBindings share this object's lock.
 */
package com.renrobex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.renrobex.home.BR;
import com.renrobex.home.R;
import com.renrobex.home.generated.callback.OnClickListener;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseBindViewHolder;
import com.pelvaren.custom.recyclerview.multitype.listener.OnItemClickListener;

public class ItemTemplateNormalListBindingImpl extends ItemTemplateNormalListBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 11 are found by these ids; slots 0 to 3 are the four clickable views, found by
     * tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_head, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_content_pre, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.ll_status, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
        sViewsWithIds.put(R.id.tv_total, 10);
        sViewsWithIds.put(R.id.tv_reason, 11);
    }

    /**
     * Bits: 0x1 viewHolder, 0x2 itemClickListener, 0x4 full rebind; the -1 start value is replaced
     * with 0x4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ItemTemplateNormalListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ItemTemplateNormalListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2, 3, 5, 9, 10 and 11 each appear twice, once for a base field and once for its
        // alias; e.g. slot 10 fills both tvTotal and tvDelete, and slot 5 both tvTitle and tvName.
        super(bindingComponent, root, 0, (ShapeLinearLayout) bindings[0], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1],
                (ShapeRelativeLayout) bindings[4], (LinearLayout) bindings[8], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[11], (TextView) bindings[9],
                (TextView) bindings[5], (TextView) bindings[10],
                (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (TextView) bindings[10],
                (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[5]);
        // Clears the binding tags on slots 0 to 3 that mapBindings used to find them.
        this.rootLayout.setTag(null);
        this.ivPrimary.setTag(null);
        this.ivSecondary.setTag(null);
        this.ivTertiary.setTag(null);
        setRootTag(root);
        // Callback ids: 1 rootLayout, 2 ivTertiary, 3 ivSecondary, 4 ivPrimary. They must match
        // the cases in _internalCallbackOnClick.
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Runs after the callbacks exist, since the first pass it triggers attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x4, the only bit executeBindings tests.
            mDirtyFlags = 0x4;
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
        // Accepts only the viewHolder and itemClickListener ids; any other, such as the
        // templateEntity id the manager row takes, returns false and is ignored.
        if (BR.viewHolder == variableId) {
            setViewHolder((BaseBindViewHolder) variable);
        } else if (BR.itemClickListener == variableId) {
            setItemClickListener((OnItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemClickListener(@Nullable OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        synchronized (this) {
            // executeBindings only clears 0x2; the click handler reads itemClickListener when the
            // click happens, so a new listener needs no view update.
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    public void setViewHolder(@Nullable BaseBindViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        synchronized (this) {
            // Bit 0x1 likewise drives no view update; viewHolder is read at click time.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; a setter running after this sets a new bit and
            // requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After setViewHolder or setItemClickListener alone the bits are 0x1 or 0x2, and & 0x4
        // gives 0, so listeners are not rewired; after invalidateAll it gives 4 and all four are
        // attached.
        if ((dirtyFlags & 0x4) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
            this.ivPrimary.setOnClickListener(mCallback4);
            this.ivSecondary.setOnClickListener(mCallback3);
            this.ivTertiary.setOnClickListener(mCallback2);
        }
    }

    /**
     * Final and built in the constructor before invalidateAll, so all four exist when
     * executeBindings first uses them.
     */
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reports the view wired to that number; callbackArg_0 is not read. A listener
        // comparing against ivDelete still matches case 4, since ivDelete and ivPrimary hold the
        // same slot 3 view.
        switch (sourceId) {
            case 4: {
                BaseBindViewHolder baseBindViewHolder = this.viewHolder;
                OnItemClickListener onItemClickListener = this.itemClickListener;

                // True when a listener is set; without one the click is dropped, while a null view
                // holder is still passed on.
                boolean viewHolderJavaLangObjectNull = (onItemClickListener) != (null);
                if (viewHolderJavaLangObjectNull) {


                    onItemClickListener.onItemClick(this.ivPrimary, baseBindViewHolder);
                }
                break;
            }
            case 2: {
                BaseBindViewHolder baseBindViewHolder = this.viewHolder;
                OnItemClickListener onItemClickListener = this.itemClickListener;

                boolean viewHolderJavaLangObjectNull = (onItemClickListener) != (null);
                if (viewHolderJavaLangObjectNull) {


                    onItemClickListener.onItemClick(this.ivTertiary, baseBindViewHolder);
                }
                break;
            }
            case 3: {
                BaseBindViewHolder baseBindViewHolder = this.viewHolder;
                OnItemClickListener onItemClickListener = this.itemClickListener;

                boolean viewHolderJavaLangObjectNull = (onItemClickListener) != (null);
                if (viewHolderJavaLangObjectNull) {


                    onItemClickListener.onItemClick(this.ivSecondary, baseBindViewHolder);
                }
                break;
            }
            case 1: {
                BaseBindViewHolder baseBindViewHolder = this.viewHolder;
                OnItemClickListener onItemClickListener = this.itemClickListener;

                boolean viewHolderJavaLangObjectNull = (onItemClickListener) != (null);
                if (viewHolderJavaLangObjectNull) {


                    onItemClickListener.onItemClick(this.rootLayout, baseBindViewHolder);
                }
                break;
            }
        }
    }
}
