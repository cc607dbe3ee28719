/*
 * Runnable posted by FrameCallback for one frame. When it runs, it measures the time elapsed since
 * the Choreographer frame start and reports it to each registered FrameTimeCallback, then empties
 * the shared pending-frame list.
 */
package app.apm.frame;

import android.view.View;

import java.util.ArrayList;

import kotlin.Unit;

public final class FrameRecordTask implements Runnable{
        public final View view;
        public final FrameCallback state;
        public final long startTime;
        public FrameRecordTask(final View view, final FrameCallback state, final long callbackTime) {
            this.view = view;
            this.state = state;
            this.startTime = callbackTime;
        }

        @Override
        public final void run() {
            // Read once so every callback gets the same duration; e.g. frame start 1,000,000,000
            // and now 1,012,000,000 give 12,000,000 ns against a 16,666,666 ns interval at 60 Hz.
            final long nanoTime = System.nanoTime();
            long frameIntervalNanos = FrameCallback.FrameIntervalHelper.getFrameIntervalNanos(view);
            final FrameCallback frameCallback = this.state;
            for (final FrameTimeCallback callback : this.state.callbacks) {
                final long startTime = this.startTime;
                callback.onFrame(startTime, nanoTime - startTime, frameIntervalNanos);
            }
            FrameMetricsHolder frameMetricsStore = frameCallback.state.store;
            if (frameMetricsStore != null) {
                final ArrayList pendingFrames = frameMetricsStore.pendingFrames;
                synchronized(pendingFrames) {
                    frameMetricsStore.pendingFrames.clear();
                    Unit unit = Unit.INSTANCE;
                }
            }
        }
    }
