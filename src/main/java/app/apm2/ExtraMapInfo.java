/*
 * Exposes a caller-supplied LinkedHashMap as MainThreadInfo's map. toMap returns that same map, so
 * later changes to it show through.
 */
package app.apm2;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

import com.torveria.duapp.libs.duapm2.info.MainThreadInfo;

public final class ExtraMapInfo extends MainThreadInfo {
    public final Map map;

    public ExtraMapInfo(LinkedHashMap linkedHashMap) {
        this.map = linkedHashMap;
    }

    @Override
    @NonNull
    public final Map<String, String> toMap() {
        return this.map;
    }
}
