/*
 * Shows a row of photo tiles next to a standalone camera button, with both children aligned to the
 * right edge of this view group. Attributes read during construction decide which placeholder
 * tiles (view more, take photo) form the base list imageItems. resetData restores the adapter to
 * that base, and addImage inserts each new photo right after the placeholders, replacing the
 * take-photo tile once maxImageNum is reached. showCameraOnly, hide, onPhotoTaken and addImage
 * switch which of the two children is visible. Clicks on tiles and on the camera button reach the
 * caller through the listener set by setPhotoManagerListener, which holds it only by soft
 * reference.
 */
package com.renrobex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.renrobex.base.R;
import com.pelvaren.architecture.glide.GlideApp;
import com.pelvaren.common.bean.ImageData;
import com.pelvaren.custom.common.utils.FileUtils;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerSpaceDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.utils.AndroidFileUtils;
import com.pelvaren.custom.utils.AndroidImageUtils;
import com.pelvaren.custom.utils.CompatUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册容器，负责管理拍照和图片显示
 */
public class PhotoManageView extends ViewGroup {
    /**
     * These values serve both as manageType values read from attributes and as the type of each
     * list entry; only TYPE_IMAGE entries are photos, and the others are placeholder tiles.
     */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_TAKE_PHOTO = 1;
    public static final int TYPE_VIEW_MORE = 2;

    public RecyclerView recyclerView;
    public View cameraView;

    public SimpleMultiTypeAdapter<PImageData> adapter;

    /**
     * Placeholder tiles built from manageType in readAttributes; each resetData starts the adapter
     * over from this list, and addImage inserts photos at index imageItems.size(), right after
     * these tiles.
     */
    public final List<PImageData> imageItems = new ArrayList<>();

    public int manageType;
    /**
     * -1, the attribute default, turns off the limit check in addImage.
     */
    public int maxImageNum;
    public PhotoManagerListener listener;
    public String imageTitle;
    public boolean deletable;
    /**
     * Set by addImage and onPhotoTaken and cleared by resetData, so isChanged reports photo
     * activity since the last reset.
     */
    public boolean changed;

    public transient String customText;

    public PhotoManageView(@NonNull Context context) {
        this(context, null);
    }

    public PhotoManageView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoManageView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Runs during construction, before the adapter exists. For TYPE_VIEW_MORE the base list is
     * view-more then take-photo; any other manageType, including TYPE_IMAGE, leaves imageItems
     * empty.
     */
    private void readAttributes(TypedArray a) {
        deletable = a.getBoolean(R.styleable.PhotoManageView_deletable, false);
        imageTitle = a.getString(R.styleable.PhotoManageView_imageTitle);
        manageType = a.getInt(R.styleable.PhotoManageView_manageType, TYPE_IMAGE);
        maxImageNum = a.getInt(R.styleable.PhotoManageView_maxImageNum, -1);
        switch (manageType) {
            case TYPE_VIEW_MORE:
                imageItems.add(new PImageData(null, TYPE_VIEW_MORE, "查看更多"));
                imageItems.add(new PImageData(null, TYPE_TAKE_PHOTO, "继续拍照"));
                break;
            case TYPE_TAKE_PHOTO:
                imageItems.add(new PImageData(null, TYPE_TAKE_PHOTO, "继续拍照"));
                break;
        }
    }

    private void onCameraButtonClick(View v) {
        if (listener != null) {
            listener.onCameraClick();
        }
    }

    private void onItemChildClick(PImageData data, int position, ViewGroup group, View view, int index) {
        if (R.id.iv_delete == view.getId()) {
            if (listener != null) {
                listener.onDeleteClick(data, position);
            }
        } else {
            if (listener != null) {
                listener.onItemClick(data);
            }
        }
    }

