/*
 * Converts any Throwable from a request into an ApiException that carries a category code from
 * ERROR, a specific inner message, and a display message built from NETWORK_ERROR_MSG_FORMAT with
 * a number in parentheses. An existing ApiException is returned as is. For HTTP errors the status
 * appears in the message, while the code stays HTTP_ERROR. The instanceof checks run in order, so
 * a type that matches several branches takes the first one.
 */
package com.pelvaren.http.exception;

import android.annotation.SuppressLint;
import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {
    public static final String NETWORK_ERROR_MSG_FORMAT = "网络连接失败，请检查网络(%d)";
    /**
     * These status codes are matched against HttpException.code() to pick the inner message; any
     * other status gets the default one.
     */
    public static final int HTTP_UNAUTHORIZED = 401;
    public static final int HTTP_FORBIDDEN = 403;
    public static final int HTTP_NOT_FOUND = 404;
    public static final int HTTP_TIMEOUT = 408;
    public static final int HTTP_SERVER_ERROR = 500;
    public static final int HTTP_BAD_GATEWAY = 502;
    public static final int HTTP_UNAVAILABLE = 503;
    public static final int HTTP_GATEWAY_TIMEOUT = 504;

    /**
     * 错误码
     */
    public interface ERROR {
        //未知错误
        int UNDEFINED = 1000;
        //解析错误
        int PARSE_ERROR = 1001;
        //DNS 解析失败
        int UNKNOWN_HOST = 1002;
        //连接错误
        int CONNECT_ERROR = 1003;
        //连接超时
        int CONNECT_TIMEOUT = 1004;
        //SSL 错误
        int SSL_ERROR = 1005;
        //HTTP 错误
        int HTTP_ERROR = 1006;
        //IO 错误
        int IO_ERROR = 1007;
        //请求中断错误
        int INTERRUPTED_ERROR = 1008;
        //请求状态错误
        int ILLEGAL_STATE_ERROR = 1009;
        //未知错误
        int UNKNOWN_ERROR = 1099;
    }

    /**
     * String.format here uses the default locale for %d; the annotation only silences lint's
     * warning about that.
     */
    @SuppressLint("DefaultLocale")
    public static ApiException toApiException(Throwable throwable) {
        // Already converted exceptions pass through unchanged, so converting the same error again
        // returns the very same object.
        if (throwable instanceof ApiException) {
            return (ApiException) throwable;
        }
        //http异常
        else if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            // The code is always HTTP_ERROR; the status only shows up in the choice of inner
            // message and in msg. For example, a 404 yields code 1006 and a msg ending in (404),
            // and a 418 gets the default inner message.
            ApiException apiException = new ApiException(throwable, ERROR.HTTP_ERROR);
            switch (httpException.code()) {
                case HTTP_UNAUTHORIZED:
                    apiException.setInnerMsg("未授权");
                    break;
                case HTTP_FORBIDDEN:
                    apiException.setInnerMsg("禁止访问");
                    break;
                case HTTP_NOT_FOUND:
                    apiException.setInnerMsg("未找到");
                    break;
                case HTTP_TIMEOUT:
                    apiException.setInnerMsg("请求超时");
                    break;
                case HTTP_SERVER_ERROR:
                    apiException.setInnerMsg("内部服务器错误");
                    break;
                case HTTP_BAD_GATEWAY:
                    apiException.setInnerMsg("网关错误");
                    break;
                case HTTP_UNAVAILABLE:
                    apiException.setInnerMsg("服务不可用");
                    break;
                case HTTP_GATEWAY_TIMEOUT:
                    apiException.setInnerMsg("网关超时");
                    break;
                default:
                    apiException.setInnerMsg("网络错误");
                    break;
            }
            apiException.setMsg(String.format(NETWORK_ERROR_MSG_FORMAT, httpException.code()));
            return apiException;
        }
        //服务器异常
        else if (throwable instanceof ServerException) {
            ServerException serverException = (ServerException) throwable;
            // A ServerException keeps its own code and gets no inner message, so getInnerMsg falls
            // back to the formatted msg.
            ApiException apiException = new ApiException(serverException, serverException.getCode());
            apiException.setMsg(String.format(NETWORK_ERROR_MSG_FORMAT, serverException.getCode()));
            return apiException;
        }
        //数据解析异常
        else if (throwable instanceof JsonParseException
                || throwable instanceof JsonSyntaxException
                || throwable instanceof JSONException
                || throwable instanceof ParseException
                || throwable instanceof MalformedJsonException) {
            // This branch sits above the IOException one because MalformedJsonException is itself
            // an IOException and would otherwise be reported as IO_ERROR.
            ApiException apiException = new ApiException(throwable, ERROR.PARSE_ERROR);
            apiException.setInnerMsg("数据解析错误");
            apiException.setMsg(String.format(NETWORK_ERROR_MSG_FORMAT, ERROR.PARSE_ERROR));
            return apiException;
        }
        //DNS 解析失败
        else if (throwable instanceof UnknownHostException) {
            // UnknownHostException, ConnectException and NoRouteToHostException are all
            // IOExceptions, so these branches also depend on coming before the generic IOException
            // check.
            ApiException apiException = new ApiException(throwable, ERROR.UNKNOWN_HOST);
            apiException.setInnerMsg("DNS 解析失败");
            apiException.setMsg(String.format(NETWORK_ERROR_MSG_FORMAT, ERROR.UNKNOWN_HOST));
            return apiException;
        }
        //连接异常
        else if (throwable instanceof ConnectException || throwable instanceof NoRouteToHostException) {
            ApiException apiException = new ApiException(throwable, ERROR.CONNECT_ERROR);
            apiException.setInnerMsg("无法建立网络连接");
            apiException.setMsg(String.format(NETWORK_ERROR_MSG_FORMAT, ERROR.CONNECT_ERROR));
            return apiException;
        }
        //连接超时异常
        else if (throwable instanceof ConnectTimeoutException || throwable instanceof SocketTimeoutException) {
            // SocketTimeoutException extends InterruptedIOException, so checking this branch first
            // keeps timeouts at CONNECT_TIMEOUT rather than INTERRUPTED_ERROR.
            ApiException apiException = new ApiException(throwable, ERROR.CONNECT_TIMEOUT);
            apiException.setInnerMsg("连接超时");
            apiException.setMsg(String.format(NETWORK_ERROR_MSG_FORMAT, ERROR.CONNECT_TIMEOUT));
            return apiException;
        }
        //SSL 错误
        else if (throwable instanceof SSLHandshakeException
                || throwable instanceof SSLPeerUnverifiedException
                || throwable instanceof CertificateException) {
            // CertificateException is not an IOException, so it can only match here. The two SSL
            // exception types would otherwise fall through to IO_ERROR.
            ApiException apiException = new ApiException(throwable, ERROR.SSL_ERROR);
            apiException.setInnerMsg("SSL 证书验证失败");
            apiException.setMsg(String.format(NETWORK_ERROR_MSG_FORMAT, ERROR.SSL_ERROR));
            return apiException;
        }
        //中断异常
        else if (throwable instanceof InterruptedIOException || throwable instanceof InterruptedException) {
            ApiException apiException = new ApiException(throwable, ERROR.INTERRUPTED_ERROR);
            apiException.setInnerMsg("请求被中断");
            apiException.setMsg(String.format(NETWORK_ERROR_MSG_FORMAT, ERROR.INTERRUPTED_ERROR));
            return apiException;
        }
        //IO 异常
        else if (throwable instanceof IOException) {
            // Catch-all for the remaining I/O failures, such as an IOException raised while
            // reading a response body.
            ApiException apiException = new ApiException(throwable, ERROR.IO_ERROR);
            apiException.setInnerMsg("IO 异常");
            apiException.setMsg(String.format(NETWORK_ERROR_MSG_FORMAT, ERROR.IO_ERROR));
            return apiException;
        }
        //状态异常
        else if (throwable instanceof IllegalStateException) {
            // IllegalStateException is unchecked and unrelated to the IOException types, so its
            // place in the order does not change which branch it takes.
            ApiException apiException = new ApiException(throwable, ERROR.ILLEGAL_STATE_ERROR);
            apiException.setInnerMsg("请求状态异常");
            apiException.setMsg(String.format(NETWORK_ERROR_MSG_FORMAT, ERROR.ILLEGAL_STATE_ERROR));
            return apiException;
        }
        //未知异常
        else {
            ApiException apiException = new ApiException(throwable, ERROR.UNKNOWN_ERROR);
            // The throwable's own message becomes the inner message when there is one, and a fixed
            // fallback is used otherwise. Any type not matched above, such as a
            // NullPointerException, ends here with UNKNOWN_ERROR.
            apiException.setInnerMsg(throwable.getMessage() != null ? throwable.getMessage() : "未知异常");
            apiException.setMsg(String.format(NETWORK_ERROR_MSG_FORMAT, ERROR.UNKNOWN_ERROR));
            return apiException;
        }
    }
}
