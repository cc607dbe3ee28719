// Stand-in for the media SDK's media info (its package yt; the maker's SDK: not in the tree, not served).
package yt;

import com.torveria.media.player.MediaMeta;

public class MediaInfo {
    /** "MediaCodec" when the video is decoded by the platform codecs. */
    public String videoDecoder;
    public MediaMeta meta;

    @Override
    public String toString() {
        return "{\"videoDecoder\":\"" + videoDecoder + "\",\"meta\":" + meta + "}";
    }
}
