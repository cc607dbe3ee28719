/*
 * Opens the default MMKV store for a null or empty id, and otherwise the store named by that id.
 */
package app.storage;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public final class StorageHelper {
    public static MMKV openMmkv(final String mmapId) {
        return TextUtils.isEmpty(mmapId) ? MMKV.defaultMMKV(2, null) : MMKV.mmkvWithID(mmapId, 2);
    }
}
