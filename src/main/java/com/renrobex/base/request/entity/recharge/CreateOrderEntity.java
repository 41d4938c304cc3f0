/*
 * Parses the order-creation response into a nested PrepayData object. SerializedName maps each
 * snake_case key to its camelCase field. Which of those fields are filled depends on the payment
 * channel, so a caller reads only the set that belongs to the channel it asked for.
 */
package com.renrobex.base.request.entity.recharge;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Result of /api/order/create: the data the payment SDK needs to pay the new order.
 */
public class CreateOrderEntity implements Serializable {

    /**
     * Null when the response has no prepay_data key, so check it before reading any field.
     */
    @SerializedName("prepay_data")
    private PrepayData prepayData;

    public PrepayData getPrepayData() {
        return prepayData;
    }

    /**
     * WeChat Pay fields (appId to sign), or alipayOrderStr for Alipay; the others are null then.
     */
    public static class PrepayData implements Serializable {
        @SerializedName("app_id")
        private String appId;
        @SerializedName("partner_id")
        private String partnerId;
        @SerializedName("prepay_id")
        private String prepayId;
        @SerializedName("package_value")
        private String packageValue;
        @SerializedName("nonce_str")
        private String nonceStr;
        /**
         * The keys timestamp and sign equal the field names, so they need no SerializedName.
         */
        private String timestamp;
        private String sign;
        @SerializedName("alipay_order_str")
        private String alipayOrderStr;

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

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getAlipayOrderStr() {
            // Null in a WeChat Pay response; a non-null value is the whole order string to hand to
            // the Alipay SDK.
            return alipayOrderStr;
        }
    }
}
