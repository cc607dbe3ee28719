/*
 * Collects playback timing for one player: seek start and end go into a SeekTracker, buffering
 * stalls into a BufferTrackState, and the prepare-end, pre-render and render-start times into
 * FirstTimestamp fields that each keep their first value. Seek and buffer tracking work in two
 * steps: a start call stores a pending value, and the matching end call turns it into a stored
 * record and clears it. An end call with no start therefore only logs or does nothing. Both
 * trackers share one DebugLogger, and the seek and buffer methods set its mutable tag for a log
 * step and then restore the default.
 */
package com.torveria.duapp.libs.videoplayer.track;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

import app.log2.AppLogger;
import tcking.poizon.com.dupoizonplayer.VodPlayer;
import app.player2.VodPlayerController;
import com.torveria.duapp.libs.common_search.utils.MathReflectUtils;
import com.torveria.duapp.libs.videoplayer.DuVideoPlayer;
import com.torveria.duapp.libs.videoplayer.helper.DebugLogger;
import player.stats.SeekInfo2;

public final class PlayerTrackRecorder implements TrackRecorder {
    // Property references of the timestamp delegates, in declaration order
    public static final KProperty[] DELEGATED_PROPERTIES = {
            MathReflectUtils.createMutableProperty(PlayerTrackRecorder.class, "releasePlayerTs", "getReleasePlayerTs()J", 0),
            MathReflectUtils.createMutableProperty(PlayerTrackRecorder.class, "setSurfaceTs", "getSetSurfaceTs()J", 0),
            MathReflectUtils.createMutableProperty(PlayerTrackRecorder.class, "prepareTs", "getPrepareTs()J", 0),
            MathReflectUtils.createMutableProperty(PlayerTrackRecorder.class, "prepareEndTs", "getPrepareEndTs()J", 0),
            MathReflectUtils.createMutableProperty(PlayerTrackRecorder.class, "preRenderTs", "getPreRenderTs()J", 0),
            MathReflectUtils.createMutableProperty(PlayerTrackRecorder.class, "renderStartTs", "getRenderStartTs()J", 0),
            MathReflectUtils.createMutableProperty(PlayerTrackRecorder.class, "renderStartPerfTs",
                    "getRenderStartPerfTs()J", 0),
            MathReflectUtils.createMutableProperty(PlayerTrackRecorder.class, "firstSurfaceTextureUpdateTs",
                    "getFirstSurfaceTextureUpdateTs()J", 0),
            MathReflectUtils.createMutableProperty(PlayerTrackRecorder.class, "firstSurfaceTextureSizeChangeTS",
                    "getFirstSurfaceTextureSizeChangeTS()J", 0),
            MathReflectUtils.createMutableProperty(PlayerTrackRecorder.class, "firstSurfaceTextureAvailableTs",
                    "getFirstSurfaceTextureAvailableTs()J", 0)};
    @NotNull
    public final DuVideoPlayer player;
    @NotNull
    public final VodPlayer eventTracker;
    @NotNull
    public final BufferTrackState bufferTracker;
    @NotNull
    public final SeekTracker seekTracker;
    @NotNull
    public final TrackConfig trackConfig;
    /**
     * Each timestamp field starts at -1 and keeps only its first recorded time until it is reset
     * with -1.
     */
    @NotNull
    public final FirstTimestamp setSurfaceTs;
    @NotNull
    public final FirstTimestamp prepareTs;
    @NotNull
    public final FirstTimestamp prepareEndTs;
    @NotNull
    public final FirstTimestamp preRenderTs;
    @NotNull
    public final FirstTimestamp renderStartTs;
    @NotNull
    public final FirstTimestamp renderStartPerfTs;
    @NotNull
    public final FirstTimestamp firstSurfaceTextureUpdateTs;
    @NotNull
    public final FirstTimestamp firstSurfaceTextureSizeChangeTs;
    @NotNull
    public final FirstTimestamp firstSurfaceTextureAvailableTs;

    /**
     * Builds fresh, empty trackers. bufferTracker and seekTracker share the given logger, so a tag
     * set through one shows in the other until it is restored.
     */
    public PlayerTrackRecorder(@NotNull DuVideoPlayer player, @NotNull VodPlayer players,
                               @NotNull DebugLogger logger) {
        this.player = player;
        this.eventTracker = players;
        this.bufferTracker = new BufferTrackState(logger);
        this.seekTracker = new SeekTracker(logger);
        TrackConfig config = new TrackConfig();
        new ArrayList<>();
        this.trackConfig = config;
        new NetAndCacheInfo();
        new VideoInfo4Track();
        new FirstTimestamp();
        this.setSurfaceTs = new FirstTimestamp();
        this.prepareTs = new FirstTimestamp();
        this.prepareEndTs = new FirstTimestamp();
        this.preRenderTs = new FirstTimestamp();
        this.renderStartTs = new FirstTimestamp();
        this.renderStartPerfTs = new FirstTimestamp();
        this.firstSurfaceTextureUpdateTs = new FirstTimestamp();
        this.firstSurfaceTextureSizeChangeTs = new FirstTimestamp();
        this.firstSurfaceTextureAvailableTs = new FirstTimestamp();
    }

    /**
     * Marks a seek as pending by overwriting the shared current record's start with the caller's
     * value, so an earlier start that never ended is lost. recordSeekEnd completes the seek only
     * when this value is above 0.
     */
    public final void recordSeekStart(long seekTime) {
        SeekTracker seeks = seekTracker;
        DebugLogger logger = seeks.logger;
        logger.tag = "SeekRecorder";
        SeekRecord currentSeek = seeks.current;
        long lastStartTime = currentSeek.startTs;
        logger.tag = logger.defaultTag;
        currentSeek.startTs = seekTime;
    }

