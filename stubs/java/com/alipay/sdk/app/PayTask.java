/*
 * Stand-in for the Alipay Android payment SDK (com.alipay.sdk:alipaysdk-android 15.8.x), which the
 * Maven Central reached here does not serve. Written from the SDK's documented public API; only what
 * this app calls. Neither the Alipay app nor its payment server can be reached here, so no order is
 * ever paid: every payment ends with resultStatus 6002 (网络连接出错).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * One Alipay payment for an activity.
 */
public class PayTask {

    /** resultStatus when the payment service could not be reached. */
    private static final String NETWORK_ERROR = "6002";

    /**
     * @param activity the activity the Alipay screens would be shown over
     */
    public PayTask(Activity activity) {
    }

    /**
     * Pays the order signed by the merchant's server; blocks until done, so call it off the main
     * thread.
     *
     * @param orderInfo        the signed order string
     * @param isShowPayLoading whether a loading indicator is shown while paying
     * @return resultStatus, result and memo of the payment
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", NETWORK_ERROR);
        result.put("result", "");
        result.put("memo", "网络连接出错");
        return result;
    }
}
