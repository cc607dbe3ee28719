/*
 * Deprecated helper whose onEvent places the label argument, not data, under the key version_2 in
 * a new local map.
 */
package legacy;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 该工具类已@Deprecated
 */
@Deprecated
public final class VersionTwoReporter {

    public static void onEvent(Context context, String event, String data, String label) {
        Map<String, String> map = new HashMap<>();
        map.put("version_2", label);
    }
}
