/*
 * Gives no-op versions of the image, progress, placeholder and error-image setters of an
 * image-loader callback. Each ignores the callback and its value, so nothing is displayed through
 * them.
 */
package com.renrobex.callhelper;

import com.pelvaren.common.widget.imageviewer.listenner.ImageLoaderListener;

/**
 * pelvaren {@link com.pelvaren.common.widget.imageviewer.listenner.ImageLoaderListener.LoadCallback} 接口的默认空实现。
 */
public final class LoadCallbackHelper {

    public static void setImage(ImageLoaderListener.LoadCallback callback, Object image) {
        // 空
    }

    public static void setProgress(ImageLoaderListener.LoadCallback callback, float progress) {
        // 空
    }

    public static void setPlaceholder(ImageLoaderListener.LoadCallback callback, Object placeholder) {
        // 空
    }

    public static void setErrorImage(ImageLoaderListener.LoadCallback callback, Object error) {
        // 空
    }
}
