// Stand-in for the Sensors Analytics SDK (not served by the registry): checks of event keys and
// property values. Written from its callers.
package com.sensorsdata.analytics.android.sdk.util;

import com.sensorsdata.analytics.android.sdk.exceptions.InvalidDataException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.Iterator;
import java.util.regex.Pattern;

public final class SADataHelper {
    private static final Pattern KEY_PATTERN = Pattern.compile("^[a-zA-Z_$][a-zA-Z\\d_$]{0,99}$");

    private SADataHelper() {
    }

    public static void assertKey(String key) throws InvalidDataException {
        if (key == null || key.length() == 0) {
            throw new InvalidDataException("The key is empty.");
        }
        if (!KEY_PATTERN.matcher(key).matches()) {
            throw new InvalidDataException("The key '" + key + "' is invalid.");
        }
    }

    public static void assertPropertyTypes(JSONObject properties) throws InvalidDataException {
        if (properties == null) {
            return;
        }
        for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
            String key = it.next();
            assertKey(key);
            Object value;
            try {
                value = properties.get(key);
            } catch (JSONException e) {
                throw new InvalidDataException("Unexpected property key '" + key + "'.");
            }
            if (value == JSONObject.NULL) {
                continue;
            }
            if (!(value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                    || value instanceof JSONArray || value instanceof Date)) {
                throw new InvalidDataException("The property value of '" + key + "' must be a String, Number, Boolean, Date or JSONArray.");
            }
        }
    }
}
