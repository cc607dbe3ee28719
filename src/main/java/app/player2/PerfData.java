/*
 * Mutable holder for player startup timings and instance counts. The long fields hold timestamps
 * for stages from prepare through first-frame rendering. The int fields hold async decoder flags
 * and instance totals. There are no setters, so every field starts at 0 and is written directly.
 * toString joins every field into one line for logging.
 */
package app.player2;

/**
 * ══════════════════════════════════════════════════════════════════════════════
 * 性能数据收集
 * ══════════════════════════════════════════════════════════════════════════════
 */
public final class PerfData {

    public long prepareTs;
    public long openInputTs;

    public long findStreamsInfoTs;

    public long openComponentTs;

    public long decoderOpenTs;

    public long willDecodeOpenTs;

    public long preparedTs;

    public long decodeFirstFrameTs;

    public long preRenderFirstFrameTs;
    public long secondFrameRenderTs;
    public long renderStartFrameTs;

    public int isAsyncInitDecoder;

    public int isAsyncConfigDecoder;
    public int allNativeInstanceCnt;

    public int allFFPInstanceCnt;

    public int allCodecInstanceCnt;

    @Override
    public String toString() {
        // prepareStartTs has no backing field and is always printed as 0. Every other key matches
        // its field name.
        return "PerfData{" +
                "prepareTs=" + prepareTs +
                ", openInputTs=" + openInputTs +
                ", findStreamsInfoTs=" + findStreamsInfoTs +
                ", openComponentTs=" + openComponentTs +
                ", decoderOpenTs=" + decoderOpenTs +
                ", willDecodeOpenTs=" + willDecodeOpenTs +
                ", preparedTs=" + preparedTs +
                ", decodeFirstFrameTs=" + decodeFirstFrameTs +
                ", preRenderFirstFrameTs=" + preRenderFirstFrameTs +
                ", secondFrameRenderTs=" + secondFrameRenderTs +
                ", renderStartFrameTs=" + renderStartFrameTs +
                ", isAsyncInitDecoder=" + isAsyncInitDecoder +
                ", isAsyncConfigDecoder=" + isAsyncConfigDecoder +
                ", prepareStartTs=" + 0 +
                ", allNativeInstanceCnt=" + allNativeInstanceCnt +
                ", allFFPInstanceCnt=" + allFFPInstanceCnt +
                ", allCodecInstanceCnt=" + allCodecInstanceCnt +
                '}';
    }
}
