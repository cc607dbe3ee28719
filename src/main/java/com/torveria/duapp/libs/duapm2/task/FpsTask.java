package com.torveria.duapp.libs.duapm2.task;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.torveria.duapp.libs.duapm2.info.SampleInfo;

/**
 * Module "fps_v2": counts the frames the main thread draws (Choreographer callbacks) and reports
 * frames per second once an interval.
 */
public final class FpsTask extends ApmTask<SampleInfo> implements Choreographer.FrameCallback, Runnable {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public int frames;
    public long windowStartNanos;

    @Override
    public String getTaskName() {
        return "fps_v2";
    }

    @Override
    public void onStart() {
        super.onStart();
        mainHandler.post(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mainHandler.removeCallbacks(this);
        mainHandler.post(() -> Choreographer.getInstance().removeFrameCallback(this));
    }

    /** Starts counting on the main thread, whose Choreographer draws the frames. */
    @Override
    public void run() {
        frames = 0;
        windowStartNanos = System.nanoTime();
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!started) {
            return;
        }
        frames++;
        long elapsed = frameTimeNanos - windowStartNanos;
        if (elapsed >= config.getSampleInterval(10000L) * 1_000_000L) {
            reportEvent(new SampleInfo(getTaskName()).put("fps", frames * 1_000_000_000L / Math.max(elapsed, 1)));
            frames = 0;
            windowStartNanos = frameTimeNanos;
        }
        Choreographer.getInstance().postFrameCallback(this);
    }
}
