/*
 * Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core 7.x, U-Share), an outside sharing
 * service whose SDK is not reached here. Written from its documented public API; only what this app
 * calls. There is no share target on this host, so no share ever succeeds (see ShareAction).
 */
package com.umeng.socialize.bean;

/**
 * The share targets of the SDK.
 */
public enum SHARE_MEDIA {
    /** WeChat chat (微信好友). */
    WEIXIN,
    /** WeChat Moments (微信朋友圈). */
    WEIXIN_CIRCLE
}
