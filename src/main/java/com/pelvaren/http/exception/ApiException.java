/*
 * Runtime exception carrying a numeric error code, a display message, and an optional, more
 * specific inner message.
 */
package com.pelvaren.http.exception;

import android.text.TextUtils;

public class ApiException extends RuntimeException {
    public static final String DEFAULT_ERROR_MSG = "网络连接失败,请检查网络";

    private String innerMsg;
    private final int code;
    private String msg;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public String getInnerMsg() {
        // Falls back to msg when no inner message is set or it is empty. The cause-taking
        // constructor leaves msg null until setMsg is called.
        return TextUtils.isEmpty(innerMsg)?msg:innerMsg;
    }

    public ApiException(int code, String errorMsg) {
        super(errorMsg);
        this.code = code;
        this.msg = errorMsg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setInnerMsg(String innerMsg) {
        this.innerMsg = innerMsg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
