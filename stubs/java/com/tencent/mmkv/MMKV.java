// Stand-in for com.tencent:mmkv (class com.tencent.mmkv.MMKV). The real library keeps its data in
// memory-mapped files through native code built for Android, which cannot load in this JVM. This
// pure-Java version keeps the values of each instance in memory and writes them to a file under
// <files dir>/mmkv after every change, so they survive an app restart. Only the members the app
// calls are here.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final String DEFAULT_MMAP_ID = "mmkv.default";

    // Each value is stored with a one-letter type prefix: b boolean, i int, l long, s string.
    private static final char TYPE_BOOL = 'b';
    private static final char TYPE_INT = 'i';
    private static final char TYPE_LONG = 'l';
    private static final char TYPE_STRING = 's';

    private static String rootDir;
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /**
     * Sets the root directory to {@code <files dir>/mmkv} and returns it.
     */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        synchronized (INSTANCES) {
            rootDir = dir.getAbsolutePath();
        }
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_MMAP_ID, SINGLE_PROCESS_MODE);
    }

    /**
     * The instance stored in the file of that id under the root directory. The mode is accepted
     * for compatibility; this JVM has a single process.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        synchronized (INSTANCES) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            File f = new File(rootDir, mmapID);
            String path = f.getAbsolutePath();
            MMKV kv = INSTANCES.get(path);
            if (kv == null) {
                kv = new MMKV(f);
                INSTANCES.put(path, kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, boolean value) {
        return put(key, TYPE_BOOL, String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return put(key, TYPE_INT, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, TYPE_LONG, String.valueOf(value));
    }

    /**
     * Stores the string; a null value removes the key.
     */
    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, TYPE_STRING, value);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String raw = get(key, TYPE_BOOL);
        return raw == null ? defaultValue : Boolean.parseBoolean(raw);
    }

    public int decodeInt(String key, int defaultValue) {
        String raw = get(key, TYPE_INT);
        if (raw == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(raw);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long decodeLong(String key, long defaultValue) {
        String raw = get(key, TYPE_LONG);
        if (raw == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(raw);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The stored string, or null when the key is absent or holds another type.
     */
    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        String raw = get(key, TYPE_STRING);
        return raw == null ? defaultValue : raw;
    }

    /**
     * The SharedPreferences-style names that MMKV also answers to.
     */
    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }

    public String getString(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    public MMKV remove(String key) {
        removeValueForKey(key);
        return this;
    }

    public synchronized void removeValueForKey(String key) {
        if (key != null && values.remove(key) != null) {
            save();
        }
    }

    public synchronized String[] allKeys() {
        return values.stringPropertyNames().toArray(new String[0]);
    }

    /**
     * Size in bytes of the backing file.
     */
    public long actualSize() {
        return file.length();
    }

    private synchronized boolean put(String key, char type, String value) {
        if (key == null) {
            return false;
        }
        values.setProperty(key, type + value);
        return save();
    }

    private synchronized String get(String key, char type) {
        if (key == null) {
            return null;
        }
        String stored = values.getProperty(key);
        if (stored == null || stored.isEmpty() || stored.charAt(0) != type) {
            return null;
        }
        return stored.substring(1);
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            values.load(in);
        } catch (IOException e) {
            values.clear();
        }
    }

    private boolean save() {
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            return false;
        }
        // Replacing the file in one step keeps the old content if the write fails half-way.
        return tmp.renameTo(file) || (file.delete() && tmp.renameTo(file));
    }
}
