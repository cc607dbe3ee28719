package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import config.AppConfig2;

/**
 * The app's settings store: the host preferences ("serverUrl", "javaHost", "dewuJavaHost",
 * "h5Url") that the network layer reads, and the privacy settings. One SharedPreferences file of
 * the application context (config.AppConfig2.context, set when the application starts), opened
 * on first use; "store" and "prefs" are the names other callers read it under.
 */
public final class AppPreferences {
    public static final String NAME = "app_preferences";

    public static final SharedPreferences preferences =
            AppConfig2.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    public static final SharedPreferences store = preferences;
    public static final SharedPreferences prefs = preferences;

    private AppPreferences() {
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
