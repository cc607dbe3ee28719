/*
 * Holds stall-tracking state for one recorder: the finished buffer records, the one pending record
 * between buffer start and end, and a random per-instance id used in log output.
 */
package com.torveria.duapp.libs.videoplayer.track;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import com.torveria.duapp.libs.videoplayer.helper.DebugLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BufferTrackState {

    @NotNull
    public final DebugLogger logger;
    @NotNull
    public final CopyOnWriteArrayList<BufferRecord> bufferRecords;
    /**
     * Null when no stall is open; recordBufferStart sets it and recordBufferEnd clears it.
     */
    @Nullable
    public BufferRecord currentBuffer;

    @NotNull
    public String traceId;

    public BufferTrackState(@NotNull DebugLogger logger) {
        this.logger = logger;
        bufferRecords = new CopyOnWriteArrayList<>();
        traceId = UUID.randomUUID().toString();
    }
}
