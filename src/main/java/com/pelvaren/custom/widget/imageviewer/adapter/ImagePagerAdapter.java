/*
 * Feeds a RecyclerView pager with PhotoView pages, taking image data either from one PagerItem
 * holding several images (mode 1) or from a list of PagerItems that each give their first image
 * (mode 2). The mode is fixed at construction, and getItemCount and getImageData both branch on
 * it, so the page count and the per-position lookup agree. Each bound holder loads its
 * PagerImageData into the PhotoView, sends taps to a shared Action and long presses to a Consumer,
 * and swallows exceptions thrown by either callback.
 */
package com.pelvaren.custom.widget.imageviewer.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelvaren.custom.widget.imageviewer.Constant;
import com.pelvaren.custom.widget.imageviewer.model.PagerImageData;
import com.pelvaren.custom.widget.imageviewer.model.PagerItem;
import com.pelvaren.custom.widget.imageviewer.util.ViewUtils;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ImagePagerAdapter<T extends PagerItem>
        extends RecyclerView.Adapter<ImagePagerAdapter<?>.ImageHolder> {

    /**
     * Null in mode 1; in mode 2, page i maps to items.get(i).
     */
    public final List<T> items;
    /**
     * Read only in mode 1, where its image count sets the page count.
     */
    public final PagerItem singleItem;
    public final Action clickAction;
    public final Consumer<PagerImageData> longClickConsumer;

    // 判断当前是单项多图模式(1)还是列表模式(2)
    public final int dataMode;

    // 列表模式构造
    public ImagePagerAdapter(List<T> items,
                             Action clickAction,
                             Consumer<PagerImageData> longClickConsumer) {
        // A non-null list selects mode 2 and leaves singleItem null.
        this(items, null, clickAction, longClickConsumer);
    }

    // 单项多图模式构造
    public ImagePagerAdapter(PagerItem singleItem,
                             Action clickAction,
                             Consumer<PagerImageData> longClickConsumer) {
        this(null, singleItem, clickAction, longClickConsumer);
    }

    // 核心构造方法
    public ImagePagerAdapter(
            List<T> items,
            PagerItem singleItem,
            Action clickAction,
            Consumer<PagerImageData> longClickConsumer) {

        this.items = items;
        this.singleItem = singleItem;

        // 如果 items 为 null → 单项模式
        this.dataMode = (items == null) ? 1 : 2;

        this.clickAction = clickAction;
        this.longClickConsumer = longClickConsumer;
    }

    // 获取某张图片的数据
    @Nullable
    public PagerImageData getImageData(int innerPosition) {

        // 单项多图模式
        if (dataMode == 1) {
            // In mode 1 the page position is passed straight through as the image index, so
            // position 2 asks singleItem for the third image's path, URL and local mark.
            String imagePath = singleItem.getImagePath(innerPosition);
            String imageUrl = singleItem.getImageUrl(innerPosition);
            boolean isLocal = singleItem.showLocalMark(innerPosition);

            return new PagerImageData(imagePath, imageUrl, isLocal);
        }

        // 列表模式：每个 item 只有一张图
        if (innerPosition < 0 || innerPosition >= items.size()) return null;

        // Each list entry contributes only its image at index 0, so position 3 reads the first
        // image of items.get(3).
        String imagePath = items.get(innerPosition).getImagePath(0);
        String imageUrl = items.get(innerPosition).getImageUrl(0);
        boolean isLocal = items.get(innerPosition).showLocalMark(0);

        return new PagerImageData(imagePath, imageUrl, isLocal);
    }

    /**
     * The cast relies on createPhotoLayout placing the PhotoView as the layout's first child.
     */
    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout itemView = ViewUtils.createPhotoLayout(parent.getContext());
        PhotoView imageView = (PhotoView) itemView.getChildAt(0);
        return new ImageHolder(itemView, imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImagePagerAdapter<?>.ImageHolder holder, int position) {
        // When getImageData returns null, bind skips loading but still installs both listeners.
        holder.bind(getImageData(position), position);
    }

    // 返回总图片数量
    @Override
    public int getItemCount() {
        if (dataMode == 1) {
            // Mode 1 counts the single item's images; mode 2 counts list entries.
            return singleItem.getImageCount();
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One constant view type lets every page share the same holders in a pool.
        return 2000; // 固定类型即可，不用动态切换
    }

    public class ImageHolder extends RecyclerView.ViewHolder {

        public final PhotoView photoView;

        public ImageHolder(@NonNull View itemView, PhotoView photoView) {
            super(itemView);
            this.photoView = photoView;
        }

        public void bind(@Nullable PagerImageData data, int innerPosition) {
            // 加载图片
            if (data != null) {
                ViewUtils.loadPhotoView(photoView, data, Constant.IMAGE_ERROR_RES_ID);
            }

            // 点击事件：绑定到内部图片
            photoView.setOnClickListener(v -> runClickAction(v));

            // 长按事件
            photoView.setOnLongClickListener(v -> dispatchLongClick(data, v));
        }

        /**
         * Exceptions from the action are caught and dropped, so a failing callback cannot escape
         * the click handler.
         */
        private void runClickAction(View itemView) {
            if (clickAction == null) return;
            try {
                clickAction.run();
            } catch (Exception ignored) {
            }
        }

        private boolean dispatchLongClick(PagerImageData data, View v) {
            // Returning true consumes the long press even when nothing is dispatched, so no
            // ordinary click fires after it.
            if (longClickConsumer == null || data == null) return true;
            try {
                longClickConsumer.accept(data);
            } catch (Exception ignored) {
            }
            return true;
        }
    }
}
