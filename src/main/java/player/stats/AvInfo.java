/*
 * Holds per-stream audio/video statistics as five groups, each a non-static inner class, so a
 * group can only be created through an existing AvInfo (for example info.new StatusInfo()). The
 * outer fields start null and are filled by the caller. The outer toString calls each group's
 * toString, and a group left null prints as null. Each group's text uses colon-separated keys in
 * braces, while the outer object uses key=value pairs.
 */
package player.stats;

/**
 * The AvInfo class is used to store information about audio and video
 * of media stream.
 */
public final class AvInfo {

    /**
     * Playback status flags of the media stream.
     */
    public StatusInfo statusInfo;

    /**
     * Audio and video properties of the media stream, such as its URL, FPS, duration,
     * width, height and hardware decoding flag.
     */
    public AvMediaInfo avMediaInfo;

    /**
     * Audio/video sync counters reported as noSynOnThree.
     */
    public NoSynOnThreeStats noSynOnThree;

    /**
     * Audio/video sync counters reported as NoSynOnOne.
     */
    public NoSynOnOneStats noSynOnOne;

    /**
     * Audio/video sync counters reported as noSynAll.
     */
    public NoSynAllStats noSynAll;

    /**
     * Playback status flags of the media stream.
     */
    public final class StatusInfo {

        /**
         * 是否开启音频优化
         */
        public int enableAudioOptimization;
        /**
         * Seek, repeat and speed flags are plain ints, and toString prints them in a different
         * order from their declaration.
         */
        public int isSeek;
        public int repeatCont;
        public int isSpeedPlay;

        public int isBluetooth;
        public int playerInitCounts;

        @Override
        public String toString() {
            // isBackground has no backing field and is always written as 0, so giving it a real
            // value means changing this string as well.
            return "{" +
                    "isBackground:" + 0 +
                    ", repeatCont:" + repeatCont +
                    ", isSeek:" + isSeek +
                    ", isSpeedPlay:" + isSpeedPlay +
                    ", isBluetooth:" + isBluetooth +
                    ", playerInitCounts:" + playerInitCounts +
                    ", enableAudioOptimization:" + enableAudioOptimization +
                    '}';
        }
    }

    /**
     * Audio/video sync counters reported as noSynOnThree.
     */
    public final class NoSynOnThreeStats {

        /**
         * The three sync-stat classes declare identical fields and format them identically, so
         * their three outputs share one key layout.
         */
        public int aSlowCount;
        public int vSlowCount;
        public int vDropCount;
        public long minDiffTime;
        public long maxDiffTime;

        @Override
        public String toString() {
            // maxDiffTime is printed before minDiffTime, the reverse of their declaration order.
            return "{" +
                    "aSlowCount:" + aSlowCount +
                    ", vSlowCount:" + vSlowCount +
                    ", vDropCount:" + vDropCount +
                    ", maxDiffTime:" + maxDiffTime +
                    ", minDiffTime:" + minDiffTime +
                    '}';
        }
    }

    /**
     * Audio/video sync counters reported as NoSynOnOne.
     */
    public final class NoSynOnOneStats {

        /**
         * Same layout as NoSynOnThreeStats; only the outer field that holds it, and its key in the
         * outer text, differ.
         */
        public int aSlowCount;
        public int vSlowCount;
        public int vDropCount;
        public long minDiffTime;
        public long maxDiffTime;

        @Override
        public String toString() {
            return "{" +
                    "aSlowCount:" + aSlowCount +
                    ", vSlowCount:" + vSlowCount +
                    ", vDropCount:" + vDropCount +
                    ", maxDiffTime:" + maxDiffTime +
                    ", minDiffTime:" + minDiffTime +
                    '}';
        }
    }

    /**
     * Audio/video sync counters reported as noSynAll.
     */
    public final class NoSynAllStats {

        /**
         * Same layout again, held by the noSynAll field.
         */
        public int aSlowCount;
        public int vSlowCount;
        public int vDropCount;
        public long minDiffTime;
        public long maxDiffTime;

        @Override
        public String toString() {
            return "{" +
                    "aSlowCount:" + aSlowCount +
                    ", vSlowCount:" + vSlowCount +
                    ", vDropCount:" + vDropCount +
                    ", maxDiffTime:" + maxDiffTime +
                    ", minDiffTime:" + minDiffTime +
                    '}';
        }
    }

    /**
     * Stream properties; url and encode are null until set, and are then printed as the text null.
     */
    public final class AvMediaInfo {

        public String url;
        public String encode;
        public long duration;
        public long audioChannel;

        public int fps;
        public int width;
        public int height;
        public int isHardDecode;
        public int audioSamplingRate;

        @Override
        public String toString() {
            // url, fps and encode are wrapped in single quotes, so fps appears as a quoted number
            // such as fps:'30'. isHDRDP3 and isUseAudioUnit have no fields and are always 0.
            return "{" +
                    "url:'" + url + '\'' +
                    ", fps:'" + fps + '\'' +
                    ", duration:" + duration +
                    ", width:" + width +
                    ", height:" + height +
                    ", encode:'" + encode + '\'' +
                    ", isHDRDP3:" + 0 +
                    ", isHardDecode:" + isHardDecode +
                    ", audioChannel:" + audioChannel +
                    ", audioSamplingRate:" + audioSamplingRate +
                    ", isUseAudioUnit:" + 0 +
                    '}';
        }
    }

    @Override
    public String toString() {
        // The key for noSynOnOne is written as NoSynOnOne, so anything reading this text must
        // match that capitalisation.
        return "AVInfo{" +
                "avMediaInfo=" + avMediaInfo +
                ", statusInfo=" + statusInfo +
                ", noSynOnThree=" + noSynOnThree +
                ", NoSynOnOne=" + noSynOnOne +
                ", noSynAll=" + noSynAll +
                '}';
    }
}
