/*
 * Deep equality for org.json values. Objects compare by key count and per-key values, arrays by
 * length and element order, and other values by their string forms, with recursion through
 * jsonEquals.
 */
package com.torveria.duapp.modules.web.util;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCompareUtil {
    public static boolean jsonEquals(Object obj, Object obj2) throws JSONException {
        // The second argument is cast to match the first, so a type mismatch throws
        // ClassCastException; inside jsonObjectEquals this is caught and returned as false.
        if (obj instanceof JSONObject) {
            return jsonObjectEquals((JSONObject) obj, (JSONObject) obj2);
        }
        if (!(obj instanceof JSONArray)) {
            // Scalars compare by string form, so Integer 1 and the string "1" count as equal. A
            // null obj2 throws NullPointerException.
            return obj instanceof String ? obj.equals(obj2.toString()) : obj.toString().equals(obj2.toString());
        }
        JSONArray jSONArray = (JSONArray) obj2;
        JSONArray jSONArray2 = (JSONArray) obj;
        if (jSONArray2.length() != jSONArray.length()) {
            return false;
        }
        int length = jSONArray2.length();
        for (int i = 0; i < length; i++) {
            if (!jsonEquals(jSONArray2.get(i), jSONArray.get(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean jsonObjectEquals(JSONObject jSONObject, JSONObject jSONObject2) {
        if (jSONObject == null && jSONObject2 == null) {
            return true;
        }
        if (jSONObject == null || jSONObject2 == null) {
            return false;
        }
        try {
            // Equal key counts, plus every key of the first object matching in the second, means
            // both objects have the same key set.
            if (jSONObject.length() != jSONObject2.length()) {
                return false;
            }
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                if (!jsonEquals(jSONObject.opt(next), jSONObject2.opt(next))) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
