/*
 * Checks the shape of an event payload from the React Native bridge: only a map payload with an
 * eventName string present goes on to have its params map read.
 */
package com.torveria.duapp.modules.rn.mini;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.torveria.duapp.modules.rn.modules.event.EventHandler;
import com.torveria.duapp.modules.rn.utils.ReactUtils;

import org.jetbrains.annotations.Nullable;

public final class MiniEventHandler implements EventHandler {
    @Override
    public final void handleEvent(@Nullable Activity activity, @Nullable Dynamic data, @Nullable Callback callback) {
        // A null payload or any non-map type, such as an array, string or number, makes the call
        // return without reading anything.
        if (data != null && data.getType() == ReadableType.Map) {
            ReadableMap map = data.asMap();
            if (ReactUtils.getStringSafe(map, "eventName") == null) {
                return;
            }
            ReactUtils.getMapSafe(map, "params");
        }
    }
}
