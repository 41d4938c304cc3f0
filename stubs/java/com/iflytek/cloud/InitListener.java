/*
 * Stand-in for the iFlytek MSC speech SDK (vendor Msc.jar with native libmsc.so, no registry serves
 * it). Written from the SDK's documented public API; only what this app calls. The speech service
 * is not here: a recognizer can be made and configured, but listening ends at once with the error
 * ErrorCode.ERROR_COMPONENT_NOT_INSTALLED given to the RecognizerListener.
 */
package com.iflytek.cloud;

/**
 * Told when a recognizer has been initialised.
 */
public interface InitListener {

    /**
     * @param code ErrorCode.SUCCESS or an error code
     */
    void onInit(int code);
}
