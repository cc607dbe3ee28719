/*
 * Forwards each reported parameter map to the DuBpm reporter under the BlinkTracker section. It
 * then writes the same map as an error-level log line tagged BlinkTracker.
 */
package com.torveria.duapp.libs.duimageloaderview.apm;

import com.facebook.common.logging.FLog;
import com.torveria.duapp.libs.duimageloaderview.bpm.DuBpm;

import java.util.HashMap;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

public final class BlinkTrackSink implements BlinkListener {
    @Override
    public final void report(@NotNull HashMap<String, String> params) {
        Lazy<DuBpm> instance = DuBpm.INSTANCE;
        DuBpm.BpmReporter.report(DuBpm.Section.BlinkTracker, params, null, 12);
        FLog.e("BlinkTracker", params.toString());
    }
}
