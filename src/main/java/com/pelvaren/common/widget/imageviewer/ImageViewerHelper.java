/*
 * Builds a picture viewer in code: a black full-screen Dialog whose FrameLayout holds a ViewPager2
 * of pictures, a "current/total" label at the top and, when enabled, a save label at the bottom
 * end. Builder gathers the pictures and options. Builder.show() refuses an empty list or a null
 * context, then creates the helper and calls its private show(Context), which lays everything out
 * and opens the dialog. Each page loads through Glide, preferring an existing local file over the
 * OSS URL. A tap on any page calls dismiss() on the dialog kept in the helper.
 */
package com.pelvaren.common.widget.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.pelvaren.common.bean.ImageData;
import com.renrobex.base.manager.ImageDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Full-screen pager over a list of pictures, each shown from its local file when that exists,
 * else from its OSS address. Tapping a picture closes the viewer.
 */
public class ImageViewerHelper {

    /**
     * Not copied: show(Context) and the adapter read the builder's list and options directly.
     */
    private final Builder builder;
    /**
     * Set by show(Context); dismiss() does nothing before that.
     */
    private Dialog dialog;

    private ImageViewerHelper(Builder builder) {
        this.builder = builder;
    }

    private void show(Context context) {
        List<ImageData> images = builder.imageList;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        ViewPager2 pager = new ViewPager2(context);
        pager.setAdapter(new PictureAdapter(images));
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Starts empty and is filled at the end of show, because setting the start page may not
        // fire onPageSelected, for example when the start is 0 and that page is already current.
        TextView indexView = label(context, "");
        root.addView(indexView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // position is 0-based; the third of five pictures shows "3/5". Locale.US keeps the
                // digits ASCII.
                indexView.setText(String.format(Locale.US, "%d/%d", position + 1, images.size()));
            }
        });

        // The save label needs both the flag and a download manager; if either is missing there is
        // no button.
        if (builder.downloadEnabled && builder.imageDownloadManager != null) {
            TextView saveView = label(context, "保存");
            // The picture is chosen from the pager position at tap time, not at the moment the
            // label was built.
            saveView.setOnClickListener(v -> builder.imageDownloadManager.loadImage(
                    images.get(pager.getCurrentItem()), null, null));
            root.addView(saveView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }

        // showLast overrides showIndex. Otherwise the index is clamped: with 5 pictures, 7 gives
        // min(7, 4) = 4 and -2 gives max(0, -2) = 0. Builder.show ensures the list is non-empty,
        // so size - 1 is never negative.
        int start = builder.showLast ? images.size() - 1 : Math.max(0, Math.min(builder.showIndex, images.size() - 1));
        // false jumps straight to the start page with no scroll animation.
        pager.setCurrentItem(start, false);
        indexView.setText(String.format(Locale.US, "%d/%d", start + 1, images.size()));

        // The platform full-screen black theme hides the title bar and status bar.
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.show();
    }

    /**
     * Reached from a page tap through the adapter's click listener.
     */
    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 16 dp converted to pixels with the screen density; a density of 2.0 gives 32 px on each
        // side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /**
     * Non-static, so each page's click listener can call dismiss() on the helper that owns it.
     */
    private final class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<ImageData> images;

        PictureAdapter(List<ImageData> images) {
            this.images = images;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // Each page fills the pager, as ViewPager2 requires MATCH_PARENT pages.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> dismiss());
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
            // wrap the ImageView.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageData data = images.get(position);
            // The OSS URL is the default source. It is replaced by a File only when the path is
            // non-empty and names an existing regular file.
            Object source = data.getImageOssUrl();
            if (!TextUtils.isEmpty(data.getImagePath()) && new File(data.getImagePath()).isFile()) {
                source = new File(data.getImagePath());
            }
            // Glide is bound to the page view, so the load follows that view's lifecycle; it
            // accepts either the URL string or the File.
            Glide.with(holder.itemView).load(source).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }

    /**
     * Collects the pictures and options, then opens the viewer.
     */
    public static class Builder {
        /**
         * Never null from the activity constructor, but null from the fragment constructor when
         * the fragment is not attached.
         */
        private final Context context;
        private final List<ImageData> imageList = new ArrayList<>();
        private int showIndex;
        private boolean showLast;
        private boolean downloadEnabled;
        private ImageDownloadManager imageDownloadManager;

        public Builder(@NonNull AppCompatActivity activity) {
            this.context = activity;
        }

        /**
         * A fragment that is not attached shows nothing.
         */
        public Builder(@NonNull Fragment fragment) {
            this.context = fragment.getContext();
        }

        public Builder setImageList(List<ImageData> images) {
            // The given pictures are copied into this builder's own list; null leaves it empty.
            imageList.clear();
            if (images != null) {
                imageList.addAll(images);
            }
            return this;
        }

        /**
         * First picture shown; out-of-range values are clamped.
         */
        public Builder setShowIndex(int showIndex) {
            this.showIndex = showIndex;
            return this;
        }

        /**
         * Start at the last picture instead of the show index.
         */
        public Builder setShowLast(boolean showLast) {
            this.showLast = showLast;
            return this;
        }

        /**
         * Offers a "保存" button that saves the current picture through the download manager.
         */
        public Builder setDownloadEnabled(boolean downloadEnabled) {
            this.downloadEnabled = downloadEnabled;
            return this;
        }

        public Builder setImageDownloadManager(ImageDownloadManager imageDownloadManager) {
            this.imageDownloadManager = imageDownloadManager;
            return this;
        }

        /**
         * Opens the viewer; without pictures or context nothing happens and null is returned.
         */
        public ImageViewerHelper show() {
            // This check is what lets show(Context) assume at least one picture when it picks the
            // start page.
            if (context == null || imageList.isEmpty()) {
                return null;
            }
            ImageViewerHelper helper = new ImageViewerHelper(this);
            helper.show(context);
            return helper;
        }
    }
}
