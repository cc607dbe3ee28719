/*
 * Static slot for one SharedPreferences reference; both fields stay null until callers assign
 * them.
 */
package app.util3;

import android.content.SharedPreferences;

public final class PrefsHolder {
    public SharedPreferences prefs;
    public static PrefsHolder instance;
}
