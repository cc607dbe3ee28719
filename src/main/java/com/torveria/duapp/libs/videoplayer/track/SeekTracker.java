/*
 * Seek state used by PlayerTrackRecorder: one reused current record for the pending start, the
 * list of completed seeks, and the shared logger.
 */
package com.torveria.duapp.libs.videoplayer.track;

import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;

import com.torveria.duapp.libs.videoplayer.helper.DebugLogger;

public final class SeekTracker {
    @NotNull
    public final LinkedList<SeekRecord> seeks;
    @NotNull
    public final SeekRecord current;
    @NotNull
    public final DebugLogger logger;

    public SeekTracker(@NotNull DebugLogger logger) {
        this.logger = logger;
        this.seeks = new LinkedList<>();
        SeekRecord record = new SeekRecord();
        // -1 means no seek is pending.
        record.startTs = -1L;
        this.current = record;
    }
}
