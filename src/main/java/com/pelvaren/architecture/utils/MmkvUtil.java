package com.pelvaren.architecture.utils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * App-wide key-value storage over the default MMKV instance; objects are stored as JSON.
 * MMKV.initialize must have run (the application does it in onCreate).
 */
public class MmkvUtil {

    private final Gson gson = new Gson();

    private MmkvUtil() {
    }

    public static MmkvUtil getInstance() {
        return Holder.INSTANCE;
    }

    private MMKV kv() {
        return MMKV.defaultMMKV();
    }

    public void putString(String key, String value) {
        kv().encode(key, value);
    }

    /**
     * The stored string, or null when the key is absent.
     */
    public String getString(String key) {
        return kv().decodeString(key);
    }

    public void putBoolean(String key, boolean value) {
        kv().encode(key, value);
    }

    /**
     * The stored value, or false when the key is absent.
     */
    public boolean getBoolean(String key) {
        return kv().decodeBool(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return kv().decodeBool(key, defaultValue);
    }

    public void putInt(String key, int value) {
        kv().encode(key, value);
    }

    /**
     * The stored value, or 0 when the key is absent.
     */
    public int getInt(String key) {
        return kv().decodeInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return kv().decodeInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        kv().encode(key, value);
    }

    /**
     * The stored value, or 0 when the key is absent.
     */
    public long getLong(String key) {
        return kv().decodeLong(key, 0L);
    }

    /**
     * Stores the object as JSON; a null object removes the key.
     */
    public void putObject(String key, Object value) {
        if (value == null) {
            remove(key);
            return;
        }
        kv().encode(key, gson.toJson(value));
    }

    /**
     * The stored object, or null when the key is absent or its JSON does not parse as clazz.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = kv().decodeString(key);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void remove(String key) {
        kv().removeValueForKey(key);
    }

    private static final class Holder {
        private static final MmkvUtil INSTANCE = new MmkvUtil();
    }
}