    /**
     * Placeholder tiles show a fixed drawable and never a delete icon; only photo tiles go through
     * loadImage.
     */
    private void bindItem(ViewHolderHelper holder, PImageData item, int position) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setSelected(R.id.tv_title, item.getType() != TYPE_IMAGE);
        holder.setVisibility(R.id.iv_delete, deletable && item.getType() == TYPE_IMAGE ? View.VISIBLE : View.GONE);
        holder.addOnClickListener(R.id.rl_item);
        holder.addOnClickListener(R.id.iv_delete);
        if (TYPE_TAKE_PHOTO == item.getType()) {
            holder.setImageResource(R.id.iv_icon, R.drawable.bg_take_photo);
        } else if (TYPE_VIEW_MORE == item.getType()) {
            holder.setImageResource(R.id.iv_icon, R.drawable.bg_photo_preview);
        } else {
            loadImage(holder.getView(R.id.iv_icon), item);
        }
        // The item's current position is looked up at click time and passed to onDeleteClick. Any
        // click other than the delete icon is reported as onItemClick.
        holder.setOnItemChildClickListener((group, view, index) ->
                onItemChildClick(item, adapter.getDataList().indexOf(item), group, view, index)
        );
    }

    /**
     * Drops every added photo and restores only the placeholder tiles; hide and showCameraOnly
     * also end with this.
     */
    public synchronized void resetData() {
        adapter.replaceData(imageItems);
        changed = false;
    }

    public void removeImage(int position, @NonNull ImageData item) {
        // Out-of-range positions, such as the -1 that indexOf yields for an item no longer in the
        // list, are ignored.
        if (position >= 0 && position < adapter.getItemCount()) {
            adapter.removeItemAt(position);
        }
    }

    public List<ImageData> getImageList() {
        List<ImageData> imageList = new ArrayList<>();
        // Walks backwards, so photos come out in the reverse of adapter order and placeholders are
        // skipped; with data [take-photo, A, B] the result is [B, A].
        for (int i = adapter.getDataList().size() - 1; i >= 0; i--) {
            PImageData item = adapter.getDataList().get(i);
            if (item.getType() == TYPE_IMAGE) {
                imageList.add(item);
            }
        }
        return imageList;
    }

    /**
     * Only the last adapter entry is checked: null when the list is empty or that entry is a
     * placeholder, otherwise the file name from its OSS URL. Because addImage inserts new photos
     * right after the placeholders, the last entry is the earliest-added photo still present.
     */
    public synchronized String getTargetImageName() {
        if (adapter.getDataList().isEmpty()) {
            return null;
        }
        PImageData pImageData = adapter.getDataList().get(adapter.getItemCount() - 1);
        if (pImageData.getType() == TYPE_IMAGE) {
            return AndroidFileUtils.getFileName(pImageData.getImageOssUrl());
        } else {
            return null;
        }
    }

    /**
     * The children are hidden only when this view is not already GONE, but the data is reset in
     * either case.
     */
    public void hide() {
        if (getVisibility() != GONE) {
            setVisibility(GONE);
            recyclerView.setVisibility(GONE);
            cameraView.setVisibility(GONE);
        }
        resetData();
    }

    /**
     * The local file wins when it is an existing image; otherwise the URL is used, and with
     * neither no request is made. Both requests skip Glide's memory cache while leaving the disk
     * cache strategy automatic.
     */
    public final void loadImage(@Nullable ImageView imageView, ImageData item) {
        if (imageView == null || item == null) {
            return;
        }
        String imagePath = item.getImagePath();
        String imageUrl = item.getImageOssUrl();
        // 优先加载本地图片，否则加载网络图片
        if (AndroidImageUtils.isImage(imagePath) && FileUtils.isFileExists(imageView.getContext(), imagePath)) {
            GlideApp.with(imageView.getContext())
                    .load(imagePath)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imageView);
        } else if (!TextUtils.isEmpty(imageUrl)) {
            GlideApp.with(imageView.getContext())
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imageView);
        }
    }

    /**
     * Shows the list in place of the camera button, then counts photos and finds the take-photo
     * tile. The limit test subtracts one when that tile exists: with maxImageNum 3 and the tile
     * present, 1 photo gives 1 >= 2, false, so the photo is inserted; 2 photos give 2 >= 2, true,
     * so the tile is replaced, leaving 3 photos and no tile. Once full with no tile, the new photo
     * is not added.
     */
    public void addImage(@NonNull ImageData item) {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        if (recyclerView.getVisibility() != VISIBLE) {
            recyclerView.setVisibility(VISIBLE);
            cameraView.setVisibility(GONE);
        }
        int validNumber = 0;
        int takePhotoButtonIndex = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            PImageData element = adapter.getItem(i);
            if (element.getType() == TYPE_IMAGE) {
                validNumber++;
            } else if (TYPE_TAKE_PHOTO == element.getType()) {
                takePhotoButtonIndex = i;
            }
        }
        // Every photo tile takes its title from the imageTitle attribute, not from the given item.
        PImageData item2 = new PImageData(item.getImagePath(), item.getImageOssUrl(), TYPE_IMAGE, imageTitle);
        // 达到最大数量时，用新图片替换拍照按钮
        if (-1 != maxImageNum && validNumber >= maxImageNum - (takePhotoButtonIndex >= 0 ? 1 : 0)) {
            if (takePhotoButtonIndex >= 0) {
                adapter.setItemAt(takePhotoButtonIndex, item2);
            }
        } else {
            adapter.addData(imageItems.size(), item2);
            if (!imageItems.isEmpty()) {
                // The last placeholder may no longer be the final position, which
                // setDecorationOffset leaves without a gap, so it is rebound to pick up its left
                // offset.
                adapter.notifyItemChanged(imageItems.size() - 1);
            }
        }
        changed = true;
    }

    public boolean isChanged() {
        return changed;
    }

    /**
     * A photo was just taken for this view and is on its way (addImage follows once it is
     * uploaded): the list is shown again in place of the lone camera button, and the image set
     * counts as changed from now on.
     */
    public void onPhotoTaken() {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        if (recyclerView.getVisibility() != VISIBLE) {
            recyclerView.setVisibility(VISIBLE);
            cameraView.setVisibility(GONE);
        }
        changed = true;
    }

    public final void initView(@NonNull Context context, AttributeSet attrs) {
        // readAttributes is called through this helper, so imageItems is already filled when the
        // adapter is given it below.
        CompatUtils.obtainStyledAttributes(context, attrs, R.styleable.PhotoManageView, this::readAttributes);
        // 2. 创建手动拍照按钮
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The parent is passed only so the layout's width and height attributes become layout
        // params; the button is added explicitly below, keeping that width and filling the height.
        cameraView = layoutInflater.inflate(R.layout.item_photo_manage_view_list, this, false);
        if (cameraView != null) {
            cameraView.setSelected(true);
            TextView tvTitle = cameraView.findViewById(R.id.tv_title);
            if (tvTitle != null) {
                tvTitle.setText("手动拍照");
            }
            LayoutParams cameraLayoutParam = new LayoutParams(cameraView.getLayoutParams().width, LayoutParams.MATCH_PARENT);
            PhotoManageView.this.addView(cameraView, cameraLayoutParam);
            cameraView.setOnClickListener(PhotoManageView.this::onCameraButtonClick);
        }
        // 3. 创建容器
        recyclerView = new RecyclerView(context);

        // 4. 设置LayoutManager为水平布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, true);
        // reverseLayout true puts adapter position 0 at the far end of the row, the right side in
        // left-to-right layouts, matching the right alignment in onLayout.
        recyclerView.setLayoutManager(layoutManager);

        // 5. 创建适配器
        SimpleItemViewBinder<PImageData> itemDelegate = new SimpleItemViewBinder<>(R.layout.item_photo_manage_view_list, this::bindItem);

        adapter = new SimpleMultiTypeAdapter<>();

        // 6. 将holder绑定适配器
        adapter.register(PImageData.class, itemDelegate);

        //6.1 设定分隔偏移值
        DividerSpaceDecoration dividerSpaceDecoration = new DividerSpaceDecoration(this::setDecorationOffset);
        recyclerView.addItemDecoration(dividerSpaceDecoration);

        // 7. 执行绑定操作
        recyclerView.setAdapter(adapter);
        // Without an item animator, inserts, removals and tile replacements appear at once.
        recyclerView.setItemAnimator(null);
        adapter.replaceData(imageItems);
        recyclerView.setVisibility(View.INVISIBLE);
        // The list starts INVISIBLE and is added after the camera button, so it is drawn above it;
        // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height.
        PhotoManageView.this.addView(recyclerView, new LayoutParams(-2, -1));
    }

    /**
     * Every item but the last gets a left gap of m_dp_12; with 3 items, positions 0 and 1 get it
     * and position 2 does not.
     */
    private void setDecorationOffset(int position, int itemCount, Rect outRect) {
        if (position != itemCount - 1) {
            // 设置分隔offset
            outRect.left = (int) getResources().getDimension(R.dimen.m_dp_12);
        }
    }

    public void setCustomText(String customText) {
        this.customText = customText;
    }

    public String getCustomText() {
        return customText;
    }

    /**
     * Each child's right edge meets this view's right edge and its top is 0; its height is its own
     * measured height, not this view's.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // 两个子View都靠右对齐
        int childWidth = recyclerView.getMeasuredWidth();
        int startPosition = getWidth() - childWidth;
        recyclerView.layout(startPosition, 0, startPosition + childWidth, recyclerView.getMeasuredHeight());

        childWidth = cameraView.getMeasuredWidth();
        startPosition = getWidth() - childWidth;
        cameraView.layout(startPosition, 0, startPosition + childWidth, cameraView.getMeasuredHeight());
    }

    /**
     * Children are measured with this view's own specs, and the reported size is the spec size
     * whatever the mode, so an AT_MOST spec yields its full limit.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * 仅显示手动取图按钮
     */
    public void showCameraOnly() {
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        cameraView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        resetData();
    }

    /**
     * The wrapper holds the listener by soft reference; once it is cleared, clicks reach nobody.
     * Passing null gives a wrapper whose get() is null, so every callback is skipped.
     */
    public void setPhotoManagerListener(PhotoManagerListener listener) {
        this.listener = new PhotoManagerListenerWrapper(listener);
    }

    /**
     * Adds the tile type and title to the base image data; the three-argument constructor is used
     * for placeholders, which have no URL.
     */
    public static class PImageData extends ImageData {
        private int type;
        private String title;

        public PImageData(@Nullable String imagePath, int type, String title) {
            super(imagePath);
            this.type = type;
            this.title = title;
        }

        public PImageData(@Nullable String imagePath, @Nullable String imageOssUrl, int type, String title) {
            super(imagePath, imageOssUrl);
            this.type = type;
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public interface PhotoManagerListener {
        /**
         * Does nothing unless overridden.
         */
        default void onDeleteClick(@NonNull PImageData data, int position) {
        }

        /**
         * Does nothing unless overridden.
         */
        default void onCameraClick() {
        }

        void onItemClick(@NonNull PImageData data);
    }

    /**
     * Forwards each callback to the referent while it is still reachable and drops it otherwise.
     */
    public class PhotoManagerListenerWrapper extends SoftReference<PhotoManagerListener> implements PhotoManagerListener {
        public PhotoManagerListenerWrapper(PhotoManagerListener referent) {
            super(referent);
        }

        @Override
        public void onDeleteClick(@NonNull PImageData data, int position) {
            if (null == get()) {
                return;
            }
            get().onDeleteClick(data, position);
        }

        @Override
        public void onCameraClick() {
            if (null == get()) {
                return;
            }
            get().onCameraClick();
        }

        @Override
        public void onItemClick(@NonNull PImageData data) {
            if (null == get()) {
                return;
            }
            get().onItemClick(data);
        }
    }
}
