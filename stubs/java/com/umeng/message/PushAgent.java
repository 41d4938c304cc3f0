/*
 * Stand-in for Umeng Push (com.umeng.umsdk:push 6.4+), whose API this app uses but which Maven Central
 * serves only as 6.0.1 (without com.umeng.message.api). Written from the SDK's documented public API;
 * only what this app calls. It keeps the push state on the device and uses no network.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushSettingCallback;

import java.security.SecureRandom;

/**
 * Push client of this device. The device registers on first use: it gets a device token (the
 * registration id) that stays for the app's lifetime. Push on/off and the aliases bound to the
 * device (one per alias type) are kept in the app's preferences. Callbacks arrive on the main
 * thread.
 */
public class PushAgent {

    private static final String PREFS = "umeng_push_agent";
    private static final String KEY_DEVICE_TOKEN = "device_token";
    private static final String KEY_ENABLED = "push_enabled";
    private static final String KEY_ALIAS_PREFIX = "alias_";
    private static final char[] TOKEN_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();

    private static volatile PushAgent sInstance;

    private final SharedPreferences prefs;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PushAgent(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static PushAgent getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PushAgent.class) {
                if (sInstance == null) {
                    sInstance = new PushAgent(context);
                }
            }
        }
        return sInstance;
    }

    /** The device token; made and stored when first asked for. */
    public String getRegistrationId() {
        synchronized (this) {
            String token = prefs.getString(KEY_DEVICE_TOKEN, null);
            if (TextUtils.isEmpty(token)) {
                SecureRandom random = new SecureRandom();
                StringBuilder builder = new StringBuilder(44);
                for (int i = 0; i < 44; i++) {
                    builder.append(TOKEN_CHARS[random.nextInt(TOKEN_CHARS.length)]);
                }
                token = builder.toString();
                prefs.edit().putString(KEY_DEVICE_TOKEN, token).apply();
            }
            return token;
        }
    }

    public void enable(UPushSettingCallback callback) {
        getRegistrationId();
        prefs.edit().putBoolean(KEY_ENABLED, true).apply();
        if (callback != null) {
            mainHandler.post(callback::onSuccess);
        }
    }

    public void disable(UPushSettingCallback callback) {
        prefs.edit().putBoolean(KEY_ENABLED, false).apply();
        if (callback != null) {
            mainHandler.post(callback::onSuccess);
        }
    }

    /** Binds the alias to this device, replacing any alias of the same type. */
    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(type)) {
            answer(callback, false, "alias and type must not be empty");
            return;
        }
        prefs.edit().putString(KEY_ALIAS_PREFIX + type, alias).apply();
        answer(callback, true, "alias set: " + alias);
    }

    /** Removes the alias of that type if it is the one bound to this device. */
    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(type)) {
            answer(callback, false, "alias and type must not be empty");
            return;
        }
        String key = KEY_ALIAS_PREFIX + type;
        if (!alias.equals(prefs.getString(key, null))) {
            answer(callback, false, "alias not bound: " + alias);
            return;
        }
        prefs.edit().remove(key).apply();
        answer(callback, true, "alias deleted: " + alias);
    }

    private void answer(UPushAliasCallback callback, boolean isSuccess, String message) {
        if (callback != null) {
            mainHandler.post(() -> callback.onMessage(isSuccess, message));
        }
    }
}
