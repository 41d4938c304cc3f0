package com.pelvaren.umeng;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares through the Umeng share SDK.
 */
public final class UmengShare {

    private UmengShare() {
    }

    /**
     * Shares a web page (link, title, description and an optional thumbnail) to platform; the
     * outcome reaches listener on the main thread.
     */
    public static void shareWeb(Activity activity, Platform platform, String url, @Nullable String title,
                                @Nullable String description, @Nullable UMImage thumb,
                                @Nullable OnShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        if (thumb != null) {
            web.setThumb(thumb);
        }
        new ShareAction(activity)
                .setPlatform(platform.getMedia())
                .withMedia(web)
                .setCallback(new ShareListenerWrapper(platform, listener))
                .share();
    }

    /**
     * How a share went.
     */
    public interface OnShareListener {

        void onSucceed(Platform platform);

        void onError(Platform platform, Throwable throwable);

        void onCancel(Platform platform);
    }

    /**
     * Passes the SDK's answer on to an {@link OnShareListener} with the platform it was asked for.
     */
    private static final class ShareListenerWrapper implements UMShareListener {

        private final Platform platform;
        @Nullable
        private final OnShareListener listener;

        ShareListenerWrapper(Platform platform, @Nullable OnShareListener listener) {
            this.platform = platform;
            this.listener = listener;
        }

        @Override
        public void onStart(SHARE_MEDIA media) {
        }

        @Override
        public void onResult(SHARE_MEDIA media) {
            if (listener != null) {
                listener.onSucceed(platform);
            }
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable throwable) {
            if (listener != null) {
                listener.onError(platform, throwable);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
            if (listener != null) {
                listener.onCancel(platform);
            }
        }
    }
}
