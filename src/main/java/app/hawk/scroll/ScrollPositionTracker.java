/*
 * Records successive scroll positions with uptime timestamps and derives a velocity in pixels per
 * millisecond from each pair of consecutive samples.
 */
package app.hawk.scroll;

import android.os.SystemClock;

public final class ScrollPositionTracker
{
    public int lastX = Integer.MIN_VALUE;
    public int lastY = Integer.MIN_VALUE;
    public long lastTimeMillis = -11L;
    public float velocityX;
    public float velocityY;


    public final boolean updatePosition(int x, int y)
    {
        long currentTimeMillis = SystemClock.uptimeMillis();

        // True when over 10 ms have passed or the position changed; the first call is always true
        // because lastTimeMillis starts at -11.
        boolean flag = currentTimeMillis - this.lastTimeMillis > 10L || this.lastX != x || this.lastY != y;
        long duration = currentTimeMillis - this.lastTimeMillis;

        // Skipped on the first sample and for two samples in the same millisecond; x 100 to 130
        // over 15 ms gives 2.0.
        if (duration != 0L && this.lastX != Integer.MIN_VALUE && this.lastY != Integer.MIN_VALUE)
        {
            this.velocityX = (float)(x - this.lastX) / (float)duration;
            this.velocityY = (float)(y - this.lastY) / (float)duration;
        }

        this.lastTimeMillis = currentTimeMillis;
        this.lastX = x;
        this.lastY = y;

        return flag;
    }
}
