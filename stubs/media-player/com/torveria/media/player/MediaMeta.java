// Stand-in for the media SDK's stream metadata (the maker's SDK: not in the tree, not served).
// DuMediaPlayer fills it from android.media.MediaPlayer's track formats.
package com.torveria.media.player;

import android.os.Bundle;

public class MediaMeta {
    public long bitrate;
    public StreamMeta videoStream;
    public StreamMeta audioStream;

    @Override
    public String toString() {
        return "{\"bitrate\":" + bitrate + ",\"video\":" + videoStream + ",\"audio\":" + audioStream + "}";
    }

    public static class StreamMeta {
        /** The stream's keys; "codec_name" holds the codec's MIME type. */
        public Bundle meta;
        public String codecName;
        public int fpsNum;
        public int fpsDen;
        public int channels;
        public int sampleRate;

        @Override
        public String toString() {
            return "{\"codec\":\"" + codecName + "\",\"fps\":\"" + fpsNum + "/" + fpsDen + "\",\"channels\":" + channels + ",\"sampleRate\":" + sampleRate + "}";
        }
    }
}
