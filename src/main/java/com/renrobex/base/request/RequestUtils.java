/*
 * Builds signed HTTP request headers. Device headers are gathered, a signature is computed over
 * the body parameters plus the current time, and both are merged into one map. signParams drops
 * null values, sorts keys, joins key=value pairs, appends the secret and returns the MD5 string
 * from EncryptUtils.
 */
package com.renrobex.base.request;

import android.text.TextUtils;

import com.renrobex.base.constant.Constant;
import com.renrobex.base.utils.DeviceIdHelper;
import com.pelvaren.custom.common.utils.EncryptUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class RequestUtils {

    /**
     * 创建请求头
     * <p>包含设备信息和签名数据
     *
     * @param userToken 用户token
     * @return {@link Map}
     */
    public static Map<String, Object> createRequestHeaders(final Map<String, Object> bodyParam, final String userToken) {
        Map<String, Object> deviceInfo = new HashMap<>();
        // Later putAll and put calls override earlier keys, so device-info values win over
        // device-type values on a shared key.
        deviceInfo.putAll(Constant.DEVICE_TYPE_HEADERS);
        deviceInfo.putAll(Constant.DEVICE_INFO_HEADERS);
        deviceInfo.put("xbd-device-id", DeviceIdHelper.getDeviceUuid());
        deviceInfo.put("xbd-oaid", DeviceIdHelper.getOaid());
        // The device headers are not signed; only bodyParam and xbd-time go into the signature.
        return buildSignedHeaders(deviceInfo, bodyParam, userToken);
    }

    /**
     * 构建带签名的请求头
     *
     * @param headers   请求头
     * @param userToken 用户token
     * @return {@link Map}
     */
    public static Map<String, Object> buildSignedHeaders(final Map<String, Object> headers, final Map<String, Object> bodyParam, final String userToken) {
        // One timestamp in seconds feeds both the xbd-time header and the signed map, so the
        // header carries exactly the value that was signed.
        long nowSeconds = System.currentTimeMillis() / 1000;
        Map<String, Object> headersWithSignature = new HashMap<>();
        headersWithSignature.put("xbd-time", nowSeconds);
        Map<String, Object> signParamTime = new HashMap<>();
        signParamTime.put("xbd-time", nowSeconds);
        String signature = signParams("APP_SECRET_PLACEHOLDER", bodyParam, signParamTime, false);
        headersWithSignature.put("xbd-sign", signature);
        if (!TextUtils.isEmpty(userToken)) {
            headersWithSignature.put("xbd-token", userToken);
        }
        // Caller headers go in last, so they replace xbd-time, xbd-sign or xbd-token if they carry
        // the same key.
        headersWithSignature.putAll(headers);
        return headersWithSignature;
    }

    public static String signParams( final String appSecret, final Map<String, Object> params, final Map<String, Object> requestHeaderParams, boolean isSplit) {
        Map<String, Object> allParams = new HashMap<>();
        if (params != null) {
            allParams.putAll(params);
        }
        if (requestHeaderParams != null) {
            // Header entries override body entries that have the same key.
            allParams.putAll(requestHeaderParams);
        }

        // 排除值为null的项
        Iterator<Map.Entry<String, Object>> iterator = allParams.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            if (entry.getValue() == null) {
                iterator.remove();
            }
        }

        // TreeMap orders keys by String natural order. Example: params {b=2, a=1} and headers
        // {xbd-time=100} with isSplit false give a=1b=2xbd-time=100 followed by the secret. With
        // isSplit true they give a=1&b=2&xbd-time=100.
        final Map<String, Object> sortedParams = new TreeMap<>(allParams);
        StringBuilder paramsStr = new StringBuilder();
        for (Map.Entry<String, Object> entry : sortedParams.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            paramsStr.append(key);
            paramsStr.append("=");
            paramsStr.append(value);
            if (isSplit) {
                paramsStr.append("&");
            }
        }
        // 去掉最后一个字符
        if (isSplit) {
            // The length check keeps an empty map from failing in deleteCharAt.
            if (paramsStr.length() > 0) {
                paramsStr.deleteCharAt(paramsStr.length() - 1);
            }
        }

        if (!TextUtils.isEmpty(appSecret)) {
            paramsStr.append(appSecret);
        }
        return EncryptUtils.encryptMD5ToString(paramsStr.toString());
    }

    /**
     * Returns true only for the eight wrapper types, and false for null, String and any other
     * object.
     */
    public static boolean isBoxedPrimitive(Object obj) {
        if (obj == null) return false;
        return obj instanceof Byte || obj instanceof Short || obj instanceof Integer
                || obj instanceof Long || obj instanceof Float || obj instanceof Double
                || obj instanceof Character || obj instanceof Boolean;
    }
}
