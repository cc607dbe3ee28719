/*
 * Overrides JavaOnlyMap.toHashMap so that each value passes through ReactJsonUtils.toPlainObject
 * before the map is returned.
 */
package com.torveria.duapp.modules.rn.utils;

import com.facebook.react.bridge.JavaOnlyMap;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class WritableMapImpl extends JavaOnlyMap {

    @NotNull
    @Override
    public final HashMap<String, Object> toHashMap() {
        Map map = super.toHashMap();
        // mapCapacity sizes the map for its entry count so filling it avoids rehashing. The
        // returned HashMap copy does not keep the insertion order held here.
        Map destination = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            destination.put(entry.getKey(), ReactJsonUtils.toPlainObject(entry.getValue()));
        }
        return new HashMap(destination);
    }
}
