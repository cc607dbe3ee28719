/*
 * Walks a JSONObject's top-level keys and passes each key, with its value converted to a string by
 * optString, to a callback; nested objects are not descended into.
 */
package app.netconfig;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class JsonObjectUtils {

    /** 遍历JSONObject中所有字段并调用对应的callback */
    public static final void forEachField(@NotNull JSONObject jsonObject, @NotNull Function2<? super String, ? super String, Unit> callback) {
        Iterator keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            callback.invoke(key, jsonObject.optString(key));
        }
    }
}
