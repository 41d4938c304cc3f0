/*
 * Collects network diagnostics and sends ad-hoc HTTP requests, each result stamped with timing.
 * resolveDns times a DNS lookup, and fetchPublicIp reads the body of a fixed HTTPS endpoint.
 * sendRequest is the single HTTP path behind postRequest, getRequest and sendUserInfo; it records
 * start, URL-parsed, connected and end times in a DetectRequestResult. The shared sslUrls map is
 * read and cleared by sendRequest, so an entry affects only the next request to that exact URL
 * string. generateTraceId supplies the id that requestUserInfo places both in the body and on the
 * result.
 */
package com.renrobex.base.detect;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renrobex.base.AppHelper;
import com.renrobex.base.detect.data.DetectDnsResult;
import com.renrobex.base.detect.data.DetectRequestResult;
import com.renrobex.base.request.RequestUtils;
import com.renrobex.base.utils.StorageUtils;
import com.pelvaren.custom.thread.AppExecutors;


import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class Utils {

    /**
     * Hashes 16 random bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
     * characters; returns an empty string only if MD5 is unavailable.
     */
    public static String generateTraceId() {
        try {
            // 生成一个16字节的随机序列
            byte[] randomBytes = new byte[16];
            new SecureRandom().nextBytes(randomBytes);
            // 使用MD5对随机序列进行哈希处理
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] hash = md.digest(randomBytes);
            // 将哈希后的字节转换为十六进制字符串
            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xff turns a negative byte such as -1 into 255 ("ff") rather than a
                // sign-extended int.
                String hex = Integer.toHexString(0xff & b);
                // Single-digit values are zero-padded, so byte 0x0a becomes "0a" and every byte
                // yields exactly two characters.
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 解析dns
     */
    @NonNull
    public static DetectDnsResult resolveDns(@NonNull String url) {
        // 传入完整地址时取出其中的域名
        if (url.startsWith("http")) {
            url = Uri.parse(url).getHost();
        }
        DetectDnsResult result = new DetectDnsResult(url);
        // The start time is set before the lookup and the end time in finally, so failed lookups
        // still carry a duration.
        result.setStartTime(System.currentTimeMillis());
        try {
            InetAddress[] addresses = InetAddress.getAllByName(url);
            StringBuilder ips = new StringBuilder();
            if (addresses != null && addresses.length > 0) {
                // All resolved addresses are joined by commas with no trailing separator, so two
                // addresses give "a,b".
                for (int i = 0; i < addresses.length; i++) {
                    ips.append(addresses[i].getHostAddress());
                    if (i != addresses.length - 1) {
                        ips.append(",");
                    }
                }
                result.setIps(ips.toString());
            } else {
                result.setError(true);
                result.setErrorMsg("未获取到IP");
            }
        } catch (Exception e) {
            result.setError(true);
            // Any lookup exception, including an unknown host, is recorded on the result instead
            // of being thrown, so callers always get a non-null result.
            result.setErrorMsg(e.getMessage());
        } finally {
            result.setEndTime(System.currentTimeMillis());
        }
        return result;
    }

    /**
     * Returns every response line followed by "\n"; a non-200 status or any exception yields
     * whatever had been read so far, which is an empty string if nothing was read.
     */
    public static String fetchPublicIp() {
        StringBuilder content = new StringBuilder();
        HttpURLConnection connection = null;
        try {
            String urlStr = "https://www.pubyun.com/dyndns/getip";
            java.net.URL url = new java.net.URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            connection.setUseCaches(false);
            connection.setRequestMethod("GET");

            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = connection.getInputStream();
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(in))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        content.append(line).append("\n");
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            if (connection != null) {
                // Disconnecting in finally releases the connection on both the success and the
                // exception path.
                connection.disconnect();
            }
        }
        return content.toString();
    }

    public static SimpleDateFormat timeFormat;

    @SuppressLint("SimpleDateFormat")
    public synchronized static String formatTime(long time) {
        if (timeFormat == null) {
            timeFormat = new SimpleDateFormat("HH:mm:ss");
        }
        return timeFormat.format(time);
    }

    /**
     * 发送请求
     *
     * @param url       请求地址
     * @param method    GET或POST
     * @param head      请求头
     * @param body      请求体
     * @param timeout   超时时间
     */
    @NonNull
    public static DetectRequestResult sendRequest(@NonNull String url, String method,
                                                  Map<String, Object> head, String body,
                                                  int timeout, String requestId) {
        DetectRequestResult result = new DetectRequestResult(url);
        HttpURLConnection connection = null;
        try {
            result.setStartTime(System.currentTimeMillis());
            // An unparseable URL throws here, before urlParsedTime is set, and the catch below
            // turns it into an error result.
            URL apiUrl = new URL(url);
            result.setUrlParsedTime(System.currentTimeMillis());

            if (url.startsWith("https")) {
                // 处理SSL证书信任问题
                if (sslUrls.containsKey(url)) {
                    connection = (HttpsURLConnection) apiUrl.openConnection();
                    sslUrls.remove(url);
                    result.setSslRetry(true);
                } else {
                    connection = (HttpURLConnection) apiUrl.openConnection();
                }
            } else {
                connection = (HttpURLConnection) apiUrl.openConnection();
            }

            // One timeout value, in milliseconds, bounds both the connect phase and each read.
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setUseCaches(false);
            connection.setRequestMethod(method);
            connection.setRequestProperty("Accept", "application/json");

            if (head != null) {
                for (Map.Entry<String, Object> entry : head.entrySet()) {
                    // Each header value is converted with toString, so a null value throws and
                    // ends up as an error result through the catch.
                    connection.setRequestProperty(entry.getKey(), entry.getValue().toString());
                }
            }

            if (requestId != null) {
                result.setTraceId(requestId);
            }

            if ("POST".equals(method)) {
                // Send the request body
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                // An empty or null body skips the output stream entirely, so a POST can go out
                // with no body.
                if (!TextUtils.isEmpty(body)) {
                    try (OutputStream os = connection.getOutputStream()) {
                        byte[] input = body.getBytes(StandardCharsets.UTF_8);
                        os.write(input, 0, input.length);
                    }
                }
            }

            connection.connect();
            result.setConnectedTime(System.currentTimeMillis());

            StringBuilder responseContent = new StringBuilder();
            // getResponseCode triggers the exchange if it has not already happened. Only 200 is
            // treated as success; for example a 404 gives the message "请求响应码: 404" and no response
            // text.
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream in = connection.getInputStream();
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(in))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        responseContent.append(line).append("\n");
                    }
                }
                result.setResponse(responseContent.toString());
            } else {
                result.setError(true);
                result.setErrorMsg("请求响应码: " + responseCode);
            }
        } catch (Exception e) {
            result.setError(true);
            // When the request was an sslRetry attempt, a trailing comma is appended to the
            // exception message.
            result.setErrorMsg(result.isSslRetry() ? e.getMessage() + "," : e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // The end time is set in finally so the elapsed time covers both failures and
            // successes.
            result.setEndTime(System.currentTimeMillis());
        }
        String tips = "请求耗时>" + (result.getEndTime() - result.getStartTime()) + "，请求详情>" + result;
        return result;
    }

    // 下次请求时需使用自定义SSL配置的地址
    public static Map<String, Integer> sslUrls = new HashMap<>();

    @NonNull
    public static DetectRequestResult postRequest(@NonNull String url, String token, String body, int timeout) {
        Map<String, Object> head = new HashMap<>();
        // The token header is added only when the token is non-empty; no trace id is attached.
        if (!TextUtils.isEmpty(token)) {
            head.put("token", token);
        }
        return sendRequest(url, "POST", head, body, timeout, null);
    }

    public static void requestUserInfo() {
        // The same trace id goes into the JSON body and onto the result, which lets the request
        // and its result be matched.
        String requestId = Utils.generateTraceId();
        Map<String, Object> user = new HashMap<>();
        user.put("traceId", requestId);
        Map<String, Object> head = RequestUtils.createRequestHeaders(user, StorageUtils.getUserToken());
        String body = AppHelper.getGson().toJson(user);
        // Headers and body are built on the calling thread, and only the network call runs in the
        // background; its result is discarded.
        AppExecutors.getInstance().runOnBackground(() -> sendUserInfo(head, body, requestId));
    }

    public static void sendUserInfo(Map<String, Object> head, String body, String requestId) {
        String url = "https://api.service.example/api/user/info";
        // Fixed to POST with a 5000 ms connect and read timeout.
        sendRequest(url, "POST", head, body, 5000, requestId);
    }

    @NonNull
    public static DetectRequestResult getRequest(@NonNull String url, int timeout) {
        // No headers or body are sent beyond the default Accept header.
        return sendRequest(url, "GET", null, null, timeout, null);
    }
}
