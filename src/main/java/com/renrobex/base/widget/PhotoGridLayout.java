/*
 * Lays out up to four images from a list inside the frame, arranged by count: one fills the frame,
 * two sit side by side, and three or more use a two-row ConstraintLayout grid. The four ImageViews
 * are created once and moved between newly built containers. setImages compares the new count with
 * imageCount and rebuilds the container only when the arrangement changes, posting the loads until
 * after the rebuild; otherwise it loads straight into the current views. Each image comes from a
 * local file path when that file exists and from the remote URL otherwise.
 */
package com.renrobex.base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.renrobex.base.R;
import com.renrobex.base.utils.GlideUtils;
import com.pelvaren.common.bean.ImageData;
import com.pelvaren.custom.common.utils.FileUtils;

import java.util.List;

public class PhotoGridLayout extends FrameLayout {
    /**
     * Space in pixels between neighbouring images, taken from m_dp_2 and truncated by the int
     * cast, so 5.25 px becomes 5.
     */
    public int gap;
    /**
     * Corner radius in pixels passed to every image load, truncated the same way as gap.
     */
    public int cornerRadius;
    /**
     * The four image views live as long as the layout and are moved to a new parent on each
     * rebuild, so their ids and settings persist.
     */
    public ImageView firstImage;
    public ImageView secondImage;
    public ImageView thirdImage;
    public ImageView fourthImage;

    /**
     * Size of the list from the last setImages call, not capped at four; it starts at 0.
     */
    public int imageCount;
    /** The reload posted by the last rebuild, dropped when a newer list comes in before it runs. */
    private Runnable pendingReload;

    public PhotoGridLayout(@NonNull Context context) {
        this(context, null);
    }

