package com.pelvaren.common.bluetooth.listener;

/**
 * A message for the user about a Bluetooth request that could not go ahead.
 */
public interface OnNoticeListener {

    /**
     * @param needToNotify whether the user has to act (e.g. grant a permission in the settings)
     */
    void onNotice(String title, String content, boolean needToNotify);
}
