/*
 * Carries an Alipay payment from a chained Builder to PayAPI.aliPay. The private constructor
 * copies the builder's values into final fields, so setting the builder again does not change a
 * request that is already built.
 */
package com.pelvaren.pay.alipay;

import android.app.Activity;

/**
 * An Alipay payment: the signed order string from the server and the activity that pays.
 */
public class AliPayReq {

    private final Activity activity;
    private final String orderInfo;

    private AliPayReq(Builder builder) {
        this.activity = builder.activity;
        this.orderInfo = builder.orderInfo;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public static class Builder {
        private Activity activity;
        private String orderInfo;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
            return this;
        }

        /**
         * Nothing is checked here. A null activity or order string makes PayAPI.aliPay report
         * PAY_FAIL without calling the SDK.
         */
        public AliPayReq build() {
            return new AliPayReq(this);
        }
    }
}
