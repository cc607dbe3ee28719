/*
 * Answers capability questions about the device's codecs: whether an encoder or decoder for a mime
 * type accepts a frame size, how many instances may run, what size alignment the encoder needs,
 * and whether a file's video can be hardware-decoded. Most lookups walk MediaCodecList.ALL_CODECS
 * and stop at the first codec in the right direction whose types match the mime type ignoring
 * case, so later codecs for that type are never consulted. File decoding runs isSupportDecode,
 * then findCodecForType and isSupportedCodec, then isVideoSizeAndRateSupportedV21, which prefers
 * API 29 performance points and otherwise checks the aligned size.
 */
package com.torveria.media.util;

import android.graphics.Point;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Range;
import android.util.Size;

import app.log2.AppLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaCodecUtils {

    /**
     * Mutable state shared across the whole process; HashMap is unsynchronized, so writers on
     * different threads must coordinate.
     */
    public static Map<String, Integer> sMaxCodecMap = new HashMap<>();
    public static int sUseCodecCount;

    /**
     * Gives the verdict of the first encoder that lists mimeType and has video capabilities; a
     * later encoder that accepts the size is never asked. Audio-only types have no video
     * capabilities, so they end in false.
     */
    public static boolean isMediaCodecEncodeSupported(String mimeType, int videoWidth, int videoHeight) {
        MediaCodecList ml = new MediaCodecList(MediaCodecList.ALL_CODECS);
        MediaCodecInfo[] codecInfos = ml.getCodecInfos();
        for (int i = 0; i < codecInfos.length; i++) {
            MediaCodecInfo codecInfo = codecInfos[i];
            if (!codecInfo.isEncoder()) {
                continue;
            }

            String[] types = codecInfo.getSupportedTypes();
            for (String type : types) {
                if (mimeType.equalsIgnoreCase(type)) {
                    MediaCodecInfo.VideoCapabilities videoCaps = codecInfo.getCapabilitiesForType(type).getVideoCapabilities();
                    if (videoCaps != null) {
                        return videoCaps.isSizeSupported(videoWidth, videoHeight);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same first-match rule as the encoder check, but over decoders only.
     */
    public static boolean isMediaCodecDecodeSupported(String mimeType, int videoWidth, int videoHeight) {
        MediaCodecList ml = new MediaCodecList(MediaCodecList.ALL_CODECS);
        MediaCodecInfo[] codecInfos = ml.getCodecInfos();
        for (int i = 0; i < codecInfos.length; i++) {
            MediaCodecInfo codecInfo = codecInfos[i];
            if (codecInfo.isEncoder()) {
                continue;
            }

            String[] types = codecInfo.getSupportedTypes();
            for (String type : types) {
                if (mimeType.equalsIgnoreCase(type)) {
                    MediaCodecInfo.VideoCapabilities videoCaps = codecInfo.getCapabilitiesForType(type).getVideoCapabilities();
                    if (videoCaps != null) {
                        return videoCaps.isSizeSupported(videoWidth, videoHeight);
                    }
                }
            }
        }
        return false;
    }

    /**
     * getMaxSupportedInstances exists only from API 23, so older devices get a fixed 1; from 23
     * on, 0 means no encoder lists the type.
     */
    public static int getMaxEncodeInstance(String mimeType) {
        if (Build.VERSION.SDK_INT >= 23) {
            MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
            MediaCodecInfo[] codecInfos = mediaCodecList.getCodecInfos();
            for (int i = 0; i < codecInfos.length; i++) {
                MediaCodecInfo codecInfo = codecInfos[i];
                if (!codecInfo.isEncoder()) {
                    continue;
                }

                String[] types = codecInfo.getSupportedTypes();
                for (String type : types) {
                    if (mimeType.equalsIgnoreCase(type)) {
                        MediaCodecInfo.CodecCapabilities caps = codecInfo.getCapabilitiesForType(type);
                        if (caps != null) {
                            return caps.getMaxSupportedInstances();
                        }
                    }
                }
            }
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Decoder counterpart of getMaxEncodeInstance: 1 below API 23, and 0 when no decoder lists the
     * type.
     */
    public static int getMaxDecodeInstance(String mimeType) {
        if (Build.VERSION.SDK_INT >= 23) {
            MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
            MediaCodecInfo[] codecInfos = mediaCodecList.getCodecInfos();
            for (int i = 0; i < codecInfos.length; i++) {
                MediaCodecInfo codecInfo = codecInfos[i];
                if (codecInfo.isEncoder()) {
                    continue;
                }

                String[] types = codecInfo.getSupportedTypes();
                for (String type : types) {
                    if (mimeType.equalsIgnoreCase(type)) {
                        MediaCodecInfo.CodecCapabilities caps = codecInfo.getCapabilitiesForType(type);
                        if (caps != null) {
                            return caps.getMaxSupportedInstances();
                        }
                    }
                }
            }
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * 查询当前手机的mime编码器的对齐标准
     */
    public static Size getMediaCodecAlignment(String mime) {
        // Size(0, 0) means no encoder exists for this mime; passing that zero to ceilDivide as a
        // divisor throws ArithmeticException.
        MediaCodecInfo mediaCodecInfo = getMediaCodecEncoder(mime);
        if (mediaCodecInfo == null) {
            return new Size(0, 0);
        }
        MediaCodecInfo.CodecCapabilities caps = mediaCodecInfo.getCapabilitiesForType(mime);
        MediaCodecInfo.VideoCapabilities videoCaps = caps.getVideoCapabilities();
        return new Size(videoCaps.getWidthAlignment(), videoCaps.getHeightAlignment());
    }

    /**
     * 获得当前手机支持的mime 编码器
     */
    public static MediaCodecInfo getMediaCodecEncoder(String mimeType) {
        // Returns the first encoder, in ALL_CODECS order, whose types include mimeType ignoring
        // case, or null when there is none.
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
        MediaCodecInfo[] codecInfos = mediaCodecList.getCodecInfos();
        for (int i = 0; i < codecInfos.length; i++) {
            MediaCodecInfo codecInfo = codecInfos[i];
            if (!codecInfo.isEncoder()) {
                continue;
            }
            String[] types = codecInfo.getSupportedTypes();
            for (String type : types) {
                if (mimeType.equalsIgnoreCase(type)) {
                    return codecInfo;
                }
            }
        }

        return null;
    }

    /**
     * Unlike the rest of the class, this is an instance method. It opens the file with
     * MediaExtractor and takes the first track whose mime starts with video/. It picks a hardware
     * decoder for it and returns the size check's verdict. A track with no mime ends the scan with
     * false, and a file with no video track also gives false.
     */
    public boolean isSupportDecode(String videoPath) {

        if (videoPath.isEmpty()) {
            AppLogger.tag("media").wtf("path is empty", null);
            return false;
        }

        // Declared outside the try so that finally can release it on every exit, including the
        // early returns inside the loop.
        MediaExtractor extractor = null;
        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(videoPath);

            int trackCount = extractor.getTrackCount();
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);

                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime == null) {
                    return false;
                }
                if (!mime.startsWith("video/")) {
                    continue;
                }

                int width = format.getInteger(MediaFormat.KEY_WIDTH);
                int height = format.getInteger(MediaFormat.KEY_HEIGHT);
                format.getInteger(MediaFormat.KEY_FRAME_RATE);
                MediaCodecInfo codecInfo = findCodecForType(mime);
                if (codecInfo == null) {
                    AppLogger.tag("media").wtf("find codec: " + mime + " is null.", null);
                    return false;
                }
                MediaCodecInfo.CodecCapabilities codecCapabilities = codecInfo.getCapabilitiesForType(mime);
                if (codecCapabilities == null) {
                    AppLogger.tag("media").wtf("getCapabilitiesForType: " + mime + " is null.", null);
                    return false;
                }
                MediaCodecInfo.VideoCapabilities videoCapabilities = codecCapabilities.getVideoCapabilities();
                Range<Integer> widthRange = videoCapabilities.getSupportedWidths();
                Range<Integer> heightRange = videoCapabilities.getSupportedHeights();
                AppLogger.tag("media").error("width lower: " + widthRange.getLower() + " upper: " + widthRange.getUpper() +
                        " height lower: " + heightRange.getLower() + " uppper: " + heightRange.getUpper() + " mime: " + mime);
                // Only the first video track is judged, and -1 as the frame rate makes the
                // fallback check look at size only.
                return isVideoSizeAndRateSupportedV21(videoCapabilities, codecInfo.getName(), width, height, -1);
            }
        } catch (Exception e) {
            // Any failure while opening the file or reading a track format is logged here, and the
            // method then falls through to false.
            AppLogger.tag("media").wtf("isSupportDecode error: ", null, e);
        } finally {
            if (extractor != null) {
                extractor.release();
            }
        }

        return false;
    }

    /**
     * On API 29+, a non-empty performance-point list settles the answer alone: true when any point
     * covers width x height at frameRate. Otherwise the aligned size is checked, and a failing
     * portrait size may be retried swapped when the codec name allows it, so 1080x1920 is retried
     * as 1920x1080.
     */
    public static boolean isVideoSizeAndRateSupportedV21(MediaCodecInfo.VideoCapabilities videoCapabilities, String name, int width, int height, int frameRate) {
        if (Build.VERSION.SDK_INT >= 29 /* Build.VERSION_CODES.Q */) {
            List<MediaCodecInfo.VideoCapabilities.PerformancePoint> supportedPerformancePoints =
                    videoCapabilities.getSupportedPerformancePoints();

            // 0 means no points are listed and the code falls through, 1 means points exist but
            // none covers the request, and 2 means one covers it.
            int supportedness = 0;
            if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
                supportedness = 1;
                MediaCodecInfo.VideoCapabilities.PerformancePoint perPoint = new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
                for (int i = 0; i < supportedPerformancePoints.size(); i++) {
                    if (supportedPerformancePoints.get(i).covers(perPoint)) {
                        supportedness = 2;
                        break;
                    }
                }
            }
            if (supportedness == 2) {
                return true;
            } else if (supportedness == 1) {
                AppLogger.tag("media").wtf("sizeAndRate.cover, " + width + "" + height + "@" + frameRate, null);
                return false;
            }
        }
        if (!areSizeAndRateSupportedV21(videoCapabilities, width, height, frameRate)) {
            if (width < height
                    && needsRotatedVerticalResolutionWorkaround(name)
                    && areSizeAndRateSupportedV21(videoCapabilities, height, width, frameRate)) {
                AppLogger.tag("media").wtf("sizeAndRate.rotated, " + width + "" + height + "@" + frameRate, null);
                return true;
            } else {
                AppLogger.tag("media").wtf("sizeAndRate.support, " + width + "" + height + "@" + frameRate, null);
                return false;
            }
        }
        return true;
    }

    /**
     * Checks the size rounded up to the codec alignment rather than the raw size; a rate of 29.97
     * is checked as 29.0.
     */
    private static boolean areSizeAndRateSupportedV21(MediaCodecInfo.VideoCapabilities videoCapabilities, int width, int height, double frameRate) {
        Point alignedSize = alignVideoSizeV21(videoCapabilities, width, height);
        int widthInt = alignedSize.x;
        int heightInt = alignedSize.y;
        // -1 or a rate below 1 means the frame rate is not checked
        return frameRate == -1 || frameRate < 1
                ? videoCapabilities.isSizeSupported(widthInt, heightInt)
                : videoCapabilities.areSizeAndRateSupported(widthInt, heightInt, Math.floor(frameRate));
    }

    /**
     * Rounds each side up to its alignment: width 1080 with alignment 16 gives ceilDivide(1080,
     * 16) = 68, times 16 = 1088, while 1920 is already a multiple and stays 1920.
     */
    private static Point alignVideoSizeV21(MediaCodecInfo.VideoCapabilities videoCapabilities, int width, int height) {
        int widthAlignment = videoCapabilities.getWidthAlignment();
        int heightAlignment = videoCapabilities.getHeightAlignment();
        return new Point(
                ceilDivide(width, widthAlignment) * widthAlignment,
                ceilDivide(height, heightAlignment) * heightAlignment);
    }

    /**
     * Integer ceiling for positive operands: (7 + 4 - 1) / 4 = 2.
     */
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }

    /**
     * Gates the swapped-size retry in isVideoSizeAndRateSupportedV21, based on the codec name and
     * Build.DEVICE.
     */
    private static boolean needsRotatedVerticalResolutionWorkaround(String codecName) {
        // Whether a portrait size may be retried with width and height swapped.
        return !"OMX.MTK.VIDEO.DECODER.HEVC".equals(codecName) || !"".equals(Build.DEVICE);
    }

    /**
     * Finds a decoder to decode the given format.
     *
     * @param mimeType The mime type.
     * @return A decoder {@link MediaCodecInfo}, or {@code null} if no suitable decoder was found.
     */
    public static MediaCodecInfo findCodecForType(String mimeType) {
        // Walks the static codec list by index; an entry whose info cannot be read is skipped, and
        // the search goes on.
        for (int index = 0; index < MediaCodecList.getCodecCount(); ++index) {
            MediaCodecInfo info = null;

            try {
                info = MediaCodecList.getCodecInfoAt(index);
            } catch (IllegalArgumentException e) {
                // Treat as if the codec did not exist.
                AppLogger.tag("media").wtf("Cannot retrieve decoder codec info", null, e);
            }

            if (info == null) {
                continue;
            }

            // Encoders are skipped, so the result is either a decoder or null.
            if (info.isEncoder()) {
                continue;
            }

            if (isSupportedCodec(info, mimeType)) {
                return info;
            }
        }

        return null;
    }

    /**
     * Accepts a codec only if it lists the exact mime string (case-sensitive, unlike the scans
     * above), offers a format from DECODER_COLOR_FORMATS and is hardware accelerated, so a
     * software decoder is rejected even when it supports the type.
     */
    public static boolean isSupportedCodec(MediaCodecInfo codecInfo, String mimeType) {
        if (!codecSupportsType(codecInfo, mimeType)) {
            return false;
        }

        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);
        Integer colorFormat = selectColorFormat(DECODER_COLOR_FORMATS, capabilities);
        return colorFormat != null && isHardwareAccelerated(codecInfo);
    }

    /**
     * The order of formats decides, not the codec's own list: if the codec lists X and then
     * COLOR_FormatYUV420Flexible, Flexible wins because it is first in DECODER_COLOR_FORMATS.
     */
    public static Integer selectColorFormat(int[] formats, MediaCodecInfo.CodecCapabilities capabilities) {
        for (int format : formats) {
            for (int candidate : capabilities.colorFormats) {
                if (candidate == format) {
                    return candidate;
                }
            }
        }
        return null;
    }

    /**
     * On API 29+ the platform's hardware flag decides; below that, a codec counts as hardware when
     * its name matches none of SOFTWARE_IMPLEMENTATION_PREFIXES.
     */
    public static boolean isHardwareAccelerated(MediaCodecInfo codecInfo) {
        return (Build.VERSION.SDK_INT >= 29 /* Build.VERSION_CODES.Q */)
                ? isHardwareAcceleratedQOrHigher(codecInfo)
                : !isSoftwareOnly(codecInfo);
    }

    public static boolean isSoftwareOnly(MediaCodecInfo mediaCodecInfo) {
        if (Build.VERSION.SDK_INT >= 29 /* Build.VERSION_CODES.Q */) {
            return isSoftwareOnlyQOrHigher(mediaCodecInfo);
        }
        String name = mediaCodecInfo.getName();
        for (String prefix : SOFTWARE_IMPLEMENTATION_PREFIXES) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Name prefixes that isSoftwareOnly treats as software codecs before API 29.
     */
    static final String[] SOFTWARE_IMPLEMENTATION_PREFIXES = {
            "OMX.google.", "", "c2.android"
    };

    /**
     * Repeats the version check so the API 29 method never runs on older devices; below 29 it
     * reports false.
     */
    private static boolean isSoftwareOnlyQOrHigher(MediaCodecInfo mediaCodecInfo) {
        return (Build.VERSION.SDK_INT >= 29 /* Build.VERSION_CODES.Q */) ? mediaCodecInfo.isSoftwareOnly() : false;
    }

    private static boolean isHardwareAcceleratedQOrHigher(MediaCodecInfo codecInfo) {
        return (Build.VERSION.SDK_INT >= 29 /* Build.VERSION_CODES.Q */) ? codecInfo.isHardwareAccelerated() : false;
    }

    /**
     * Exact, case-sensitive comparison against each supported type.
     */
    public static boolean codecSupportsType(MediaCodecInfo mediaCodecInfo, String mimeType) {
        for (String supportedType : mediaCodecInfo.getSupportedTypes()) {
            if (mimeType.equals(supportedType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Candidates for selectColorFormat when judging decoders, in order of preference, so earlier
     * entries win.
     */
    public static final int[] DECODER_COLOR_FORMATS = {
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible,
            2141391873,
            2141391874,
            2141391875,
            2141391876
    };

    static final int[] ENCODER_COLOR_FORMATS = {
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
            2141391872,
            2141391876
    };

    /**
     * COLOR_FormatSurface
     */
    static final int[] TEXTURE_COLOR_FORMATS = {
            0x7F000789
    };
}
