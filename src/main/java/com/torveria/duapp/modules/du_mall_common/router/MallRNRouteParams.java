/*
 * Builds the JSON parameter string for a React Native route from an ARouter postcard. merge reads
 * the URI query parameters and converts the extras bundle through bundleToJson and toJsonElement.
 * mergeParams then layers both under the caller's JSON. If anything throws, merge logs the
 * exception class and returns its input string unchanged. Keys in BLOCKED_KEYS are stripped at
 * every stage, including from the caller's JSON.
 */
package com.torveria.duapp.modules.du_mall_common.router;

import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torveria.duapp.common.helper.json.GsonHelper;

import app.log2.AppLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MallRNRouteParams {
    @NotNull
    public static final MallRNRouteParams INSTANCE = new MallRNRouteParams();
    @NotNull
    public static final Set<String> BLOCKED_KEYS = SetsKt.setOf(new String[]{"WMXdMXzP1i2XGpD9m", "NTeRQWvye18AkPd6G", "wmHzgD4lOj5o4241"});

    /** Returns the element as an object, parsing it first when it is a JSON string; null otherwise. */
    public static JsonObject toJsonObject(JsonElement jsonElement) {
        if (jsonElement != null && jsonElement.isJsonObject()) {
            return jsonElement.getAsJsonObject();
        }
        JsonObject jsonObject = null;
        // A string value is parsed as JSON, and text that is not a JSON object yields null instead
        // of throwing.
        if (jsonElement != null && jsonElement.isJsonPrimitive() && jsonElement.getAsJsonPrimitive().isString()) {
            try {
                jsonObject = new JsonParser().parse(jsonElement.getAsString()).getAsJsonObject();
            } catch (Throwable th) {
                jsonObject = null;
            }
        }
        return jsonObject;
    }

    /** Merges the query parameters, extras and JSON params of the postcard; returns the input on failure. */
    @Nullable
    public static String merge(@NotNull Postcard postcard, @Nullable String str, boolean z, @NotNull Set<String> set) {
        // Starts as the input, so any failure below returns the input string untouched.
        Object obj = str;
        Object obj2;
        Throwable r5 = null;
        try {
            // A null or blank input starts from an empty object, while input that is not a JSON
            // object throws and takes the fallback path.
            JsonObject jsonObject = str != null && !StringsKt.isBlank(str) ? new JsonParser().parse(str).getAsJsonObject() : new JsonObject();
            Uri uri = postcard.getUri();
            Map<String, String> queryParams = null;
            if (uri != null) {
                // Opaque URIs have no query parameters to read, so only hierarchical ones are
                // scanned; for a repeated name, getQueryParameter keeps the first value.
                if (!uri.isHierarchical()) {
                    uri = null;
                }
                if (uri != null) {
                    Set<String> queryParameterNames = uri.getQueryParameterNames();
                    queryParams = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(queryParameterNames.size()), 16));
                    for (String str2 : queryParameterNames) {
                        queryParams.put(str2, uri.getQueryParameter(str2));
                    }
                }
            }
            obj2 = mergeParams(queryParams == null ? MapsKt.emptyMap() : queryParams, bundleToJson(postcard.getExtras()), jsonObject, z, set).toString();
        } catch (Throwable th) {
            obj2 = null;
            r5 = th;
        }
        if (r5 == null) {
            obj = obj2;
        } else {
            AppLogger.log("MallRNRouteParams merge failed: ".concat(r5.getClass().getSimpleName()));
        }
        return (String) obj;
    }

    /**
     * Precedence runs from lowest to highest: query parameters first, then extras, which replace
     * query values with the same key, then jsonParams, deep-merged on top. When z is true, the
     * merged values are nested under a params key. For example, query a=1, extras {a:2,b:3} and
     * jsonParams {params:{c:4},d:5} give {params:{a:2,b:3,c:4},d:5}.
     */
    @NotNull
    public static JsonObject mergeParams(@NotNull Map<String, String> queryParams, @NotNull JsonObject extrasParams, @NotNull JsonObject jsonParams, boolean z, @NotNull Set<String> excludedKeys) {
        JsonObject jsonObject3 = new JsonObject();
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            jsonObject3.addProperty(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, JsonElement> entry2 : extrasParams.entrySet()) {
            jsonObject3.add(entry2.getKey(), entry2.getValue().deepCopy());
        }
        for (String str3 : BLOCKED_KEYS) {
            jsonObject3.remove(str3);
        }
        JsonObject result;
        if (z) {
            // A params entry from the query or extras, given as an object or as a JSON string, is
            // lifted into the flat object before wrapping so that it is not nested twice. A params
            // value that is not an object is dropped.
            JsonObject a = toJsonObject(jsonObject3.remove("params"));
            if (a != null) {
                deepMerge(jsonObject3, a);
            }
            result = new JsonObject();
            result.add("params", jsonObject3);
        } else {
            result = jsonObject3;
        }
        // Excluded keys are removed before jsonParams is merged, so they are cut only from the
        // query and extras values and can still arrive through jsonParams.
        Iterator<String> iterator = excludedKeys.iterator();
        while (iterator.hasNext()) {
            jsonObject3.remove(iterator.next());
        }
        for (String str5 : BLOCKED_KEYS) {
            jsonObject3.remove(str5);
        }
        deepMerge(result, jsonParams);
        // Blocked keys are stripped again because jsonParams may bring them back, both at the top
        // level and inside params.
        for (String str6 : BLOCKED_KEYS) {
            result.remove(str6);
        }
        if (z) {
            for (String str7 : BLOCKED_KEYS) {
                JsonObject asJsonObject = result.getAsJsonObject("params");
                if (asJsonObject != null) {
                    asJsonObject.remove(str7);
                }
            }
        }
        return result;
    }

    /** Copies every entry of the source into the target, merging nested objects recursively. */
    public static void deepMerge(JsonObject jsonObject, JsonObject jsonObject2) {
        for (Map.Entry<String, JsonElement> next : jsonObject2.entrySet()) {
            String key = next.getKey();
            JsonElement value = next.getValue();
            // Recursion happens only when an object value meets an existing object, or a string
            // holding one. Arrays, primitives and nulls replace the target entry outright.
            JsonObject existing = value.isJsonObject() ? toJsonObject(jsonObject.get(key)) : null;
            if (existing != null) {
                // Merging into a copy leaves the object previously stored under the key unchanged.
                JsonObject deepCopy = existing.deepCopy();
                JsonObject valueObject = value.getAsJsonObject();
                deepMerge(deepCopy, valueObject);
                jsonObject.add(key, deepCopy);
                continue;
            }
            jsonObject.add(key, value.deepCopy());
        }
    }

    public static JsonObject bundleToJson(Bundle bundle) {
        JsonObject jsonObject = new JsonObject();
        if (bundle == null) {
            return jsonObject;
        }
        // Keys are collected first and blocked ones are skipped; a null bundle has already
        // returned an empty object above.
        ArrayList<String> arrayList = new ArrayList<>();
        for (String str : bundle.keySet()) {
            if (!BLOCKED_KEYS.contains(str)) {
                arrayList.add(str);
            }
        }
        for (String str2 : arrayList) {
            Object obj2;
            Throwable r4 = null;
            try {
                // A value that fails to read or convert is logged by its key and skipped on its
                // own, leaving the other keys intact.
                Object value = bundle.get(str2);
                obj2 = toJsonElement(value);
            } catch (Throwable th) {
                obj2 = null;
                r4 = th;
            }
            if (r4 == null) {
                jsonObject.add(str2, (JsonElement) obj2);
            }
            if (r4 != null) {
                AppLogger.log("MallRNRouteParams skip extra key=" + str2 + ": " + r4.getClass().getSimpleName());
            }
        }
        return jsonObject;
    }

    /**
     * Recurses through nested bundles, maps, iterables and object arrays. Map entries with
     * non-string keys are dropped. Anything else, including primitive arrays such as int[], is
     * converted by the shared Gson instance.
     */
    public static JsonElement toJsonElement(Object obj) {
        if (obj == null) {
            return JsonNull.INSTANCE;
        }
        if (obj instanceof Bundle) {
            return bundleToJson((Bundle) obj);
        }
        if (obj instanceof Map) {
            JsonObject jsonObject = new JsonObject();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                if (key instanceof String) {
                    jsonObject.add((String) key, toJsonElement(value));
                }
            }
            return jsonObject;
        } else if (obj instanceof Iterable) {
            JsonArray jsonArray = new JsonArray();
            for (Object obj2 : (Iterable) obj) {
                jsonArray.add(toJsonElement(obj2));
            }
            return jsonArray;
        } else if (obj instanceof Object[]) {
            JsonArray jsonArray2 = new JsonArray();
            for (Object obj3 : (Object[]) obj) {
                jsonArray2.add(toJsonElement(obj3));
            }
            return jsonArray2;
        } else {
            Gson gson = GsonHelper.getGson();
            return gson.toJsonTree(obj);
        }
    }
}
