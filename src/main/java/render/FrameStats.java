package render;

import android.os.SystemClock;

/**
 * Counts the frames a render view draws and gives their rate over the last second.
 */
public final class FrameStats {
    public double frameRate;
    private long windowStart = -1L;
    private int framesInWindow;

    public void onFrame() {
        long now = SystemClock.elapsedRealtime();
        if (windowStart < 0L) {
            windowStart = now;
        }
        framesInWindow++;
        long elapsed = now - windowStart;
        if (elapsed >= 1000L) {
            frameRate = framesInWindow * 1000.0 / elapsed;
            windowStart = now;
            framesInWindow = 0;
        }
    }
}
