/*
 * Opens a full-screen dialog holding one OrderImagePagerView and links it to a caller-supplied
 * OnPagerEventListener. showPager sets the orientation and pager options before any data arrives,
 * then posts the first load to run after the dialog is shown. Page changes ask the listener for
 * more data and append what it returns. The close button dismisses the dialog, and dismissal
 * reports the current position back. Each showPager call replaces pagerView and listener, so
 * resetData and updateData need showPager to have run first.
 */
package com.pelvaren.custom.widget.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.pelvaren.custom.widget.imageviewer.model.PagerImageData;
import com.pelvaren.custom.widget.imageviewer.model.PagerItem;

import java.util.List;

/**
 * 图片浏览帮助类，一个对话框包着一个OrderImagePagerView展示，然后剩下就是加载与更新数据的问题
 */
public class PagerViewHelper<T extends PagerItem> {

    public OrderImagePagerView<T> pagerView;
    public OnPagerEventListener<T> listener;

    public void showPager(Context context, boolean mainVertical, boolean useAnimation, @NonNull OnPagerEventListener<T> listener) {
        // A null context shows nothing and leaves the previous pagerView and listener in place.
        if (context == null) return;
        this.listener = listener;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
        }
        pagerView = new OrderImagePagerView<>(context);
        pagerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // setMainVertical must come before setPagerOptions, because it replaces the adapter that
        // setPagerOptions configures.
        pagerView.setMainVertical(mainVertical);
        pagerView.setPagerOptions(useAnimation, listener.getDefaultPosition());
        pagerView.setOnPagerEventListener(new OrderImagePagerView.OnPagerEventListener() {
            @Override
            public void onClose() {
                dialog.dismiss();
            }

            @Override
            public void onPageChanged(int previousPosition, int currentPosition) {
                // The listener receives the settled position and the item count, and anything it
                // sends to the recipient is appended to this pagerView.
                PagerViewHelper.this.listener.loadPageData(previousPosition, currentPosition, pagerView::appendData);
            }

            @Override
            public void onImageClick(PagerItem item, @NonNull PagerImageData data) {
                PagerViewHelper.this.listener.onImageClick(item, data);
            }
        });
        dialog.setContentView(pagerView);
        dialog.setOnDismissListener(dialogInterface -> {
            onDismiss(dialogInterface);
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Posted on the decor view so the items are set after the shown dialog has gone through
        // layout.
        dialog.getWindow().getDecorView().post(() -> loadData(listener));
    }

    private void onDismiss(DialogInterface dialogInterface) {
        // Reports the page the pager last recorded, whether the dialog closed by back press,
        // outside touch or the close button.
        listener.onPagerClosed(pagerView.getCurrentItemPosition());
    }


    public void showPagerSimple(Context context, boolean mainVertical, @NonNull OnPagerEventListener<T> listener) {
        showPager(context, mainVertical, false, listener);
    }

    /**
     * 初始化清除原有数据，并且设置传入的mutableList
     *
     * @param mutableList
     */
    public void resetData(List<T> mutableList) {
        // The negative position makes setItems replace the items without scrolling.
        pagerView.setItems(mutableList, -1);
    }


    /**
     * 更新数据，会自己合并
     *
     * @param moreData
     */
    public void updateData(List<T> moreData) {
        pagerView.appendData(moreData);
    }

    private void loadData(OnPagerEventListener<T> listener) {
        pagerView.setItems(listener.getItems(), listener.getInitialPosition());
    }


    public interface OnPagerEventListener<T> {
        // 获取默认应该跳转到的位置
        // The image to open within the first entry; the first one unless a listener says otherwise.
        default int getDefaultPosition() {
            // showPager passes this to setPagerOptions as the default page index.
            return 0;
        }

        // 获取数据
        List<T> getItems();

        /**
         * 页面加载动态数据
         * @param startPosition 当前页码
         * @param endPosition 数据总数
         * @param recipient 接收数据
         */
        default void loadPageData(int startPosition, int endPosition, @NonNull DataCallback<T> recipient) {
            // A listener that loads no more pages leaves this empty.
        }

        void onImageClick(PagerItem item, @NonNull PagerImageData data);

        /**
         * Receives the pager's current position when the dialog is dismissed.
         */
        default void onPagerClosed(int currentPosition) {
        }

        /**
         * The page scrolled to once the first items are set; a negative value skips the scroll.
         */
        int getInitialPosition();
    }
    /**
     * 数据回调接口，泛型化
     */
    public interface DataCallback<T> {
        void onDataLoaded(List<T> data);
    }
}
