/*
 * Result of one FPS measurement: sample range, average, raw sample text, count and start and end
 * times.
 */
package app.fps;

public final class FpsReport {
    public String name;
    public double minFps;
    public double maxFps;
    public double avgFps;
    public int sampleCount;
    public String samplesText;
    public long startTime;
    public long endTime;
}
