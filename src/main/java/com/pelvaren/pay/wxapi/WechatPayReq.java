/*
 * Carries a WeChat Pay order from a chained Builder to PayAPI.wechatPay, which copies each string
 * field one to one into the SDK's PayReq. The private constructor copies the builder into final
 * fields, so later setter calls on the builder do not change a built request, and one builder can
 * build several.
 */
package com.pelvaren.pay.wxapi;

import android.app.Activity;

/**
 * A WeChat Pay payment: the prepay order fields signed by the server and the activity that pays.
 */
public class WechatPayReq {

    private final Activity activity;
    /**
     * Used to create the WeChat API object, to register the app, and as the appId of the request
     * sent.
     */
    private final String appId;
    private final String partnerId;
    private final String prepayId;
    private final String packageValue;
    private final String nonceStr;
    /**
     * Kept as a string and passed on unchanged, since PayAPI does not parse it.
     */
    private final String timeStamp;
    private final String sign;

    private WechatPayReq(Builder builder) {
        activity = builder.activity;
        appId = builder.appId;
        partnerId = builder.partnerId;
        prepayId = builder.prepayId;
        packageValue = builder.packageValue;
        nonceStr = builder.nonceStr;
        timeStamp = builder.timeStamp;
        sign = builder.sign;
    }

    /**
     * PayAPI.wechatPay checks only this field: a null activity fails with PAY_FAIL, while null
     * string fields are passed to the SDK as they are.
     */
    public Activity getActivity() {
        return activity;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public static class Builder {
        private Activity activity;
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public Builder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public Builder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        /**
         * Builds without validation, so any field that was not set stays null.
         */
        public WechatPayReq build() {
            return new WechatPayReq(this);
        }
    }
}
