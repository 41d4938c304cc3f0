package com.pelvaren.pay.util;

import android.content.Context;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat helpers over the WeChat open SDK.
 */
public final class WxUtils {

    private WxUtils() {
    }

    /**
     * Opens the WeChat Work customer-service chat at url of the company corpId in the WeChat app,
     * registered under appId. Returns whether the request was handed to WeChat; false when WeChat
     * is not installed or too old for customer-service chats.
     */
    public static boolean openCustomerService(Context context, String appId, String corpId, String url) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if (!api.isWXAppInstalled() || api.getWXAppSupportAPI() < Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            return false;
        }
        api.registerApp(appId);
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = corpId;
        req.url = url;
        return api.sendReq(req);
    }
}
