/*
 * A typed layer over MMKV instances opened in multi-process mode. put and get pick the MMKV
 * accessor from the runtime type of the value or of the default, and importSharedPreferences moves
 * a preferences file into MMKV once. When checkParcelableVersion is on, Parcelable values carry a
 * version, taken from their ParcelableVersion annotation, in a companion key. get returns the
 * default when that stored version differs from the class's current one. isVersionMismatch also
 * records the class name per thread for MmkvLogHandler's reports.
 */
package com.torveria.duapp.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.text.TextUtils;

import com.torveria.duapp.libs.bpm.BM;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

public final class MmkvUtils {

    public static final ThreadLocal<String> currentClassName = new ThreadLocal<>();
    public static boolean checkParcelableVersion;
    public static boolean reportMissingVersion;


    /**
     * A null or empty id selects the default instance.
     */
    public static MMKV getMMKV(String mmkvId) {
        return TextUtils.isEmpty(mmkvId) ? MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null) : MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE);
    }

    public static void remove2(String key, String mmkvId) {
        getMMKV(mmkvId).remove(key);
    }

    public static void put(Object data, String key, String mmkvId) {
        MMKV mmkv = getMMKV(mmkvId);
        if (data instanceof String) {
            mmkv.putString(key, (String) data);
        } else if (data instanceof Integer) {
            mmkv.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            mmkv.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            mmkv.putFloat(key, (Float) data);
        } else if (data instanceof Long) {
            mmkv.putLong(key, (Long) data);
        } else if (data instanceof Double) {
            mmkv.encode(key, (Double) data);
        } else if (data instanceof Parcelable) {
            if (checkParcelableVersion) {
                ParcelableVersion parcelableVersion = data.getClass().getAnnotation(ParcelableVersion.class);
                // A version of 0 is not written, and it equals the 0 that isVersionMismatch reads
                // when the companion key is absent. For example, key "cart" with version 3 also
                // stores 3 under "cart_$version$".
                if (parcelableVersion != null && parcelableVersion.value() != 0) {
                    //公用key
                    mmkv.putInt(key + "_$version$", parcelableVersion.value());
                }
                if (reportMissingVersion && parcelableVersion == null) {
                    Map<String, String> bpmInfo = new HashMap<>();
                    bpmInfo.put("String1", data.getClass().getCanonicalName());
                    BM.app().report("app_mmkv_parcelable", new Throwable(), bpmInfo, false);
                }
            }
            mmkv.encode(key, (Parcelable) data);
        } else if (data != null) {
            mmkv.putString(key, data.toString());
        }
    }

    /**
     * The runtime type of defValue decides how the key is read, so a null default or an unlisted
     * type returns the default without reading anything.
     */
    public static Object get(Object defValue, String key, String mmkvId) {
        Object result = defValue;

        MMKV mmkv = getMMKV(mmkvId);

        if (defValue instanceof String) {
            result = mmkv.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            result = mmkv.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            result = mmkv.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            result = mmkv.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            result = mmkv.getLong(key, (Long) defValue);
        } else if (defValue instanceof Double) {
            result = mmkv.decodeDouble(key, (Double) defValue);
        } else if (defValue instanceof Parcelable) {
            Class<? extends Parcelable> clazz = ((Parcelable) defValue).getClass();
            // On a mismatch, for example stored version 2 against annotated version 3, the default
            // is returned and the stored bytes are never decoded.
            if (isVersionMismatch(key, mmkv, clazz)) {
                return result;
            }
            Parcelable parcelable = mmkv.decodeParcelable(key, (clazz));
            if (parcelable == null) {
                return result;
            } else {
                return parcelable;
            }
        }
        return result;
    }

    /**
     * Returns false when checking is off or the class has no annotation. A missing companion key
     * counts as version 0, so annotated 0 matches, while annotated 1 is a mismatch.
     */
    public static boolean isVersionMismatch(String key, MMKV mmkv, Class<? extends Parcelable> clazz) {
        if (!checkParcelableVersion) {
            return false;
        }
        currentClassName.set(clazz.getCanonicalName());
        ParcelableVersion parcelableVersion = clazz.getAnnotation(ParcelableVersion.class);
        if (parcelableVersion != null) {
            int newVersion = parcelableVersion.value();
            //公用key
            int oldVersion = mmkv.getInt(key + "_$version$", 0);
            if (newVersion != oldVersion) {
                return true;
            }
        }
        return false;
    }

    public static void importSharedPreferences(Context context, String preferencesName, String id) {

        MMKV mmkv = getMMKV(id);

        String multiProcessSpComplete = "is".concat(preferencesName);
        // True means an earlier import finished, so the method returns early; the flag is kept in
        // the same MMKV under "is" plus the preferences name.
        boolean needImport = mmkv.getBoolean(multiProcessSpComplete, false);

        if (needImport) {
            return;
        }

        SharedPreferences preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        mmkv.importFromSharedPreferences(preferences);
        // The source file is cleared with a synchronous commit before the flag is set; later calls
        // then find the flag and skip the import.
        preferences.edit().clear().commit();

        mmkv.putBoolean(multiProcessSpComplete, true);
    }

}
