package app.codec

import android.media.MediaCodecInfo
import com.torveria.media.util.CodecRegistry

/**
 * One decoder's rank for one mime type, as DuVideoPlayer.selectHevcCodec compares them: a hardware
 * decoder ranks 800 and a software one 400, so only hardware passes its bar of 600.
 */
class CodecRank(val codecInfo: MediaCodecInfo?, val rank: Int) {
    /** The mime type this rank was taken for. */
    var mime: String? = null

    fun markMime(mime: String) {
        this.mime = mime
    }

    companion object {
        /**
         * Null when the codec reports no capabilities for the mime type.
         */
        @JvmStatic
        fun of(info: MediaCodecInfo, mime: String): CodecRank? {
            try {
                info.getCapabilitiesForType(mime)
            } catch (e: IllegalArgumentException) {
                null
            } ?: return null
            return CodecRank(info, if (CodecRegistry.isHardwareCodec(info, mime)) 800 else 400)
        }
    }
}
