/*
 * Provides no-op add-click and image-click handlers for a photo manager listener; the clicked item
 * and position are ignored.
 */
package com.renrobex.callhelper;

import androidx.annotation.NonNull;

import com.renrobex.base.widget.PhotoManageView;

/**
 * {@link com.renrobex.base.widget.PhotoManageView.PhotoManagerListener} 接口的默认空实现。
 */
public final class PhotoManagerHelper {

    public static void onAddClick(PhotoManageView.PhotoManagerListener listener) {
        // 空
    }

    public static void onImageClick(PhotoManageView.PhotoManagerListener listener, @NonNull PhotoManageView.PImageData item, int position) {
        // 空
    }
}
