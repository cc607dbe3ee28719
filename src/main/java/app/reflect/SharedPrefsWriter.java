/*
 * Stores a key-value pair through the shared preferences adapter, or does nothing while that
 * adapter is null.
 */
package app.reflect;

import com.torveria.duapp.libs.fenriria.adapter.SpAdapter;

import fenriria.FenririaState;

public final class SharedPrefsWriter {
    public static void putValue(String key, Object value) {
        SpAdapter sp = FenririaState.spAdapter;
        if (sp != null) {
            sp.put(key, value);
        }
    }
}
