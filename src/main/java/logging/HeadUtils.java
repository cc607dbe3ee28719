package logging;

import java.util.Map;

/**
 * Reads typed values from an IM message's header map.
 */
public final class HeadUtils {
    private HeadUtils() {
    }

    /** The number under key as an int, or the default when it is missing or not a number. */
    public static int getInt(String key, Map head, int defaultValue) {
        Object value = head == null ? null : head.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException ignored) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /** The text of the value under key, or the default when it is missing. */
    public static String getString(String key, String defaultValue, Map head) {
        Object value = head == null ? null : head.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }
}
