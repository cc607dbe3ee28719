/*
 * Tracks the current server environment as an index into a static list of HostConfig entries and
 * resolves hosts from it. getPhpHost and getJavaHost read the "PHP" or "JAVA" key from the
 * selected entry's host map, first wrapping an out-of-range index back to 0. loadHostIndex sets
 * the index: debug builds read a stored value from the default MMKV store, and other builds use 0.
 * The is* checks classify the current index, and some of them give different answers for debug and
 * release builds.
 */
package app.debug;

import android.text.TextUtils;

import com.torveria.duapp.common.utils.TextBlankUtils;

import java.util.ArrayList;

import config.AppConfig2;
import prefs.AppPreferences;
import app.storage.StorageHelper;

public final class HostManager {
    /**
     * Raw list of HostConfig entries; getters cast each element back to HostConfig.
     */
    public static final ArrayList hosts = new ArrayList();
    private static final String SERVER_URL_KEY = "serverUrl";
    /**
     * Selects the entry in hosts; it can point past the end until a getter resets it to 0.
     */
    public static int hostIndex;

    static {
        // Added first so ReleaseConfig sits at index 0, the index isRelease and isDefaultHost
        // treat as release.
        hosts.add(new ReleaseConfig());
        if (TextUtils.isEmpty(AppPreferences.preferences.getString(SERVER_URL_KEY, ""))) {
            getPhpHost();
        } else {
            AppPreferences.preferences.getString(SERVER_URL_KEY, "");
        }
        if (TextUtils.isEmpty(AppPreferences.preferences.getString(SERVER_URL_KEY, ""))) {
            getPhpHost();
        } else {
            AppPreferences.preferences.getString(SERVER_URL_KEY, "");
        }
    }

    /**
     * If only ReleaseConfig is listed and hostIndex is 2, the list is logged, the index becomes 0,
     * and the release "PHP" host is returned.
     */
    public static String getPhpHost() {
        if (hostIndex >= hosts.size()) {
            AppConfig2.logger.log("httpconfig", "HOST_LIST:" + hosts);
            hostIndex = 0;
        }
        return (String) ((HostConfig) hosts.get(hostIndex)).getHostMap().get("PHP");
    }

    /**
     * A non-blank stored h5Url wins; otherwise the URL comes from app.host.HostConfig, a different
     * class with the same simple name, using "m".
     */
    public static String getH5Url() {
        if (TextBlankUtils.isBlank(AppPreferences.preferences.getString("h5Url", ""))) {
            return app.host.HostConfig.getHttpsBaseUrl("m");
        }
        return AppPreferences.preferences.getString("h5Url", "");
    }

    /**
     * Same lookup as getPhpHost for the "JAVA" key, without logging the reset.
     */
    public static String getJavaHost() {
        if (hostIndex >= hosts.size()) {
            hostIndex = 0;
        }
        return (String) ((HostConfig) hosts.get(hostIndex)).getHostMap().get("JAVA");
    }

    /**
     * A null id makes openMmkv use the default store, which falls back to 0 when the key is
     * missing.
     */
    public static void loadHostIndex() {
        if (AppConfig2.isDebug) {
            hostIndex = Integer.valueOf(StorageHelper.openMmkv((String) null).getInt("sp_key_host_index", 0));
            AppConfig2.logger.log("httpconfig", "hostIndex:" + hostIndex);
            return;
        }
        hostIndex = 0;
    }

    /**
     * In debug builds, indexes 0, 2 and 3 all count as default, while release builds accept only
     * 0.
     */
    public static boolean isDefaultHost() {
        if (AppConfig2.isDebug) {
            if (hostIndex == 0 || hostIndex == 3 || hostIndex == 2) {
                return true;
            }
            return false;
        } else if (hostIndex == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Does not check the build type, unlike isPre.
     */
    public static boolean isTestHost() {
        return hostIndex == 1;
    }

    /** The release host is index 0 (ReleaseConfig), the only one of a release build. */
    public static boolean isRelease() {
        return hostIndex == 0;
    }

    /** The pre-release host of a debug build's host list. */
    public static boolean isPre() {
        return AppConfig2.isDebug && hostIndex == 2;
    }
}
