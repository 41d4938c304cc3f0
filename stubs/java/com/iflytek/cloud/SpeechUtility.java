/*
 * Stand-in for the iFlytek MSC speech SDK (vendor Msc.jar with native libmsc.so, no registry serves
 * it). Written from the SDK's documented public API; only what this app calls. The speech service
 * is not here: a recognizer can be made and configured, but listening ends at once with the error
 * ErrorCode.ERROR_COMPONENT_NOT_INSTALLED given to the RecognizerListener.
 */
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's set-up, made once per process with the app's parameters ("appid=...,force_login=true").
 */
public class SpeechUtility {

    private static SpeechUtility utility;

    private final Map<String, String> parameters = new HashMap<>();

    private SpeechUtility(String params) {
        if (params != null) {
            for (String pair : params.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    parameters.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
    }

    /**
     * Sets up the SDK; the same utility is kept for the process.
     *
     * @param context the app's context
     * @return the utility, or null when no app id is given
     */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            SpeechUtility created = new SpeechUtility(params);
            if (created.getParameter("appid") == null) {
                return null;
            }
            utility = created;
        }
        return utility;
    }

    /** The utility made by createUtility, or null before. */
    public static synchronized SpeechUtility getUtility() {
        return utility;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }
}
