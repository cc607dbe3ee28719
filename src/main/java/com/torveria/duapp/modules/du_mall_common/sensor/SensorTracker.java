/*
 * Sends an analytics event. It first adds the page and the block type to the caller's data map
 * when they are non-empty. It then consults the shared SensorListeners list and finally passes the
 * event name and the map to PeldalioAnalyzeFactory.
 */
package com.torveria.duapp.modules.du_mall_common.sensor;

import android.util.ArrayMap;

import com.torveria.duapp.modules.du_mall_common.extension.LifecycleExtensionKt;
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;

import app.debug.EnvFlags;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class SensorTracker {

    public static void track(@NotNull String eventName, @NotNull String page, @NotNull String blockType, @NotNull java.util.Map data) {
        // The caller's map is changed in place, so these keys remain in it after the call. An
        // empty page or block type adds nothing and leaves any value already stored under that
        // key.
        if (page.length() > 0)
            data.put("current_page", page);
        if (blockType.length() > 0)
            data.put("block_type", blockType);

        List listeners;
        if (!SensorListeners.listeners.isEmpty()) {
            listeners = new ArrayList<>();
            Iterator iterator = SensorListeners.listeners.iterator();
            // registered entries cannot be handled and fail with a NullPointerException
            if (iterator.hasNext()) {
                iterator.next();
                LifecycleExtensionKt.getLifecycleOwner(null);
                throw null;
            }
        } else {
            // With no registered listeners an empty list is used, which makes the later listener
            // steps skip.
            listeners = CollectionsKt.emptyList();
        }
        if (!listeners.isEmpty() || EnvFlags.enabled) {
            Object currentPage = data.get("current_page");
            Object block = data.get("block_type");
            Objects.toString(currentPage);
            if (block != null) {
                block.toString();
            }
        }
        if (!listeners.isEmpty()) {
            Iterator iterator = listeners.iterator();
            if (iterator.hasNext()) {
                iterator.next();
                throw null;
            }
        }

        // The event is tracked with the same map, which now includes current_page and block_type
        // when they were given.
        PeldalioAnalyzeFactory.Companion.track(eventName, data);
    }
}