    public PhotoGridLayout(@NonNull Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PhotoGridLayout(@NonNull Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews(context, attributeSet);
    }

    public final void initViews(@NonNull Context context, AttributeSet attributeSet) {
        gap = (int) context.getResources().getDimension(R.dimen.m_dp_2);
        cornerRadius = (int) context.getResources().getDimension(R.dimen.m_dp_4);

        firstImage = new ImageView(context);
        // Generated ids are needed because ConstraintSet refers to views only by id.
        firstImage.setId(View.generateViewId());
        // FIT_XY stretches each picture to fill its cell, ignoring its aspect ratio.
        firstImage.setScaleType(ImageView.ScaleType.FIT_XY);

        secondImage = new ImageView(context);
        secondImage.setId(View.generateViewId());
        secondImage.setScaleType(ImageView.ScaleType.FIT_XY);

        thirdImage = new ImageView(context);
        thirdImage.setId(View.generateViewId());
        thirdImage.setScaleType(ImageView.ScaleType.FIT_XY);

        fourthImage = new ImageView(context);
        fourthImage.setId(View.generateViewId());
        fourthImage.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * A view may have only one parent and addView throws if it already has one, so this must run
     * before an image is added to a new container; null views and views without a parent are left
     * alone.
     */
    public final void detachFromParent(View view) {
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
    }

    /**
     * Runs from the task posted by setImages; it requests another layout pass from firstImage
     * before starting the loads.
     */
    private void reloadImages(Activity activity, List<ImageData> imageList, Drawable defaultDrawable) {
        firstImage.requestLayout();
        loadImages(activity, imageList, defaultDrawable);
    }

    /**
     * Adds the container that fits the list's size and expects clearViews to have freed all four
     * images first; an empty list adds nothing. For one image, firstImage goes straight into this
     * frame.
     */
    public final void layoutImages(@NonNull List<ImageData> imageList) {
        if (!imageList.isEmpty()) {
            if (imageList.size() == 1) {
                FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                addView(firstImage, imageParams);
            } else if (imageList.size() == 2) {
                // Two images: firstImage is pinned to the start, top and bottom and held to half
                // the width; secondImage follows it after the gap and runs to the end.
                ConstraintLayout constraintLayout = new ConstraintLayout(getContext());
                constraintLayout.setId(View.generateViewId());
                constraintLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                ConstraintSet constraintSet = new ConstraintSet();
                // Cloning the still-empty container gives an empty set, so the constraints below
                // are the only ones applied.
                constraintSet.clone(constraintLayout);

                constraintLayout.addView(firstImage);
                constraintLayout.addView(secondImage);

                constraintSet.connect(firstImage.getId(), ConstraintSet.START, constraintLayout.getId(), ConstraintSet.START, 0);
                constraintSet.connect(firstImage.getId(), ConstraintSet.TOP, constraintLayout.getId(), ConstraintSet.TOP, 0);
                constraintSet.connect(firstImage.getId(), ConstraintSet.BOTTOM, constraintLayout.getId(), ConstraintSet.BOTTOM, 0);

                constraintSet.connect(secondImage.getId(), ConstraintSet.START, firstImage.getId(), ConstraintSet.END, gap);
                constraintSet.connect(secondImage.getId(), ConstraintSet.TOP, constraintLayout.getId(), ConstraintSet.TOP, 0);
                constraintSet.connect(secondImage.getId(), ConstraintSet.BOTTOM, constraintLayout.getId(), ConstraintSet.BOTTOM, 0);
                constraintSet.connect(secondImage.getId(), ConstraintSet.END, constraintLayout.getId(), ConstraintSet.END, 0);

                constraintSet.constrainPercentWidth(firstImage.getId(), 0.5f);

                // applyTo must come after the images are added, because it applies constraints to
                // the container's existing child views by id.
                constraintSet.applyTo(constraintLayout);

                addView(constraintLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            } else if (imageList.size() == 3) {
                // Three images: first at the top left with half the width and height, second to
                // its right at half height, and third below the first, between the parent start
                // and the first's end, reaching the bottom.
                ConstraintLayout constraintLayout = new ConstraintLayout(getContext());
                constraintLayout.setId(View.generateViewId());
                constraintLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(constraintLayout);

                constraintLayout.addView(firstImage);
                constraintLayout.addView(secondImage);
                constraintLayout.addView(thirdImage);

                constraintSet.connect(firstImage.getId(), ConstraintSet.START, constraintLayout.getId(), ConstraintSet.START, 0);
                constraintSet.connect(firstImage.getId(), ConstraintSet.TOP, constraintLayout.getId(), ConstraintSet.TOP, 0);

                constraintSet.connect(secondImage.getId(), ConstraintSet.START, firstImage.getId(), ConstraintSet.END, gap);
                constraintSet.connect(secondImage.getId(), ConstraintSet.TOP, constraintLayout.getId(), ConstraintSet.TOP, 0);
                constraintSet.connect(secondImage.getId(), ConstraintSet.END, constraintLayout.getId(), ConstraintSet.END, 0);

                constraintSet.connect(thirdImage.getId(), ConstraintSet.START, constraintLayout.getId(), ConstraintSet.START, 0);
                // The gap here separates the lower row from the image above it.
                constraintSet.connect(thirdImage.getId(), ConstraintSet.TOP, firstImage.getId(), ConstraintSet.BOTTOM, gap);
                constraintSet.connect(thirdImage.getId(), ConstraintSet.BOTTOM, constraintLayout.getId(), ConstraintSet.BOTTOM, 0);
                constraintSet.connect(thirdImage.getId(), ConstraintSet.END, firstImage.getId(), ConstraintSet.END, 0);

                constraintSet.constrainPercentWidth(firstImage.getId(), 0.5f);
                constraintSet.constrainPercentHeight(firstImage.getId(), 0.5f);
                constraintSet.constrainPercentHeight(secondImage.getId(), 0.5f);

                constraintSet.applyTo(constraintLayout);

                addView(constraintLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            } else {
                // Four or more images: the three-image arrangement plus fourthImage, which sits
                // right of the third and below the second and reaches the end and bottom; only the
                // first four images are ever shown.
                ConstraintLayout constraintLayout = new ConstraintLayout(getContext());
                constraintLayout.setId(View.generateViewId());
                constraintLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(constraintLayout);

                constraintLayout.addView(firstImage);
                constraintLayout.addView(secondImage);
                constraintLayout.addView(thirdImage);
                constraintLayout.addView(fourthImage);

                constraintSet.connect(firstImage.getId(), ConstraintSet.START, constraintLayout.getId(), ConstraintSet.START, 0);
                constraintSet.connect(firstImage.getId(), ConstraintSet.TOP, constraintLayout.getId(), ConstraintSet.TOP, 0);

                constraintSet.connect(secondImage.getId(), ConstraintSet.START, firstImage.getId(), ConstraintSet.END, gap);
                constraintSet.connect(secondImage.getId(), ConstraintSet.TOP, constraintLayout.getId(), ConstraintSet.TOP, 0);
                constraintSet.connect(secondImage.getId(), ConstraintSet.END, constraintLayout.getId(), ConstraintSet.END, 0);

                constraintSet.connect(thirdImage.getId(), ConstraintSet.START, constraintLayout.getId(), ConstraintSet.START, 0);
                constraintSet.connect(thirdImage.getId(), ConstraintSet.TOP, firstImage.getId(), ConstraintSet.BOTTOM, gap);
                constraintSet.connect(thirdImage.getId(), ConstraintSet.BOTTOM, constraintLayout.getId(), ConstraintSet.BOTTOM, 0);
                constraintSet.connect(thirdImage.getId(), ConstraintSet.END, firstImage.getId(), ConstraintSet.END, 0);

                constraintSet.connect(fourthImage.getId(), ConstraintSet.START, thirdImage.getId(), ConstraintSet.END, gap);
                constraintSet.connect(fourthImage.getId(), ConstraintSet.TOP, secondImage.getId(), ConstraintSet.BOTTOM, gap);
                constraintSet.connect(fourthImage.getId(), ConstraintSet.END, constraintLayout.getId(), ConstraintSet.END, 0);
                constraintSet.connect(fourthImage.getId(), ConstraintSet.BOTTOM, constraintLayout.getId(), ConstraintSet.BOTTOM, 0);

                constraintSet.constrainPercentWidth(firstImage.getId(), 0.5f);
                constraintSet.constrainPercentHeight(firstImage.getId(), 0.5f);
                constraintSet.constrainPercentHeight(secondImage.getId(), 0.5f);

                constraintSet.applyTo(constraintLayout);

                addView(constraintLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /**
     * removeAllViews frees only this frame's direct children, and images inside an old
     * ConstraintLayout still belong to it, so each one is detached separately.
     */
    public final void clearViews() {
        removeAllViews();
        detachFromParent(firstImage);
        detachFromParent(secondImage);
        detachFromParent(thirdImage);
        detachFromParent(fourthImage);
    }

    /**
     * Blanks all four views so earlier pictures don't stay visible while new loads run, including
     * in views the new list leaves unused.
     */
    public final void clearImages() {
        firstImage.setImageDrawable(null);
        secondImage.setImageDrawable(null);
        thirdImage.setImageDrawable(null);
        fourthImage.setImageDrawable(null);
    }

    /**
     * Going from 3 to 2 images rebuilds; going from 5 to 6 only reloads, since both use the
     * four-view grid; going from 3 to 0 clears the views and adds nothing, and the posted reload
     * returns at once on the empty list.
     */
    public void setImages(@NonNull Activity activity, @NonNull List<ImageData> imageList, Drawable defaultDrawable) {
        clearImages();
        // Drops a reload still waiting from an earlier rebuild, so it cannot load the older list
        // after this call.
        removeCallbacks(pendingReload);

        // Rebuild the grid only when its shape changes; four or more images share one layout
        if (imageCount != imageList.size() && (imageCount < 4 || imageList.size() < 4)) {
            clearViews();
            layoutImages(imageList);
            // Asks the new parent of firstImage, either this frame or the new container, to lay
            // out again; after an empty list there is no parent.
            if (firstImage.getParent() != null)
                firstImage.getParent().requestLayout();
            // The loads go to the message queue so they start after the rebuilt views are in
            // place; the runnable is kept in pendingReload so a later call can cancel it.
            post(pendingReload = () -> reloadImages(activity, imageList, defaultDrawable));
        } else {
            loadImages(activity, imageList, defaultDrawable);
        }

        // Recorded after the branch, so the comparison above always uses the previous list's size.
        imageCount = imageList.size();
    }

    /**
     * Loads the first min(size, 4) entries in order into the four views, so seven images load only
     * indices 0 to 3; views beyond the list's size are not touched here.
     */
    public final void loadImages(@NonNull Activity activity, @NonNull List<ImageData> imageList, Drawable defaultDrawable) {
        if (imageList.isEmpty())
            return;

        int urlCount = Math.min(imageList.size(), 4);

        for (int i = 0; i < urlCount; i++) {
            // Each URL comes from getDisplayUrl, and every load gets the same placeholder and
            // cornerRadius.
            String url = getDisplayUrl(activity, imageList.get(i));

            switch (i) {
                case 0:
                    GlideUtils.loadRoundedDrawableForActivity(activity, firstImage, url, defaultDrawable, cornerRadius);
                    break;

                case 1:
                    GlideUtils.loadRoundedDrawableForActivity(activity, secondImage, url, defaultDrawable, cornerRadius);
                    break;

                case 2:
                    GlideUtils.loadRoundedDrawableForActivity(activity, thirdImage, url, defaultDrawable, cornerRadius);
                    break;

                case 3:
                    GlideUtils.loadRoundedDrawableForActivity(activity, fourthImage, url, defaultDrawable, cornerRadius);
                    break;
            }
        }
    }

    /**
     * The local path wins only when it is non-empty and FileUtils reports the file exists;
     * otherwise the value of getImageOssUrl is returned as it is, with no check of its own.
     */
    public final String getDisplayUrl(@NonNull Context context, @NonNull ImageData imageData) {
        if (!TextUtils.isEmpty(imageData.getImagePath()) && FileUtils.isFileExists(context, imageData.getImagePath()))
            return imageData.getImagePath();
        else
            return imageData.getImageOssUrl();
    }
}
