// Stand-in for MMKV (com.tencent:mmkv), whose native library cannot load here: a small key-value
// store kept in memory and saved as a properties file under the app's files folder.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {
    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file != null && file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ignored) {
            }
        }
    }

    /** The store lives in <files>/mmkv. */
    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (defaultInstance == null) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        }
        return defaultInstance;
    }

    private synchronized void put(String key, String value) {
        values.setProperty(key, value);
        if (file == null) {
            return;
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (IOException ignored) {
        }
    }

    public synchronized String decodeString(String key) {
        return values.getProperty(key);
    }

    /**
     * A null value throws here, from Properties, whereas MMKV removes the key when given null.
     */
    public boolean encode(String key, String value) {
        put(key, value);
        return true;
    }

    public boolean encode(String key, boolean value) {
        put(key, String.valueOf(value));
        return true;
    }

    public boolean encode(String key, long value) {
        put(key, String.valueOf(value));
        return true;
    }

    public boolean encode(String key, int value) {
        put(key, String.valueOf(value));
        return true;
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public boolean decodeBool(String key) {
        return Boolean.parseBoolean(decodeString(key));
    }

    public long decodeLong(String key, long defaultValue) {
        String value = decodeString(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
