package com.pelvaren.custom.widget.imageviewer.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.chrisbanes.photoview.PhotoView;
import com.pelvaren.custom.widget.imageviewer.Constant;
import com.pelvaren.custom.widget.imageviewer.model.PagerImageData;
import com.pelvaren.custom.widget.imageviewer.view.LimitedRecyclerView;

import java.io.File;

/**
 * Builds the views of the image pager in code and loads its images.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * A full-size page holding one zoomable {@link PhotoView} as its first child.
     */
    @NonNull
    public static FrameLayout createPhotoLayout(@NonNull Context context) {
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PhotoView photoView = new PhotoView(context);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        layout.addView(photoView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    /**
     * A full-size page of the outer pager: an inner {@link LimitedRecyclerView} paging the images
     * of one entry across the outer direction, and a page indicator text at the bottom.
     *
     * @param vertical       whether the outer pager is vertical (the inner one is then horizontal)
     * @param indicatorColor colour of the indicator text
     */
    @NonNull
    public static FrameLayout createViewerLayout(@NonNull Context context, boolean vertical,
                                                 @ColorInt int indicatorColor) {
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setBackgroundColor(Color.BLACK);

        LimitedRecyclerView inner = new LimitedRecyclerView(context);
        inner.setInterceptOptions(true, vertical);
        layout.addView(inner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView indicator = new TextView(context);
        indicator.setTextColor(indicatorColor);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                context.getResources().getDisplayMetrics());
        layout.addView(indicator, lp);
        return layout;
    }

    /**
     * Loads the image into photoView: the local file when it exists (always, with
     * {@link Constant#IMAGE_LOAD_LOCAL}, else when the image has no url), otherwise the url.
     * errorResId (0 for none) shows when loading fails.
     */
    public static void loadPhotoView(@NonNull PhotoView photoView, @NonNull PagerImageData data,
                                     @DrawableRes int errorResId) {
        String path = data.getImagePath();
        String url = data.getImageOssUrl();
        boolean hasLocal = !TextUtils.isEmpty(path) && new File(path).exists();
        Object source;
        if (hasLocal && (Constant.IMAGE_LOAD_LOCAL || TextUtils.isEmpty(url))) {
            source = new File(path);
        } else if (!TextUtils.isEmpty(url)) {
            source = url;
        } else {
            source = hasLocal ? new File(path) : null;
        }
        RequestBuilder<Drawable> request = Glide.with(photoView).load(source);
        if (errorResId != 0) {
            request = request.error(errorResId);
        }
        request.into(photoView);
    }
}
