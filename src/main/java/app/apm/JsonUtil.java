/*
 * Parses JSON into typed objects through one lazily built, process-wide Gson instance with default
 * settings.
 */
package app.apm;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.log2.AppLogger;

@RestrictTo(value = {RestrictTo.Scope.LIBRARY_GROUP})
public final class JsonUtil {

    @Nullable
    public static <T> T parseJson(String str, Class<T> cls) {
        try {
            return getGson().fromJson(str, cls);
        } catch (Exception e) {
            AppLogger.tag("JsonUtil").error("parse Json failed -> %s \n cause by %s", str, e.getMessage());
            return null;
        }
    }

    public static volatile Gson gson;

    public static Gson getGson() {

        // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
        // check stops two racing threads from each building an instance.
        if (gson == null) {
            synchronized (JsonUtil.class) {

                if (gson == null) {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gson = gsonBuilder.create();
                }
            }
        }
        return gson;
    }
}
