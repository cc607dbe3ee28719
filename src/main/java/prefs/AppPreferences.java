package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own key-value settings (server hosts, privacy policy url and version). The application
 * opens the store when it is attached, before any screen or task reads it.
 */
public final class AppPreferences {

    public static SharedPreferences preferences;

    private AppPreferences() {
    }

    public static void init(Context context) {
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
