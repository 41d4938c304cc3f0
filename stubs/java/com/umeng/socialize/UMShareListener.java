/*
 * Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core 7.x, U-Share), an outside sharing
 * service whose SDK is not reached here. Written from its documented public API; only what this app
 * calls.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Hears how one share went; the SDK calls it on the main thread.
 */
public interface UMShareListener {

    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable throwable);

    void onCancel(SHARE_MEDIA platform);
}
