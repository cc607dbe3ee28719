/*
 * Holds one static, shared, raw ArrayList that SensorTracker reads as its list of registered
 * listeners.
 */
package com.torveria.duapp.modules.du_mall_common.sensor;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class SensorListeners {
    @NotNull
    public static final ArrayList listeners = new ArrayList<>();
}
