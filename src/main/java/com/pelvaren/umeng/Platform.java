package com.pelvaren.umeng;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * A place to share to, with the Umeng share target it stands for.
 */
public enum Platform {

    /** 微信好友 */
    WECHAT(SHARE_MEDIA.WEIXIN),
    /** 微信朋友圈 */
    CIRCLE(SHARE_MEDIA.WEIXIN_CIRCLE);

    private final SHARE_MEDIA media;

    Platform(SHARE_MEDIA media) {
        this.media = media;
    }

    public SHARE_MEDIA getMedia() {
        return media;
    }
}
