/*
 * Adds a version code, as its decimal string, to the ignoreVersions string set in the
 * update_preference shared preferences. It reads them through ActivityStack.INSTANCE.context,
 * which must be set beforehand.
 */
package app.dialog.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

final public class IgnoredVersions {
    public static void ignoreVersion(int versionCode) {
        Context c = ActivityStack.INSTANCE.context;
        SharedPreferences sharePreferences = c.getSharedPreferences("update_preference", 0);
        // work on a copy: the set handed out by SharedPreferences must not be modified
        Set<String> ignoreVersions = new HashSet<>(sharePreferences.getStringSet("ignoreVersions", new HashSet<>()));

        // Writes only when the code is new, so repeating a code changes nothing; apply saves
        // asynchronously.
        if (!ignoreVersions.contains(String.valueOf(versionCode))) {
            ignoreVersions.add(String.valueOf(versionCode));
            ActivityStack.INSTANCE.context.getSharedPreferences("update_preference", 0).edit().putStringSet("ignoreVersions", ignoreVersions).apply();
        }

    }

}
