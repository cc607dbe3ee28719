/*
 * Holds the figures of one seek as public fields. toString prints six of them, leaves out
 * seekFlags and seekRetryCount, and labels the text SeekInfo.
 */
package player.stats;

/**
 * Seek statistics.
 */
public final class SeekInfo2 {
    public long position;
    public long seekDuration;
    public long seekRenderTime;
    public long seekRenderActualTime;
    public long dropAudioFrame;
    public long dropVideoFrame;
    public int seekFlags;
    public int seekRetryCount;

    @Override
    public String toString() {
        return "SeekInfo{" +
                "position=" + position +
                ", seekDuration=" + seekDuration +
                ", seekRenderTime=" + seekRenderTime +
                ", dropAudioFrame=" + dropAudioFrame +
                ", dropVideoFrame=" + dropVideoFrame +
                ", seekRenderActualTime=" + seekRenderActualTime +
                '}';
    }
}
