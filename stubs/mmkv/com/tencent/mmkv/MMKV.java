// JVM stand-in for MMKV's native store (com.tencent:mmkv). The real library keeps its key-value
// files through native code that does not load on the JVM under Robolectric; this one keeps each
// MMKV id in a SharedPreferences file of its own ("mmkv_" + id), so values really persist.
// Doubles are kept as their long bits, byte arrays and Parcelables as Base64 text; a key's expiry
// time (seconds) is kept beside it in "mmkv_" + id + "_expire". Only the members the app calls.
// Each write is committed at once, as MMKV's own writes are (an apply() under Robolectric waits for
// every thread's pending writes, and a writer from an ended test's application could wait forever).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;
    public static final int ExpireNever = 0;
    public static final int ExpireInMinute = 60;
    public static final int ExpireInHour = 60 * ExpireInMinute;
    public static final int ExpireInDay = 24 * ExpireInHour;
    public static final int ExpireInMonth = 30 * ExpireInDay;
    public static final int ExpireInYear = 365 * ExpireInDay;

    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static Context context;
    private static String rootDir;
    private static MMKVHandler handler;

    private final String id;
    private final SharedPreferences store;
    private final SharedPreferences expiry;
    private int defaultExpireSeconds;

    private MMKV(String id, Context context) {
        this.id = id;
        this.store = context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
        this.expiry = context.getSharedPreferences("mmkv_" + id + "_expire", Context.MODE_PRIVATE);
    }

    public static String initialize(Context context) {
        return initialize(context, MMKVLogLevel.LevelInfo);
    }

    public static synchronized String initialize(Context context, MMKVLogLevel logLevel) {
        Context app = context.getApplicationContext();
        if (MMKV.context != (app != null ? app : context)) {
            instances.clear();
        }
        MMKV.context = app != null ? app : context;
        File dir = new File(MMKV.context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static void disableProcessModeChecker() {
    }

    public static void registerHandler(MMKVHandler handler) {
        MMKV.handler = handler;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return mmkvWithID(DEFAULT_ID, mode);
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    public static synchronized MMKV mmkvWithID(String mmapID, int mode) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = instances.get(mmapID);
        if (kv == null) {
            kv = new MMKV(mmapID, context);
            instances.put(mmapID, kv);
        }
        return kv;
    }

    public String mmapID() {
        return id;
    }

    // ---- expiry ----

    public boolean enableAutoKeyExpire(int expireDurationInSecond) {
        defaultExpireSeconds = expireDurationInSecond;
        return true;
    }

    private void markWritten(String key, int expireSeconds) {
        int seconds = expireSeconds > 0 ? expireSeconds : defaultExpireSeconds;
        if (seconds > 0) {
            expiry.edit().putLong(key, System.currentTimeMillis() + seconds * 1000L).commit();
        } else if (expiry.contains(key)) {
            expiry.edit().remove(key).commit();
        }
    }

    private boolean live(String key) {
        long until = expiry.getLong(key, 0L);
        if (until > 0 && until <= System.currentTimeMillis()) {
            store.edit().remove(key).commit();
            expiry.edit().remove(key).commit();
            return false;
        }
        return store.contains(key);
    }

    private Object raw(String key) {
        return live(key) ? store.getAll().get(key) : null;
    }

    // ---- encode ----

    public boolean encode(String key, boolean value) {
        return encode(key, value, 0);
    }

    public boolean encode(String key, boolean value, int expireSeconds) {
        store.edit().putBoolean(key, value).commit();
        markWritten(key, expireSeconds);
        return true;
    }

    public boolean encode(String key, int value) {
        return encode(key, value, 0);
    }

    public boolean encode(String key, int value, int expireSeconds) {
        store.edit().putInt(key, value).commit();
        markWritten(key, expireSeconds);
        return true;
    }

    public boolean encode(String key, long value) {
        return encode(key, value, 0);
    }

    public boolean encode(String key, long value, int expireSeconds) {
        store.edit().putLong(key, value).commit();
        markWritten(key, expireSeconds);
        return true;
    }

    public boolean encode(String key, float value) {
        return encode(key, value, 0);
    }

    public boolean encode(String key, float value, int expireSeconds) {
        store.edit().putFloat(key, value).commit();
        markWritten(key, expireSeconds);
        return true;
    }

    public boolean encode(String key, double value) {
        return encode(key, value, 0);
    }

    public boolean encode(String key, double value, int expireSeconds) {
        store.edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
        markWritten(key, expireSeconds);
        return true;
    }

    public boolean encode(String key, String value) {
        return encode(key, value, 0);
    }

    public boolean encode(String key, String value, int expireSeconds) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        store.edit().putString(key, value).commit();
        markWritten(key, expireSeconds);
        return true;
    }

    public boolean encode(String key, Set<String> value) {
        return encode(key, value, 0);
    }

    public boolean encode(String key, Set<String> value, int expireSeconds) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        store.edit().putStringSet(key, value).commit();
        markWritten(key, expireSeconds);
        return true;
    }

    public boolean encode(String key, byte[] value) {
        return encode(key, value, 0);
    }

    public boolean encode(String key, byte[] value, int expireSeconds) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return encode(key, Base64.encodeToString(value, Base64.NO_WRAP), expireSeconds);
    }

    public boolean encode(String key, Parcelable value) {
        return encode(key, value, 0);
    }

    public boolean encode(String key, Parcelable value, int expireSeconds) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, value.describeContents());
            return encode(key, parcel.marshall(), expireSeconds);
        } finally {
            parcel.recycle();
        }
    }

    // ---- decode ----

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = raw(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = raw(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = raw(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public float decodeFloat(String key) {
        return decodeFloat(key, 0f);
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = raw(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public double decodeDouble(String key) {
        return decodeDouble(key, 0d);
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = raw(key);
        if (v instanceof Long) {
            return Double.longBitsToDouble((Long) v);
        }
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = raw(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = raw(key);
        return v instanceof Set ? (Set<String>) v : defaultValue;
    }

    public byte[] decodeBytes(String key) {
        String text = decodeString(key, null);
        if (text == null) {
            return null;
        }
        try {
            return Base64.decode(text, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null || tClass == null) {
            return defaultValue;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Field field = tClass.getField("CREATOR");
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) field.get(null);
            T value = creator == null ? null : creator.createFromParcel(parcel);
            return value != null ? value : defaultValue;
        } catch (Exception e) {
            if (handler != null && handler.wantLogRedirecting()) {
                handler.mmkvLog(MMKVLogLevel.LevelError, "MMKV.java", 0, "decodeParcelable", "Exception " + e);
            }
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    // ---- keys ----

    public boolean containsKey(String key) {
        return live(key);
    }

    public void removeValueForKey(String key) {
        store.edit().remove(key).commit();
        expiry.edit().remove(key).commit();
    }

    public void removeValuesForKeys(String[] keys) {
        for (String key : keys) {
            removeValueForKey(key);
        }
    }

    public String[] allKeys() {
        Set<String> keys = store.getAll().keySet();
        java.util.List<String> result = new java.util.ArrayList<>();
        for (String key : keys.toArray(new String[0])) {
            if (live(key)) {
                result.add(key);
            }
        }
        return result.isEmpty() ? null : result.toArray(new String[0]);
    }

    /** The keys that have not expired (allKeys already drops the expired ones). */
    public String[] allNonExpireKeys() {
        return allKeys();
    }

    public long count() {
        String[] keys = allKeys();
        return keys == null ? 0 : keys.length;
    }

    public void clearAll() {
        store.edit().clear().commit();
        expiry.edit().clear().commit();
    }

    public int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        if (all == null || all.isEmpty()) {
            return 0;
        }
        SharedPreferences.Editor editor = store.edit();
        for (Map.Entry<String, ?> e : all.entrySet()) {
            putValue(editor, e.getKey(), e.getValue());
        }
        editor.commit();
        return all.size();
    }

    @SuppressWarnings("unchecked")
    private static void putValue(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof String) editor.putString(key, (String) value);
        else if (value instanceof Set) editor.putStringSet(key, (Set<String>) value);
    }

    public void sync() {
        store.edit().commit();
    }

    public void async() {
    }

    public void trim() {
    }

    public void close() {
        synchronized (MMKV.class) {
            instances.remove(id);
        }
    }

    // ---- SharedPreferences ----

    @Override
    public Map<String, ?> getAll() {
        Map<String, Object> all = new HashMap<>();
        String[] keys = allKeys();
        if (keys != null) {
            for (String key : keys) {
                all.put(key, store.getAll().get(key));
            }
        }
        return all;
    }

    @Override
    public String getString(String key, String defValue) {
        return decodeString(key, defValue);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        return decodeStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return decodeInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return decodeLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return decodeFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return decodeBool(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return containsKey(key);
    }

    @Override
    public Editor edit() {
        return this;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        store.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        store.unregisterOnSharedPreferenceChangeListener(listener);
    }

    // ---- SharedPreferences.Editor ----

    @Override
    public Editor putString(String key, String value) {
        encode(key, value);
        return this;
    }

    public Editor putString(String key, String value, int expireDurationInSecond) {
        encode(key, value, expireDurationInSecond);
        return this;
    }

    @Override
    public Editor putStringSet(String key, Set<String> values) {
        encode(key, values);
        return this;
    }

    @Override
    public Editor putInt(String key, int value) {
        encode(key, value);
        return this;
    }

    @Override
    public Editor putLong(String key, long value) {
        encode(key, value);
        return this;
    }

    @Override
    public Editor putFloat(String key, float value) {
        encode(key, value);
        return this;
    }

    @Override
    public Editor putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    @Override
    public Editor remove(String key) {
        removeValueForKey(key);
        return this;
    }

    @Override
    public Editor clear() {
        clearAll();
        return this;
    }

    @Override
    public boolean commit() {
        sync();
        return true;
    }

    @Override
    public void apply() {
    }
}
