/*
 * Gives default answers for an image-viewer pager listener: a page count of zero, an initial
 * position of zero, and no action when a page is selected.
 */
package com.renrobex.callhelper;

import androidx.annotation.NonNull;

import com.pelvaren.custom.widget.imageviewer.PagerViewHelper;

public final class PagerEventListenerHelper<T> {
    public static int getPageCount(PagerViewHelper.OnPagerEventListener receiver) {
        return 0;
    }

    public static int getInitialPosition(PagerViewHelper.OnPagerEventListener receiver) {
        return 0;
    }

    public static void onPageSelected(PagerViewHelper.OnPagerEventListener receiver, int position) {
    }

    /**
     * The data callback is never invoked here, so a caller waiting for page data receives none.
     */
    public static void loadPageData(PagerViewHelper.OnPagerEventListener receiver, int pageIndex, int loadSize, @NonNull PagerViewHelper.DataCallback callback) {
    }
}
