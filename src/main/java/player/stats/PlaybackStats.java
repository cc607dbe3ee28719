/*
 * Collects one playback's timings, network events, decoder facts and bandwidth-control values in
 * public fields written by other code, and renders them as JSON-like text in toString. The
 * constructor builds the AvInfo tree with every nested group, so avInfo and its groups are set
 * from construction on. Several toString keys are filled with constants instead of fields. The
 * final bandwidth fields keep their sentinel values for the object's life, so they always print
 * the same.
 */
package player.stats;

import java.util.concurrent.ConcurrentHashMap;

import yt.MediaInfo;
import app.player2.PerfData;

public final class PlaybackStats {
    public int videoWidth;

    public int videoHeight;

    /**
     * Printed inside quotes, so a null url appears as the quoted text null rather than a JSON
     * null.
     */
    public String streamUrl;
    public String eventKey;

    /**
     * The timing fields from here to waitSurfaceTime are printed as quoted strings in toString,
     * unlike the network fields below, which are printed as bare numbers.
     */
    public long openInputTime;

    public long findStreamInfoTime;

    public long openComponentTime;

    public long waitDecodeOpenTime;

    public long preparedTime;

    public long decodeFirstFrameTime;
    public long preRenderFirstFrameTime;
    public int asyncInitVideoDecode;
    public int asyncConfigVideoDecode;

    public long totalPreRenderTime;
    public long renderStartTime;
    public long waitSurfaceTime;

    /**
     * Network and connection events, printed unquoted; tcpConnectIp is the only quoted one among
     * them.
     */
    public int httpCode;
    public long prepareBlockStart;
    public long prepareBlockEnd;
    public long dnsAnalysisStart;
    public long dnsAnalysisEnd;
    public long httpConnectStart;
    public long httpConnectEnd;
    public long seekBegin;
    public long httpConnectFileSize;
    public long httpConnectOffset;
    public int error;
    public long tcpConnectStart;
    public long tcpConnectEnd;
    public int tcpConnectFamily;
    public int tcpConnectFd;
    public String tcpConnectIp;
    public int tcpConnectPort;
    public long firstFrameRenderEnd;

    public String codecName;
    public String codecProfile;
    /**
     * perfData is created with the stats object and cannot be replaced; it and codecProfile are
     * not part of toString.
     */
    public final PerfData perfData = new PerfData();
    /**
     * Printed through its own toString, or as null when unset.
     */
    public MediaInfo mediaInfo;

    public long bitrate;
    /**
     * -1 is the unset value, kept apart from 0, and is printed as it stands.
     */
    public int isHardDecode = -1;
    public int openRetryCount = 0;
    public int useCache;

    public boolean prepared;
    public boolean rendered;
    /**
     * startTime uses -1 as its unset value, while playStartTs below starts at 0.
     */
    public long startTime = -1;

    /**
     * A concurrent map, so extra string values can be put from several threads; it is not included
     * in toString.
     */
    public final ConcurrentHashMap<String, String> extras = new ConcurrentHashMap<>();

    // ===== 带宽供给可观测字段 =====

    public final AvInfo avInfo;

    /**
     * Final sentinel values: nothing can assign them, so toString always reports -999.0, -1 or -99
     * for these keys.
     */
    public final float bwRatio = -999.0f;
    public final long bwNetworkSpeed = -1;
    public final int bwVideoBitRate = -1;
    public final long bwCachedSeconds = -1;
    public final int bwDecisionType = -99;
    public final int bwThresholdTier = -99;
    public final int bwThresholdValue = -1;
    /**
     * The suspension fields are volatile, so values written by one thread are seen by another
     * thread reading them or calling toString.
     */
    public volatile int bwSuspendedByOther = 0;
    public volatile float bwSuspenderRatio = 0;
    public volatile int bwSuspenderTier = -1;
    public volatile int bwSuspendedByOtherCount = 0;
    public final int bwConfigHealthThreshold = -1;
    public final int bwConfigCacheLight = -1;
    public final int bwConfigCacheMedium = -1;
    public final int bwConfigCacheSevere = -1;
    public final int bwConfigFastScrollCount = -1;
    public final int bwConfigFastScrollMs = -1;
    public final long bwVideoStayDurationMs = -1;

    /**
     * Async operation counters, not part of toString.
     */
    public int asyncPrepareCount = 0;
    public int asyncStartCount = 0;
    public int asyncRenderCount = 0;
    public int asyncSeekCount = 0;

    /** The decoder's error code (a 2050 error's message, or 10011 for a decode error), 0 until one. */
    public int decodeErrorCode;
    /** Whether the cache manager served the video from an external file. */
    public boolean playFromExternalFile;
    /** When the first start() of this playback was called. */
    public long playStartTs;
    public boolean isPreload;
    /** Player instances, and native ones, alive when the stats were taken. */
    public int totalInstances;
    public int totalNativeInstances;
    /** Time from setting the urls to prepare. */
    public long prepareDuration;

    /**
     * Not printed; toString writes bwIsFastScrollMode and bwFastScrollCount as 0 regardless of
     * these values.
     */
    public int fastScrollMode;
    public int fastScrollCount;

    /**
     * Not printed in toString.
     */
    public int suspendedCount;
    public int bwIsSuspended;

