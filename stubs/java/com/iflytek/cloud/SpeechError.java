/*
 * Stand-in for the iFlytek MSC speech SDK (vendor Msc.jar with native libmsc.so, no registry serves
 * it). Written from the SDK's documented public API; only what this app calls. The speech service
 * is not here: a recognizer can be made and configured, but listening ends at once with the error
 * ErrorCode.ERROR_COMPONENT_NOT_INSTALLED given to the RecognizerListener.
 */
package com.iflytek.cloud;

/**
 * An error of a speech session, with its ErrorCode and a description.
 */
public class SpeechError extends Exception {

    private final int errorCode;
    private final String description;

    public SpeechError(int errorCode) {
        this(errorCode, describe(errorCode));
    }

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
        this.description = description;
    }

    private static String describe(int errorCode) {
        if (errorCode == ErrorCode.ERROR_COMPONENT_NOT_INSTALLED) {
            return "没有安装语音组件";
        }
        return "未知错误";
    }

    /**
     * @param withCode whether the error code is added, as "(错误码:21001)"
     */
    public String getPlainDescription(boolean withCode) {
        return withCode ? description + "(错误码:" + errorCode + ")" : description;
    }
}
