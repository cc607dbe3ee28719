/*
 * JS bridge handler that shows or hides a floating view depending on the boolean "show" field of
 * the request. When showing, it copies every request entry into a new map keyed by the string form
 * of each key, then posts a show task for the host activity to FloatingViewManager's main handler.
 * When hiding, it posts a reset task followed by a clear task to the same handler. The request map
 * is returned unchanged on every path.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.libs.seller_common.floating.ClearFloatingStateTask;
import com.torveria.duapp.libs.seller_common.floating.FloatingViewManager;
import com.torveria.duapp.libs.seller_common.floating.ResetFloatingStateTask;
import com.torveria.duapp.libs.seller_common.floating.ShowFloatingTask;
import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.libs.web.JsBridgeCallback;
import com.torveria.duapp.libs.web.core.AbstractWebViewController;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public final class FloatingToggleHandler implements JockeyRequestHandler {
    /**
     * Host activity captured at construction; when it is null the handler does nothing. The
     * controller argument is not stored.
     */
    @Nullable
    public final Activity activity;
    @Nullable
    public JsBridgeCallback webCallback;

    public FloatingToggleHandler(@Nullable AbstractWebViewController abstractWebViewController, @Nullable FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    @Nullable
    public final Map<Object, Object> handleRequest(@Nullable Context context, @Nullable Map<Object, Object> map) {
        // A null map, an absent key or a non-Boolean value all count as false, so the hide path
        // runs unless the activity is null.
        boolean z = false;
        Object obj = map == null ? null : map.get("show");
        Boolean bool = obj instanceof Boolean ? (Boolean) obj : null;
        if (bool != null) {
            z = bool.booleanValue();
        }
        Activity activity = this.activity;
        if (activity == null) {
            return map;
        }
        if (z) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            if (map != null) {
                Set<? extends Map.Entry<?, ?>> entrySet = map.entrySet();
                if (entrySet != null) {
                    for (Map.Entry<?, ?> entry : entrySet) {
                        // Keys are turned into text, so a key of 5 becomes "5" and a null key
                        // becomes "null".
                        linkedHashMap.put(String.valueOf(entry.getKey()), entry.getValue());
                    }
                }
            }
            // The cast holds because the constructor only accepts a FragmentActivity.
            FloatingViewManager.mainHandler.post(new ShowFloatingTask((FragmentActivity) activity, linkedHashMap));
        } else {
            Handler mainHandler = FloatingViewManager.mainHandler;
            // Both tasks go to the same handler and run in posting order, so the reset runs before
            // the clear.
            mainHandler.post(new ResetFloatingStateTask());
            mainHandler.post(new ClearFloatingStateTask());
        }
        return map;
    }
}
