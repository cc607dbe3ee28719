/*
 * Typed get and put helpers over one MMKV instance opened with ID "apm", which keeps values across
 * calls and launches. getValue and putValue pick the MMKV method from the runtime type of the
 * default or the value. getRandomFloat keeps one stored random float per key, and putString treats
 * null as removal. The store is opened once in the static initializer, so every caller shares it.
 */
package monitor.core;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CacheStore implements KeyValueStore {
    @NotNull
    public static final CacheStore INSTANCE;
    @NotNull
    public static final com.tencent.mmkv.MMKV store;
    @NotNull
    public static final Random random;

    /**
     * The default's type decides which typed getter runs and what comes back; a default of another
     * type, or null, is returned unchanged without reading the store.
     */
    public static Object getValue(Object def, @NotNull String key) {
        if (def instanceof String) {
            def = store.getString(key, (String) def);
        } else if (def instanceof Integer) {
            def = store.getInt(key, (Integer) def);
        } else if (def instanceof Boolean) {
            def = store.getBoolean(key, (Boolean) def);
        } else if (def instanceof Float) {
            def = store.getFloat(key, (Float) def);
        } else if (def instanceof Long) {
            def = store.getLong(key, (Long) def);
        } else if (def instanceof Double) {
            def = store.decodeDouble(key, (Double) def);
        }
        return def;
    }

    public static void putValue(@Nullable Object value, @NotNull String key) {
        if (value instanceof String) {
            store.putString(key, (String) value);
        } else if (value instanceof Integer) {
            store.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            store.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            store.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            store.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            store.encode(key, (Double) value);
        } else if (value instanceof Parcelable) {
            store.encode(key, (Parcelable) value);
        } else {
            // Any other value, including null, is stored as its String.valueOf text, so null
            // becomes the string "null".
            String text = String.valueOf(value);
            store.putString(key, text);
        }
    }

    public final float getRandomFloat(@NotNull String key) {
        // The first call for a key draws a float in [0, 1) and stores it; later calls read that
        // stored value, so the result stays fixed for the key.
        if (!store.contains(key)) {
            float value = random.nextFloat();
            store.putFloat(key, value);
            return value;
        } else {
            return store.getFloat(key, 0.0F);
        }
    }

    @Nullable
    public final String getString(@NotNull String key, @Nullable String def) {
        return store.getString(key, def);
    }

    /** A null value removes the key. */
    public final void putString(@NotNull String key, @Nullable String value) {
        if (value == null) {
            store.removeValueForKey(key);
        } else {
            store.putString(key, value);
        }
    }

    static {
        INSTANCE = new CacheStore();
        store = MMKV.mmkvWithID("apm", 2);
        random = new Random();
    }
}
