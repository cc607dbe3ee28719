/*
 * Measures page paint milestones after start: when the largest layout area last grew, when content
 * first extends past screen height, and when the twentieth layout arrived. start clears the state
 * and schedules reportMetrics after 3000 ms; a touch after more than ten layouts reports early,
 * while stop throws the data away without reporting. reportMetrics sends each milestone relative
 * to startTime, or 0 for one never reached. handler and screenHeight must be assigned before
 * start, reset or stop is called.
 */
package com.torveria.duapp.modules.rn.mini;

import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.util.ReactEventRecorder;
import com.torveria.duapp.modules.rn.models.MiniLaunchOptions;
import com.torveria.duapp.modules.rn.utils.MiniReporter;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MiniPageMetricsRecorder implements ReactEventRecorder.EventRecorder {
    public boolean firstLoad;

    public boolean recording;

    public long startTime;

    @Nullable
    public MiniLaunchOptions launchOptions;

    public long lcpTime;

    public long beyondScreenTime;

    public long twentyContentTime;

    @Nullable
    public RectF largestArea;

    public int layoutCount;

    public int screenHeight;

    @NotNull
    public Handler handler;

    /**
     * Clears recording first so that later layout callbacks stop. Without launch options it
     * returns early and skips the reset. Example: startTime 5000 and lcpTime 5400 give rn_lcp_time
     * 400.
     */
    public final void reportMetrics() {
        this.recording = false;
        MiniLaunchOptions options = this.launchOptions;
        if (options == null) {
            return;
        }
        long lcp = this.lcpTime;
        Pair p1 = TuplesKt.to("rn_lcp_time", String.valueOf(lcp > 0 ? (lcp - this.startTime) : 0));
        long belowScreen = this.beyondScreenTime;
        Pair p2 = TuplesKt.to("rn_beyond_one_screen_time", String.valueOf(belowScreen > 0 ? (belowScreen - this.startTime) : 0));
        long firstTwenty = this.twentyContentTime;
        Pair p3 = TuplesKt.to("rn_twenty_content_time", String.valueOf(firstTwenty > 0 ? (firstTwenty - this.startTime) : 0));
        Pair p4 = TuplesKt.to("first_load", String.valueOf(this.firstLoad));
        Pair[] pairs = new Pair[]{p1, p2, p3, p4};
        boolean enabled = MiniReporter.enabled;
        MiniReporter.reportEvent(9, options, "rn_page_large_content", pairs);
        reset();
    }

    public final void reset() {
        this.beyondScreenTime = 0;
        this.largestArea = null;
        this.lcpTime = 0;
        this.twentyContentTime = 0;
        this.layoutCount = 0;
        this.firstLoad = false;
        Handler handler = this.handler;
        // Removing every callback cancels a pending 3000 ms report, so after an early report or a
        // stop the timed report does not fire again.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * A touch after more than ten counted layouts ends recording early and reports at once.
     */
    @Override
    public final void dispatchJSTouchEvent(@Nullable ReactApplicationContext context, @Nullable MotionEvent event) {
        if (this.recording) {
            int layoutCount = this.layoutCount;
            if (layoutCount > 10) {
                reportMetrics();
            }
        }
    }

    /**
     * Keeps the largest rectangle seen so far; lcpTime moves only when an area is strictly larger,
     * so a tie keeps the earlier time. Example: a 100x50 layout and then a 60x90 one compare 5000
     * with 5400, so the second becomes the largest.
     */
    @Override
    public final void lcpLayout(@Nullable ReactApplicationContext context, int left, int top, int right, int bottom) {
        if (this.recording) {
            int width = right - left;
            int badge = bottom - top;

            RectF largest = this.largestArea;
            int smallerArea = largest != null ? (int) (largest.width() * largest.height()) : 0;
            int newArea = width * badge;
            if (smallerArea < newArea) {
                this.largestArea = new RectF((float) left, (float) top, (float) right, (float) bottom);
                this.lcpTime = SystemClock.elapsedRealtime();
            }

            // Layouts are counted only until the twentieth one, which stamps twentyContentTime
            // once and stops the counting.
            if (this.twentyContentTime <= 0) {
                this.layoutCount++;
                int layoutCount = this.layoutCount;
                if (layoutCount >= 20) {
                    this.twentyContentTime = SystemClock.elapsedRealtime();
                }
            }
        }
    }

    /**
     * start calls reset, which clears this flag, so it only counts toward first_load when it
     * arrives after start.
     */
    @Override
    public final void runCreateReactContextOnNewThread() {
        this.firstLoad = true;
    }

    @Override
    public final void start(@NotNull Bundle bundle) {
        this.recording = true;
        this.startTime = SystemClock.elapsedRealtime();
        this.launchOptions = bundle.getParcelable("MiniLaunchOptions");
        // reset runs before postDelayed, so it cancels only a report scheduled earlier and not the
        // new one.
        reset();
        Handler handler = this.handler;
        Runnable reporter = this::reportMetrics;
        handler.postDelayed(reporter, 3000);
    }

    @Override
    public final void stop() {
        this.recording = false;
        reset();
    }

    /**
     * Stamps beyondScreenTime once, the first time top plus bottom exceeds screenHeight. Example:
     * screenHeight 2000, top 900 and bottom 1200 sum to 2100, so the time is stamped and later
     * calls return early.
     */
    @Override
    public final void updateLayout(@Nullable ReactApplicationContext context, int left, int top, int right, int bottom) {
        if (this.recording) {
            long time = this.beyondScreenTime;
            if (time > 0) {
                return;
            }
            int abs = top + bottom;
            if (abs > this.screenHeight) {
                this.beyondScreenTime = SystemClock.elapsedRealtime();
            }
        }
    }
}
