/*
 * Holds mutable counters for one player, or in NetManager.netState their totals over all players.
 * NetManager treats prepareCount minus hasPreparedCount, and bufferStartCount minus
 * bufferEndCount, as failures. The two duration fields keep the latest reported value, and
 * toString leaves them out.
 */
package app.netcontrol;

public final class PlayNetworkState {

    public int prepareCount;
    public int hasPreparedCount;
    public int playErrorCount;
    public int bufferStartCount;

    public int bufferEndCount;

    public int instanceCount;

    public long prepareDuration;

    public long bufferDuration;

    public int longBufferingCount;//instances whose buffer or prepare duration exceeded 3000 ms

    @Override
    public String toString() {
        return "PlayNetworkState{" +
            "preapreCnt=" + prepareCount +
            "\n, hasPreparedCnt=" + hasPreparedCount +
            "\n, playErrorCnt=" + playErrorCount +
            "\n, onBufferStart=" + bufferStartCount +
            "\n, onBufferEnd=" + bufferEndCount +
            "\n, instanceCount=" + instanceCount +
            "\n, longBufferingOrPrepared=" + longBufferingCount +
            "\n" +
            '}';

    }
}
