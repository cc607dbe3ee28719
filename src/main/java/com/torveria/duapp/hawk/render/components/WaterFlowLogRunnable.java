/*
 * Reads the water flow component's visible item range and sends it through the component's view
 * emitter when one exists. It then writes the same pair to the debug log in the form "first ---
 * second".
 */
package com.torveria.duapp.hawk.render.components;

import com.torveria.duapp.hawk.event.ViewEventEmitter;

import kotlin.Pair;

import action.AppLogBridge;

public final class WaterFlowLogRunnable implements Runnable {
    public final HWWaterFlowComponentInstance component;

    public WaterFlowLogRunnable(HWWaterFlowComponentInstance component) {
        this.component = component;
    }

    @Override
    public final void run() {
        HWWaterFlowComponentInstance value = component;
        // The visible range is computed once so the dispatched and logged values always match.
        Pair<Integer, Integer> size = value.findVisibleRange();
        // The emitter is optional, and logging happens whether or not it exists.
        ViewEventEmitter value2 = (ViewEventEmitter) value.eventEmitter;
        if (value2 != null) {
            value2.dispatchSize(size.component1(), size.component2());
        }

        // For a range of 4 and 9, the log line reads "4 --- 9".
        StringBuilder builder = new StringBuilder();
        builder.append(size.component1().intValue());
        builder.append(" --- ");
        builder.append(size.component2().intValue());
        AppLogBridge.logDebug("HWWaterFlowComponentInstance", builder.toString());
    }
}
