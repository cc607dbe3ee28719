/*
 * Holds the process-wide started-activity count and this config's last stop time.
 */
package app.robust.monitor;

public final class LaunchConfig {
    public static int activityCount = 0;
    public long lastActivityTime;

    public interface LaunchCallback {
    }
}
