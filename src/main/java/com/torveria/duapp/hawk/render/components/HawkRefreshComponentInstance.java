/*
 * Component behind a pull-to-refresh container. createView builds a HawkRefreshLayout.
 * createEventEmitter links that layout's refresh listener to a GestureEmitter, so dismissals reach
 * the event system. onEvent lets type-3 events open or close the refresh state. createEventEmitter
 * attaches the listener only when the view already exists, so createView must run before it.
 */
package com.torveria.duapp.hawk.render.components;

import android.view.View;

import com.torveria.duapp.hawk.event.EventEmitterWrapper;
import com.torveria.duapp.hawk.event.GestureEmitter;
import com.torveria.duapp.hawk.render.view.HWViewBackgroundManager;
import com.torveria.duapp.hawk.render.view.HawkRefreshLayout;
import com.torveria.duapp.hawk.runtime.HawkRuntimeContext;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import schema.Record;

public final class HawkRefreshComponentInstance extends ViewGroupComponent2 {

    @Override
    public final long getViewId() {
        return 4641031L;
    }

    @Override
    public final void onUnbind(@NotNull Record record) {
    }

    @Override
    public final void onRecycle() {
        // The null check covers instances that never got a background manager; those are recycled
        // without changes.
        HWViewBackgroundManager hWViewBackgroundManager = this.backgroundManager;
        if (hWViewBackgroundManager != null) {
            hWViewBackgroundManager.setOverflow(1);
        }
    }

    @Override
    public final void onEvent(int type, @NotNull JSONObject json) {
        // Only type 3 is handled. The layout changes only when the requested "refresh" value
        // differs from the layout state's isOpening, so repeating the current state does nothing.
        if (type == 3) {
            boolean optBoolean = json.optBoolean("refresh");
            HawkRefreshLayout hawkRefreshLayout = (HawkRefreshLayout) this.view;
            if (hawkRefreshLayout != null && hawkRefreshLayout.getState().isOpening != optBoolean) {
                // A true value starts a refresh through autoRefresh; false takes the closing path
                // and then repeats the setB(true) call made at creation.
                if (optBoolean) {
                    hawkRefreshLayout.autoRefresh();
                } else {
                    hawkRefreshLayout.a();
                    hawkRefreshLayout.setB(true);
                }
            }
        }
    }

    @Override
    public final EventEmitterWrapper createEventEmitter(long viewId) {
        GestureEmitter eventEmitter = new GestureEmitter(viewId);
        HawkRefreshLayout hawkRefreshLayout = (HawkRefreshLayout) this.view;
        if (hawkRefreshLayout != null) {
            // The listener dispatches through this emitter, so dismiss callbacks from the layout
            // come out as events for this viewId; with a null view the emitter is returned with no
            // listener attached.
            hawkRefreshLayout.setDuRefreshListener(new RefreshEventListener(eventEmitter));
        }
        return eventEmitter;
    }

    @Override
    public final View createView(@NotNull HawkRuntimeContext hawkRuntimeContext) {
        HawkRefreshLayout hawkRefreshLayout = new HawkRefreshLayout(hawkRuntimeContext, null);
        // The same setB(true) call follows closing in onEvent, so a new layout starts in the same
        // setting as a closed one.
        hawkRefreshLayout.setB(true);
        return hawkRefreshLayout;
    }

    public HawkRefreshComponentInstance(@NotNull HawkRuntimeContext hawkRuntimeContext) {
        super(hawkRuntimeContext);
    }
}
