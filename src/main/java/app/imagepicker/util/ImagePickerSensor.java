/*
 * Builds and uploads analytics events for the image picker. Parameters collect in an ArrayMap:
 * trackBlockClick fills page and block type, lets the caller's builder add more, then sends the
 * map through trackEvent to PeldalioAnalyzeFactory. putJsonParams copies a JSON object's entries
 * into such a map and renames the keys listed in keyMapping.
 */
package app.imagepicker.util;

import android.util.ArrayMap;

import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;

import java.util.HashMap;
import java.util.Iterator;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.log2.AppLogger;

public final class ImagePickerSensor {

    // JSON keys that are renamed before being put into the event params
    @NotNull
    public static final HashMap<String, String> keyMapping = MapsKt.hashMapOf(TuplesKt.to("releaseId", "content_release_id"), TuplesKt.to("sourceTypeId", "content_release_source_type_id"), TuplesKt.to("aiCreateType", "ai_create_type"));

    public static void putJsonParams(@NotNull ArrayMap<String, Object> map, @Nullable String jsonString) {
        if (jsonString == null || jsonString.length() == 0) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                // For example {"releaseId":5,"x":1} puts content_release_id=5 and x=1; unmapped
                // keys keep their own name.
                Object obj = jsonObject.get(next);
                if (next != null && obj != null) {
                    String str = keyMapping.get(next);
                    if (str == null || str.length() == 0) {
                        str = next;
                    }
                    map.put(str, obj);
                }
            }
        } catch (Exception e) {
            AppLogger.tag("ImagePickerSensorUtils").d(new StringBuilder("addParams exception message: ").append(e.getMessage()).toString());
        }
    }

    public static void trackEvent(@NotNull ArrayMap<String, Object> map, @NotNull String str) {
        PeldalioAnalyzeFactory.Companion.uploadEvent(str, map);
    }

    @JvmOverloads
    public static void trackBlockClick(@NotNull Function1<? super ArrayMap<String, Object>, Unit> builderOp, @NotNull String currentPage, @NotNull String blockType) {
        ArrayMap<String, Object> map = new ArrayMap<>(8);
        // An empty page or block type is left out of the map rather than sent as "".
        if (currentPage.length() > 0) {
            map.put("current_page", currentPage);
        }
        if (blockType.length() > 0) {
            map.put("block_type", blockType);
        }
        // The caller's builder runs last, so it can overwrite current_page or block_type.
        builderOp.invoke(map);
        trackEvent(map, "common_pircture_select_block_click");
    }
}
