/*
 * Measures frames per second by counting Choreographer frame callbacks and turning the count into
 * a sample once per second. FrameCounter.doFrame adds one to frameCount and re-registers itself
 * for the next frame. FrameCounter.run is re-posted on the main-looper handler every 1000 ms; it
 * caps the count, adds it to samples and frameTotal, then resets the count. stop() removes both
 * callbacks and any pending StopRunnable, then builds and logs an FpsReport from the collected
 * samples. StopRunnable removes the same callbacks but builds no report.
 */
package app.fps;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.ArrayList;
import java.util.Collections;

import logging.Logger2;

public final class FpsMonitor {

    /**
     * Shared instance, created lazily by getInstance while holding the class lock.
     */
    public static FpsMonitor instance;
    /**
     * Posts FrameCounter.run every second and can carry StopRunnable; it is bound to the main
     * looper, so those runnables run there.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final FrameCounter frameCallback = new FrameCounter();
    /**
     * Upper bound applied to each one-second sample before it is stored.
     */
    public final int targetFps = 60;
    public final StopRunnable stopRunnable = new StopRunnable(this);
    /**
     * One entry per elapsed second, in the order taken, each already capped at targetFps.
     */
    public final ArrayList<Integer> samples = new ArrayList<>();
    public String name;
    public long startTime;
    /**
     * Running sum of the capped samples; stop() divides it by the sample count to get the average.
     */
    public double frameTotal;

    public FpsMonitor() {
    }

    public static FpsMonitor getInstance() {
        synchronized (FpsMonitor.class) {
            if (instance == null) {
                instance = new FpsMonitor();
            }
            return instance;
        }
    }

    /**
     * Returns null when no second has been sampled, and then logs nothing.
     */
    public FpsReport stop() {
        Choreographer.getInstance().removeFrameCallback(frameCallback);
        handler.removeCallbacks(frameCallback);
        handler.removeCallbacks(stopRunnable);
        FpsReport report = null;
        if (!samples.isEmpty()) {
            long endTime = System.currentTimeMillis();
            // Sorting works on this copy, so the field keeps its time order and samplesText below
            // reflects that order.
            ArrayList<Integer> samples = new ArrayList<>(FpsMonitor.this.samples);

            report = new FpsReport();
            report.name = name;
            report.sampleCount = samples.size();
            report.samplesText = samples.toString();
            // Ascending sort puts the minimum first and the maximum last; for samples 58, 60, 42
            // the report has min 42, max 60 and avg 160/3, about 53.3.
            Collections.sort(samples, new IntComparator());
            report.minFps = samples.get(0);
            report.maxFps = samples.get(samples.size() - 1);
            report.avgFps = frameTotal / samples.size();
            report.startTime = startTime;
            report.endTime = endTime;
        }
        if (report != null) {
            Logger2.tag("duapm2").log("fps:%s,max:%s,min:%s,avg:%s", report.samplesText, report.maxFps, report.minFps, report.avgFps);
        }
        return report;
    }


    /**
     * Stops frame counting and per-second sampling without producing a report or touching the
     * samples.
     */
    public static final class StopRunnable implements Runnable {
        public final FpsMonitor monitor;

        public StopRunnable(FpsMonitor monitor) {
            this.monitor = monitor;
        }

        @Override
        public void run() {
            Choreographer.getInstance().removeFrameCallback(monitor.frameCallback);
            monitor.handler.removeCallbacks(monitor.frameCallback);
            Logger2.tag("duapm2").log("fps runnable removed ");
        }
    }

    /**
     * Counts frames between samples; the inner class reads and writes the monitor's samples,
     * frameTotal, handler and targetFps.
     */
    public final class FrameCounter implements Runnable, Choreographer.FrameCallback {
        public int frameCount;

        @SuppressLint("NewApi")
        @Override
        public void doFrame(long frameTimeNanos) {
            frameCount++;
            // A Choreographer frame callback fires only once, so it must re-register to keep
            // counting.
            Choreographer.getInstance().postFrameCallback(this);
        }

        @Override
        public void run() {
            // A count above the target, for example 63 with targetFps 60, is stored as 60.
            if (frameCount > targetFps) {
                frameCount = targetFps;
            }
            samples.add(frameCount);
            frameTotal += frameCount;
            frameCount = 0;
            // Re-posting itself keeps sampling going once a second until stop() removes it.
            handler.postDelayed(this, 1000);
        }
    }
}
