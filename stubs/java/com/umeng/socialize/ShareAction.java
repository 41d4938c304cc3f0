/*
 * Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core 7.x, U-Share), an outside sharing
 * service whose SDK is not reached here. Written from its documented public API; only what this app
 * calls. No share target (WeChat app, Umeng service) exists on this host, so share() never succeeds:
 * it reports start and then the SDK's "app not installed" error (2008) to the callback, as the SDK
 * does when the target app is missing.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * One share from an activity to one platform.
 */
public class ShareAction {

    /** The SDK's message for a target app that is not installed. */
    private static final String NOT_INSTALL = "错误码：2008 错误信息：没有安装应用";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Starts the share; the outcome reaches the callback on the main thread.
     */
    public void share() {
        final UMShareListener listener = callback;
        if (listener == null) {
            return;
        }
        final SHARE_MEDIA target = platform;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(target);
            listener.onError(target, new Throwable(NOT_INSTALL));
        });
    }
}
