/*
 * Deprecated helper whose onEvent places data under the key version_base in a new local map.
 */
package legacy;

import java.util.HashMap;
import java.util.Map;

/**
 * 该工具类已@Deprecated
 */
@Deprecated
public final class VersionBaseReporter {

    public static void onEvent(String event, String data) {
        Map<String, String> map = new HashMap<>();
        map.put("version_base", data);
    }
}
