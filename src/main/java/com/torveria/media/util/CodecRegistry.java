/*
 * Builds a lazily filled, process-wide table of the device's encoders keyed by lowercased MIME
 * type, and offers checks on individual codecs. getCodecsForType fills the table through
 * populateCodecMap on first use and then reads from it, both under the class lock. isHardwareCodec
 * uses the platform flag from API 29 and name patterns below that. supportsResolution asks the
 * codec about a size and falls back to camcorder profiles for 1080p and 2160p.
 */
package com.torveria.media.util;

import android.media.CamcorderProfile;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;

public final class CodecRegistry {
    /**
     * Maps each lowercased MIME type to every encoder that lists it, in MediaCodecList order. It
     * is filled once by populateCodecMap, and the class lock guards it only inside the
     * synchronized methods.
     */
    public static final ArrayMap<String, List<MediaCodecInfo>> codecsByType = new ArrayMap<>();

    public static synchronized List<MediaCodecInfo> getCodecsForType(String mimeType) {
        populateCodecMap();

        // Returns null when no encoder reports the type. Lowercasing the query matches the
        // lowercased keys, so "Video/AVC" finds "video/avc".
        List<MediaCodecInfo> codecs = codecsByType.get(mimeType.toLowerCase());
        return codecs;
    }

    public static boolean isHardwareCodec(MediaCodecInfo codecInfo, String mimeType) {
        // From API 29 the platform flag alone decides, and the name heuristics below are not
        // reached.
        if (Build.VERSION.SDK_INT >= 29) {
            return codecInfo.isHardwareAccelerated();
        }

        boolean softwareOnly;
        if (Build.VERSION.SDK_INT >= 29) {
            softwareOnly = codecInfo.isSoftwareOnly();
            return !softwareOnly;
        } else {
            // Fall back to name based heuristics; audio codecs count as software.
            int slash = mimeType.indexOf('/');
            // For "video/avc" the prefix is "video". A type with no slash gives null, which is not
            // "audio", so it goes on to the name check.
            String mediaTypePrefix = slash == -1 ? null : mimeType.substring(0, slash);
            if (!"audio".equals(mediaTypePrefix)) {
                String name = codecInfo.getName();
                String normalizedName = name.toLowerCase();
                // && binds tighter than ||, so an "omx.sec." name counts as software only if it
                // also contains ".sw.". Names outside the "omx." and "c2." families count as
                // software, and any "arc." name counts as hardware. For example,
                // "c2.android.avc.encoder" gives false and "omx.qcom.video.encoder.avc" gives
                // true.
                if (!normalizedName.startsWith("arc.") && (normalizedName.startsWith("omx.google.") || normalizedName.startsWith("omx.ffmpeg.") || normalizedName.startsWith("omx.sec.") && normalizedName.contains(".sw.") || normalizedName.equals("omx.qcom.video.decoder.hevcswvdec") || normalizedName.startsWith("c2.android.") || normalizedName.startsWith("c2.google.") || !normalizedName.startsWith("omx.") && !normalizedName.startsWith("c2."))) {
                    softwareOnly = true;
                    return !softwareOnly;
                }

                softwareOnly = false;
                return !softwareOnly;
            } else {
                softwareOnly = true;
                return !softwareOnly;
            }
        }
    }

    /**
     * mimeType must be a video type the codec supports, because getVideoCapabilities gives null
     * for audio types. A size the codec rejects still passes if it is exactly 1920x1080 or
     * 3840x2160 and the device has the matching camcorder profile.
     */
    public static boolean supportsResolution(MediaCodecInfo codecInfo, String mimeType, int width, int height) {
        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);
        MediaCodecInfo.VideoCapabilities videoCaps = capabilities.getVideoCapabilities();
        if (videoCaps.isSizeSupported(width, height)) {
            return true;
        } else if (width == 1920 && height == 1080) {
            return CamcorderProfile.hasProfile(6);  // CamcorderProfile.QUALITY_1080P
        } else if (width == 3840 && height == 2160) {
            return CamcorderProfile.hasProfile(8);  // CamcorderProfile.QUALITY_2160P
        } else {
            return false;
        }
    }

    public static synchronized void populateCodecMap() {
        // An empty map means the scan has not run yet. On a device with no encoders the map stays
        // empty, so the scan repeats on every call.
        if (!codecsByType.isEmpty()) {
            return;
        }

        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] codecs = mediaCodecList.getCodecInfos();
        for (MediaCodecInfo codec : codecs) {
            // Decoders are skipped, so the table holds encoders only.
            if (!codec.isEncoder()) {
                continue;
            }

            String[] types = codec.getSupportedTypes();
            for (String type : types) {
                String lowerType = type.toLowerCase();
                List<MediaCodecInfo> codecsForType = codecsByType.get(lowerType);
                if (codecsForType == null) {
                    codecsForType = new ArrayList<>();
                    codecsByType.put(lowerType, codecsForType);
                }
                codecsForType.add(codec);
            }
        }
    }
}
