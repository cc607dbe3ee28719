/*
 * Writes a pulled JSON object, keyed by test key with value, startType, expVersion, groupId and
 * intervalTime fields, into the value store and the detail store. In pull mode 0 every key is
 * written, and keys this class wrote earlier but the response lacks are removed; in any other mode
 * only keys that pass a timing check are written. Each written key records the device id, and that
 * record is what later marks it as remotely set.
 */
package app.abtest;

import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class ConfigApplier {
    /**
     * When true, stale keys are removed after writing, and keys present in the response are kept;
     * when false, every remotely set key is wiped before writing.
     */
    public static boolean cleanupAfterApply = true;

    public ConfigApplier() {
    }

    public static void applyConfig(JSONObject json, AbTestConfig config, String deviceId) {
        if (json != null) {
            Iterator<String> keys = json.keys();
            MMKV store = MMKV.mmkvWithID(config.getStoreId(), 2);
            MMKV detail = MMKV.mmkvWithID("duapp-abtest-android-v2-detail", 2);
            int remoteUpdateType = config.pullMode;
            HashSet updatedKeys = new HashSet();
            String[] keys2;
            String filteredKeys;
            if (remoteUpdateType == 0) {
                // Wiping first means a key left out of this response loses its stored value
                // entirely.
                if (!cleanupAfterApply) {
                    MMKV mmkvV1Store = MMKV.mmkvWithID(AbTestConfig.getInstance().getStoreId(), 2);
                    MMKV v2Detail = MMKV.mmkvWithID("duapp-abtest-android-v2-detail", 2);
                    keys2 = mmkvV1Store.allKeys();
                    if (keys2 != null && keys2.length > 0) {
                        for(int i = 0; i < keys2.length; ++i) {
                            filteredKeys = keys2[i];
                            String remoteDeviceIdx = v2Detail.getString("deviceId#mmkv#" + filteredKeys, "");
                            if (!TextUtils.isEmpty(remoteDeviceIdx)) {
                                mmkvV1Store.remove(filteredKeys);
                                v2Detail.remove("expVersion#mmkv#" + filteredKeys);
                                v2Detail.remove("uploadProtect#mmkv#" + filteredKeys);
                                v2Detail.remove("groupId#mmkv#" + filteredKeys);
                                v2Detail.remove("deviceId#mmkv#" + filteredKeys);
                                v2Detail.remove("fetchWithKey#mmkv#" + filteredKeys);
                            }
                        }
                    }
                }

                while(keys.hasNext()) {
                    filteredKeys = (String)keys.next();
                    // Keys are recorded before the JSONObject check, so a key whose entry is not
                    // an object is still kept by the later cleanup, although nothing is written
                    // for it.
                    updatedKeys.add(filteredKeys);
                    JSONObject obj = json.optJSONObject(filteredKeys);
                    if (obj != null) {
                        String strVal = obj.optString("value");
                        int updateType = obj.optInt("startType");
                        String version = obj.optString("expVersion", "-1");
                        String expGroupId = obj.optString("groupId", "");
                        // startType 0 leaves any memory-cached value in place, so getValue keeps
                        // returning the old value until that entry is removed.
                        if (updateType == 1 || updateType == 2 || updateType == 3) {
                            AbTestCache.cache.remove(filteredKeys);
                        }

                        detail.putString("expVersion#mmkv#" + filteredKeys, version);
                        detail.putString("groupId#mmkv#" + filteredKeys, expGroupId);
                        detail.putString("deviceId#mmkv#" + filteredKeys, deviceId);
                        store.putString(filteredKeys, strVal);
                    }
                }

                if (cleanupAfterApply) {
                    MMKV mmkvV1Store = MMKV.mmkvWithID(AbTestConfig.getInstance().getStoreId(), 2);
                    MMKV v2Detail = MMKV.mmkvWithID("duapp-abtest-android-v2-detail", 2);
                    keys2 = mmkvV1Store.allKeys();
                    if (keys2 != null && keys2.length > 0) {
                        for(int i = 0; i < keys2.length; ++i) {
                            filteredKeys = keys2[i];
                            String remoteDeviceId = v2Detail.getString("deviceId#mmkv#" + filteredKeys, "");
                            // Keys with no recorded device id were not written by this class and
                            // are left alone.
                            if (!TextUtils.isEmpty(remoteDeviceId) && !updatedKeys.contains(filteredKeys)) {
                                mmkvV1Store.remove(filteredKeys);
                                v2Detail.remove("expVersion#mmkv#" + filteredKeys);
                                v2Detail.remove("uploadProtect#mmkv#" + filteredKeys);
                                v2Detail.remove("groupId#mmkv#" + filteredKeys);
                                v2Detail.remove("deviceId#mmkv#" + filteredKeys);
                                v2Detail.remove("fetchWithKey#mmkv#" + filteredKeys);
                            }
                        }
                    }
                }
            } else {
                long lastRemoteTime = config.startTime;
                // Time since startTime on the uptime clock; a startTime of 0 or less blocks every
                // update below.
                long nowTime = SystemClock.uptimeMillis() - lastRemoteTime;

                while(keys.hasNext()) {
                    filteredKeys = (String)keys.next();
                    JSONObject obj = json.optJSONObject(filteredKeys);
                    if (obj != null) {
                        String strVal = obj.optString("value");
                        int updateType = obj.optInt("startType");
                        long intervalTime = obj.optLong("intervalTime");
                        String version = obj.optString("expVersion", "-1");
                        String expGroupId = obj.optString("groupId", "");
                        // A key updates only in mode 1 with a non-empty key and value, startType 1
                        // or 3, a non-negative intervalTime, and elapsed time above the larger of
                        // intervalTime seconds and one minute: intervalTime 30 needs over 60000
                        // ms, and 120 needs over 120000 ms.
                        boolean isRemoteUpdate = !TextUtils.isEmpty(strVal) && !TextUtils.isEmpty(filteredKeys) && updateType != 0 && remoteUpdateType == 1 && (updateType == 1 || updateType == 3) && intervalTime >= 0L && nowTime > Math.max(intervalTime * 1000L, 60000L) && lastRemoteTime > 0L;
                        if (isRemoteUpdate) {
                            AbTestCache.cache.remove(filteredKeys);
                            detail.putString("expVersion#mmkv#" + filteredKeys, version);
                            detail.putString("groupId#mmkv#" + filteredKeys, expGroupId);
                            store.putString(filteredKeys, strVal);
                            // Resetting uploadProtect makes the new value's first exposure report
                            // at once when throttling is on; mode 0 leaves it untouched.
                            detail.putLong("uploadProtect#mmkv#" + filteredKeys, 0L);
                            detail.putString("deviceId#mmkv#" + filteredKeys, deviceId);
                        }
                    }
                }
            }

        }
    }
}
