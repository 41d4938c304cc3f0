/*
 * Stand-in for the iFlytek MSC speech SDK (vendor Msc.jar with native libmsc.so, no registry serves
 * it). Written from the SDK's documented public API; only what this app calls. The speech service
 * is not here: a recognizer can be made and configured, but listening ends at once with the error
 * ErrorCode.ERROR_COMPONENT_NOT_INSTALLED given to the RecognizerListener.
 */
package com.iflytek.cloud;

/**
 * Result and error codes of the SDK.
 */
public class ErrorCode {

    public static final int SUCCESS = 0;
    /** 没有安装语音组件: the speech service is missing. */
    public static final int ERROR_COMPONENT_NOT_INSTALLED = 21001;

    private ErrorCode() {
    }
}
