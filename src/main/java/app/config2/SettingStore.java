/*
 * Reads and writes string settings in multi-process MMKV when config.storage is set, otherwise in
 * private SharedPreferences; both are named by the app name. A null config makes writes do nothing
 * and reads return "".
 */
package app.config2;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public final class SettingStore {

    public static void writeSetting(ConfigCenterConfig config, String key, String value) {
        if (config != null) {
            if (config.storage != null) {
                MMKV.mmkvWithID(ConfigCenter.getConfig().getAppName(), MMKV.MULTI_PROCESS_MODE).putString(key, value);
            } else {
                config.application.getSharedPreferences(config.getAppName(), Context.MODE_PRIVATE).edit().putString(key, value).apply();
            }
        }
    }

    /**
     * A missing key reads as "", the default passed to both backends.
     */
    public static String readSetting(ConfigCenterConfig config, String key) {
        String setting = "";
        if (config != null) {
            if (config.storage != null) {
                setting = MMKV.mmkvWithID(ConfigCenter.getConfig().getAppName(), MMKV.MULTI_PROCESS_MODE).getString(key, "");
            } else {
                setting = config.application.getSharedPreferences(config.getAppName(), Context.MODE_PRIVATE).getString(key, "");
            }
        }
        return setting;
    }

}
