/*
 * Holds one event name and reports string values under it, keyed by each value's position.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import com.torveria.duapp.libs.bpm.BM;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class EventTracker {
    @NotNull
    public final String eventName;

    public EventTracker(@NotNull String str) {
        this.eventName = str;
    }

    /** Reports the values under the keys String1, String2, ... */
    public final void track(@NotNull String... strArr) {
        // Keys start at 1 and keep argument order: track("a", "b") gives {String1=a, String2=b},
        // and the LinkedHashMap preserves that order. Called with no arguments, it sends an empty
        // map.
        Map linkedHashMap = new LinkedHashMap();
        int i = 0;
        for (Object obj : ArraysKt.toList(strArr)) {
            int next = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String str = (String) obj;
            linkedHashMap.put("String" + next, str);
            i = next;
        }
        BM.mall().trackEvent(this.eventName, linkedHashMap);
    }
}