    /**
     * AvInfo's groups are inner classes, so each one is created through info.new on the instance
     * it belongs to. The whole tree is built before it is assigned to the final field.
     */
    public PlaybackStats() {
        AvInfo info = new AvInfo();
        info.avMediaInfo = info.new AvMediaInfo();
        info.statusInfo = info.new StatusInfo();
        info.noSynOnThree = info.new NoSynOnThreeStats();
        info.noSynOnOne = info.new NoSynOnOneStats();
        info.noSynAll = info.new NoSynAllStats();
        avInfo = info;
    }

    @Override
    public String toString() {
        // Keys mix snake_case and camelCase. decoderOpenTime, seek_end, dns_parser_type,
        // player_start and both fast-scroll keys carry fixed 0 values.
        return "{" +
                "\"event_key\":\"" + eventKey + '\"' +
                ",\"use_cache\":\"" + useCache + '\"' +
                ",\"video_width\":" + videoWidth +
                ",\"video_height\":" + videoHeight +
                ",\"bitrate\":" + bitrate +
                ",\"isHardDecode\":" + isHardDecode +
                ",\"codec_name\":" + codecName +
                ",\"streamUrl\":\"" + streamUrl + '\"' +
                ",\"openInputTime\":\"" + openInputTime +
                "\",\"findStreamInfoTime\":\"" + findStreamInfoTime +
                "\",\"openComponentTime\":\"" + openComponentTime +
                "\",\"decoderOpenTime\":\"" + "0" +
                "\",\"waitDecodeOpenTime\":\"" + waitDecodeOpenTime +
                "\",\"preparedTime\":\"" + preparedTime +
                "\",\"decodeFirstFrameTime\":\"" + decodeFirstFrameTime +
                "\",\"preRenderFirstFrameTime\":\"" + preRenderFirstFrameTime +
                "\",\"asyncInitVideoDecode\":\"" + asyncInitVideoDecode +
                "\",\"asyncConfigVideoDecode\":\"" + asyncConfigVideoDecode +
                "\",\"totalPreRenderTime\":\"" + totalPreRenderTime +
                "\",\"renderStartTime\":\"" + renderStartTime +
                "\",\"waitSurfaceTime\":\"" + waitSurfaceTime +
                "\",\"http_code\":" + httpCode +
                ",\"prepare_block_start\":" + prepareBlockStart +
                ",\"prepare_block_end\":" + prepareBlockEnd +
                ",\"player_dns_analysis_start\":" + dnsAnalysisStart +
                ",\"player_dns_analysis_end\":" + dnsAnalysisEnd +
                ",\"http_connect_start\":" + httpConnectStart +
                ",\"http_connect_end\":" + httpConnectEnd +
                ",\"seek_begin\":" + seekBegin +
                ",\"seek_end\":" + 0 +
                ",\"http_connect_fileSize\":" + httpConnectFileSize +
                ",\"http_connect_offset\":" + httpConnectOffset +
                ",\"error\":" + error +
                ",\"tcp_connect_start\":" + tcpConnectStart +
                ",\"tcp_connect_end\":" + tcpConnectEnd +
                ",\"tcp_connect_family\":" + tcpConnectFamily +
                ",\"tcp_connect_fd\":" + tcpConnectFd +
                ",\"tcp_connect_ip\":\"" + tcpConnectIp + '\"' +
                ",\"tcp_connect_port\":" + tcpConnectPort +
                ",\"first_frame_render_end\":" + firstFrameRenderEnd +
                ",\"dns_parser_type\":" + 0 +
                ",\"mediaInfo\":" + mediaInfo +
                ",\"player_start\":" + 0 +
                ",\"bwRatio\":" + bwRatio +
                ",\"bwNetworkSpeed\":" + bwNetworkSpeed +
                ",\"bwVideoBitRate\":" + bwVideoBitRate +
                ",\"bwCachedSeconds\":" + bwCachedSeconds +
                ",\"bwDecisionType\":" + bwDecisionType +
                ",\"bwThresholdTier\":" + bwThresholdTier +
                ",\"bwThresholdValue\":" + bwThresholdValue +
                ",\"bwIsFastScrollMode\":" + 0 +
                ",\"bwFastScrollCount\":" + 0 +
                ",\"bwSuspendedByOther\":" + bwSuspendedByOther +
                ",\"bwSuspenderRatio\":" + bwSuspenderRatio +
                ",\"bwSuspenderTier\":" + bwSuspenderTier +
                ",\"bwSuspendedByOtherCount\":" + bwSuspendedByOtherCount +
                ",\"bwConfigHealthThreshold\":" + bwConfigHealthThreshold +
                ",\"bwConfigCacheLight\":" + bwConfigCacheLight +
                ",\"bwConfigCacheMedium\":" + bwConfigCacheMedium +
                ",\"bwConfigCacheSevere\":" + bwConfigCacheSevere +
                ",\"bwConfigFastScrollCount\":" + bwConfigFastScrollCount +
                ",\"bwConfigFastScrollMs\":" + bwConfigFastScrollMs +
                ",\"bwVideoStayDurationMs\":" + bwVideoStayDurationMs +
                '}';
    }
}
