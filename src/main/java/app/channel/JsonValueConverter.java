package app.channel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Turns a Java value into what org.json stores: null as JSONObject.NULL, maps as JSONObject,
 * collections and arrays as JSONArray, numbers, booleans, characters and strings as they are, and
 * anything else as its string.
 */
public final class JsonValueConverter {
    private JsonValueConverter() {
    }

    public static Object wrap(Object value) {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof JSONArray || value instanceof JSONObject || value == JSONObject.NULL) {
            return value;
        }
        try {
            if (value instanceof Collection) {
                JSONArray array = new JSONArray();
                for (Object item : (Collection<?>) value) {
                    array.put(wrap(item));
                }
                return array;
            }
            if (value.getClass().isArray()) {
                JSONArray array = new JSONArray();
                int length = Array.getLength(value);
                for (int i = 0; i < length; i++) {
                    array.put(wrap(Array.get(value, i)));
                }
                return array;
            }
            if (value instanceof Map) {
                JSONObject object = new JSONObject();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    object.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
                }
                return object;
            }
        } catch (JSONException e) {
            // put only refuses non-finite numbers; such a value is sent as its string.
            return value.toString();
        }
        if (value instanceof Boolean || value instanceof Byte || value instanceof Character
                || value instanceof Double || value instanceof Float || value instanceof Integer
                || value instanceof Long || value instanceof Short || value instanceof String) {
            return value;
        }
        return value.toString();
    }
}
