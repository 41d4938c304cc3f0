/*
 * Loads network images into ImageView widgets through Glide. It falls back to a default image when
 * the URL is null or empty, and in that case no request is started. loadImage shows the default
 * resource as a center-cropped thumbnail request until the real image arrives. The rounded
 * variants use it as a plain placeholder and add RoundedCorners when the radius is positive. All
 * network loads cross-fade in over 300 ms. The Activity, Fragment and Context wrappers get a
 * RequestManager from GlideApp.with for that host, which ties each load to the host's lifecycle,
 * and then forward to the core loaders.
 */
package com.renrobex.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.pelvaren.architecture.glide.GlideApp;

public class GlideUtils {
    /**
     * A null imageView makes this a silent no-op. The context is used only to build the
     * placeholder thumbnail request, while the main load runs on the given requestManager.
     */
    public static void loadImage(Context context, @NonNull RequestManager requestManager, ImageView imageView,
                                 String imageUrl, @DrawableRes int defaultId) {
        if (imageView == null) {
            return;
        }

        // 根据图片地址显示图片
        if (TextUtils.isEmpty(imageUrl)) {
            // A null or empty URL sets the default resource synchronously, with no Glide request
            // and no fade.
            imageView.setImageResource(defaultId);
        } else {
            // The default image is loaded as a separate thumbnail request so it shows
            // center-cropped, like the main image, until the URL loads. The cross-fade then
            // replaces it, and centerCrop applies to the main image.
            requestManager.load(imageUrl)
                    .thumbnail(createPlaceholderRequest(context, defaultId))
                    .transition(createCrossFadeOptions())
                    .centerCrop()
                    .into(imageView);
        }
    }

    /**
     * Unlike loadImage, this uses placeholder() instead of a thumbnail request and adds no
     * centerCrop. The context parameter is not read here.
     */
    public static void loadRoundedImage(Context context, @NonNull RequestManager requestManager, ImageView imageView,
                                        String imageUrl, @DrawableRes int defaultId, int roundRadius) {
        if (imageView == null) {
            return;
        }

        // 根据图片地址显示图片
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageResource(defaultId);
        } else {
            // Glide's RoundedCorners rejects a radius that is not greater than 0. Because of that,
            // a radius of 0 or less takes the plain branch, which loads the image without
            // rounding.
            if (roundRadius > 0) {
                // bitmapTransform rounds the decoded bitmap by roundRadius pixels; for example, 12
                // gives 12 px corners.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(roundRadius));
                requestManager.load(imageUrl)
                        .placeholder(defaultId)
                        .apply(options)
                        .transition(createCrossFadeOptions())
                        .into(imageView);
            } else {
                requestManager.load(imageUrl)
                        .placeholder(defaultId)
                        .transition(createCrossFadeOptions())
                        .into(imageView);
            }
        }
    }

    /**
     * Follows the same steps as loadRoundedImage, but the fallback is a Drawable object instead of
     * a resource id. The same drawable serves both as the empty-URL image and as the placeholder
     * while loading.
     */
    public static void loadRoundedDrawable(Context context, @NonNull RequestManager requestManager, ImageView imageView,
                                        String imageUrl, Drawable defaultDrawable, int roundRadius) {
        if (imageView == null) {
            return;
        }

        // 根据图片地址显示图片
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageDrawable(defaultDrawable);
        } else {
            if (roundRadius > 0) {
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(roundRadius));
                requestManager.load(imageUrl)
                        .placeholder(defaultDrawable)
                        .apply(options)
                        .transition(createCrossFadeOptions())
                        .into(imageView);
            } else {
                requestManager.load(imageUrl)
                        .placeholder(defaultDrawable)
                        .transition(createCrossFadeOptions())
                        .into(imageView);
            }
        }
    }

    /**
     * Returns a request for the resource id with centerCrop applied. Because it goes through
     * GlideApp.with(context), it follows that context's lifecycle rather than the caller's
     * requestManager.
     */
    public static RequestBuilder<Drawable> createPlaceholderRequest(Context context, @DrawableRes int placeholderId) {
        return GlideApp.with(context).load(placeholderId)
                .apply(new RequestOptions().centerCrop());
    }

    /**
     * Builds a 300 ms cross-fade. With cross-fade enabled, the previous drawable, such as the
     * placeholder, fades out while the new one fades in, instead of the new one being drawn over
     * it.
     */
    public static DrawableTransitionOptions createCrossFadeOptions() {
        return DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true)
                .build());
    }

    /**
     * Loads started here are tied to the activity's lifecycle.
     */
    public static void loadImageForActivity(@NonNull Activity activity, ImageView imageView,
                                            String imageUrl, @DrawableRes int defaultId) {
        RequestManager requestManager = GlideApp.with(activity);
        loadImage(activity, requestManager, imageView, imageUrl, defaultId);
    }

    /**
     * GlideApp.with(Context) is tied to an activity only when the context is one. For an
     * application context, the load follows the application's lifetime instead.
     */
    @Deprecated
    public static void loadImageForContext(Context context, ImageView imageView,
                                           String imageUrl, @DrawableRes int defaultId) {
        RequestManager requestManager = GlideApp.with(context);
        loadImage(context, requestManager, imageView, imageUrl, defaultId);
    }

    /**
     * Glide.with(fragment) requires the fragment to be attached. Its context is used only for the
     * placeholder thumbnail request.
     */
    public static void loadImageForFragment(@NonNull Fragment fragment, ImageView imageView,
                                            String imageUrl, @DrawableRes int defaultId) {
        RequestManager requestManager = GlideApp.with(fragment);
        Context context = fragment.getContext();
        loadImage(context, requestManager, imageView, imageUrl, defaultId);
    }

    /**
     * Binds the rounded load to the activity, and passes the activity as the context.
     */
    public static void loadRoundedImageForActivity(@NonNull Activity activity, ImageView imageView,
                                                   String imageUrl, @DrawableRes int defaultId,
                                                   int roundRadius) {
        RequestManager requestManager = GlideApp.with(activity);
        loadRoundedImage(activity, requestManager, imageView, imageUrl, defaultId, roundRadius);
    }

    /**
     * Binds the rounded load to the activity, using a Drawable fallback in place of a resource id.
     */
    public static void loadRoundedDrawableForActivity(@NonNull Activity activity, ImageView imageView,
                                                   String imageUrl, Drawable defaultDrawable, int roundRadius) {
        RequestManager requestManager = GlideApp.with(activity);
        loadRoundedDrawable(activity, requestManager, imageView, imageUrl, defaultDrawable, roundRadius);
    }

    /**
     * The rounded load follows whatever lifecycle GlideApp.with(context) derives from this
     * context.
     */
    @Deprecated
    public static void loadRoundedImageForContext(Context context, ImageView imageView,
                                                  String imageUrl, @DrawableRes int defaultId,
                                                  int roundRadius) {
        RequestManager requestManager = GlideApp.with(context);
        loadRoundedImage(context, requestManager, imageView, imageUrl, defaultId, roundRadius);
    }

    /**
     * The rounded load follows the fragment's lifecycle; the fragment must be attached.
     */
    public static void loadRoundedImageForFragment(@NonNull Fragment fragment, ImageView imageView,
                                                   String imageUrl, @DrawableRes int defaultId,
                                                   int roundRadius) {
        RequestManager requestManager = GlideApp.with(fragment);
        Context context = fragment.getContext();
        loadRoundedImage(context, requestManager, imageView, imageUrl, defaultId, roundRadius);
    }
}