    /**
     * Completes the pending seek only if its start is above 0, so a start of -1 or 0 leaves the
     * history unchanged. For example, after recordSeekStart(5000), this call logs the start, the
     * current time and seekInfo's duration. It then appends a record with startTs 5000 and resets
     * the pending start to -1, so a second end call is ignored.
     */
    public final void recordSeekEnd(@NotNull SeekInfo2 seekInfo) {
        long current = System.currentTimeMillis();
        SeekTracker tracker = seekTracker;
        SeekRecord currentSeek = tracker.current;
        long lastBufferStart = currentSeek.startTs;
        DebugLogger logger = tracker.logger;
        if (lastBufferStart > 0L) {
            logger.tag = "SeekRecorder";
            long seekDuration = seekInfo.seekDuration;
            String text = new StringBuilder("recordEnd --> lastBufferStart:").append(lastBufferStart).append(" time:").append(current)
                    .append(" seek耗费时长:").append(seekDuration).toString();
            AppLogger.tag("" + logger.tag).w(" " + text);
            String defaultTag = logger.tag = logger.defaultTag;
            LinkedList<SeekRecord> seeks = tracker.seeks;
            seeks.size();
            logger.tag = "SeekRecorder";
            seeks.size();
            logger.tag = defaultTag;
            // A copy is stored because current is one reused object; adding it directly would let
            // the next seek rewrite a stored entry.
            SeekRecord finishedSeek = new SeekRecord();
            finishedSeek.startTs = currentSeek.startTs;
            seeks.add(finishedSeek);
            currentSeek.startTs = -1L;
        } else {
            logger.tag = logger.defaultTag;
        }
    }

    /**
     * Opens a stall record stamped with the wall-clock time, the stall type, the video position,
     * and 1 or 0 for whether the player had started. It replaces any pending record, so a stall
     * that started but never ended is dropped without reaching bufferRecords.
     */
    public final void recordBufferStart(int bufferStartType, long videoPosition,
                                        boolean isBufferStartPlayerStarted) {
        long current = System.currentTimeMillis();
        BufferTrackState state = bufferTracker;
        DebugLogger logger = state.logger;
        logger.tag = "DuVideoPlayer_BufferRecorder";
        Objects.toString(state.currentBuffer);
        logger.tag = logger.defaultTag;
        BufferRecord record = new BufferRecord();
        record.setBufferType(bufferStartType);
        record.setHasRender(isBufferStartPlayerStarted ? 1 : 0);
        record.setBufferStartTs(current);
        record.setBufferVideoPosition(videoPosition);
        state.currentBuffer = record;
    }

    /**
     * Closes the pending stall: its duration is the current time minus its start time, and its
     * count is its 1-based place in bufferRecords. For example, a stall started at 10000 ms and
     * ended at 10450 ms, with two records already stored, gets duration 450 and count 3. With no
     * pending stall, this call only logs the record count and the trace id.
     */
    public final void recordBufferEnd(boolean isBufferEndPlayerStarted) {
        long current = System.currentTimeMillis();
        BufferTrackState state = bufferTracker;
        DebugLogger logger = state.logger;
        String defaultTag = logger.defaultTag;
        logger.tag = defaultTag;
        BufferRecord pending = state.currentBuffer;
        boolean hasPending = pending != null;
        CopyOnWriteArrayList<BufferRecord> records = state.bufferRecords;
        if (hasPending) {
            if (pending != null) {
                pending.setBufferEndPlayerStarted(isBufferEndPlayerStarted ? 1 : 0);
            }

            BufferRecord record = state.currentBuffer;
            if (record != null) {
                long bufferDuration = current - record.getBufferStartTs();
                int bufferNum = records.size() + 1;
                record.setBufferEndTs(current);
                record.setBufferEndType(0);
                record.setBufferDuration(bufferDuration);
                record.setCount(bufferNum);
                // The real-buffer flag is read from the record only after the end time, type,
                // duration and count are set.
                record.setRealBuffer(record.isRealValidBuffer());
                records.add(record);
                record.getBufferDuration();
                logger.tag = "DuVideoPlayer_BufferRecorder";
                Objects.toString(state.currentBuffer);
                logger.tag = defaultTag;
            }

            // Clearing the pending record sends a repeated end call to the log-only branch instead
            // of adding the record twice.
            state.currentBuffer = null;
        } else {
            logger.tag = "DuVideoPlayer_BufferRecorder";
            String message = "BufferRecorder.recordEnd --> 没有挂起待记录完成的卡顿: bufferNum:"
                    + records.size() + " videoUrl:(" + state.traceId + ")";
            AppLogger.tag("" + logger.tag).i(" " + message);
            logger.tag = defaultTag;
        }

    }


    /**
     * Stamps the prepare-end time with the current clock; only the first call counts until the
     * field is reset with -1.
     */
    public final void recordPrepareEnd() {
        long current = System.currentTimeMillis();
        // Index 3 of DELEGATED_PROPERTIES is prepareEndTs, 4 is preRenderTs and 6 is
        // renderStartPerfTs, so the array order must stay in step with these lookups.
        KProperty property = DELEGATED_PROPERTIES[3];
        prepareEndTs.update(current);
    }

    /**
     * The same first-call rule applies to the pre-render time.
     */
    public final void recordPreRender() {
        long current = System.currentTimeMillis();
        KProperty property = DELEGATED_PROPERTIES[4];
        preRenderTs.update(current);
    }

    /**
     * The same first-call rule applies to the render-start time.
     */
    public final void recordRenderStartPerf() {
        long current = System.currentTimeMillis();
        KProperty property = DELEGATED_PROPERTIES[6];
        renderStartPerfTs.update(current);
    }
}
