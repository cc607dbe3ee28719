/*
 * Filters the top-level keys of a JSON metadata object according to a level. trimPayload parses
 * the payload, asks shouldKeep about each key and copies the kept entries into a new object; FULL
 * skips parsing entirely. shouldKeep applies its rules in a fixed order. File-info keys,
 * always-kept keys and AI-provenance keys pass at every level, as do unprefixed keys outside the
 * EXIF and file-structure sets. Remaining keys are admitted step by step as the level rises from
 * P0 through P1 (camera tags) to P2 (privacy tags and selected XMP fields). The tag sets are
 * static HashSets that every call reads.
 */
package com.torveria.media.exif;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 按 Level 裁剪元数据 JSON payload
 *
 * 说明：
 *  - Level.FULL：返回原 payload（不裁剪）
 *  - Level.P0 / P1 / P2：按字段白名单做 JSON 层裁剪
 */
public final class XmpPayloadTrimmer {

    /**
     * Levels widen step by step: P0 keeps the fewest keys, P1 adds camera tags, P2 adds everything
     * listed below, and FULL leaves the payload untouched.
     */
    public enum Level {
        P0("p0"),
        P1("p1"),
        P2("p2"),
        FULL("full");

        public final String name;

        Level(String name) { this.name = name; }

        /**
         * Matching is exact and case-sensitive; "P1", "p3" and null all fall back to FULL, which
         * means no trimming.
         */
        public static Level fromName(String n) {
            for (Level l : values()) {
                if (l.name.equals(n)) return l;
            }
            return FULL;
        }

        /**
         * Only FULL counts as complete, because it is the only level that skips filtering.
         */
        public boolean isComplete() { return this == FULL; }
    }

    /** 始终保留的字段 */
    public static final HashSet<String> alwaysKeptTags = new HashSet<>(Arrays.asList(
        "UserComment"
    ));

    /**
     * This set is checked first in shouldKeep, so FileType and FileSize survive every level even
     * though both also appear in fileStructureTags.
     */
    public static final HashSet<String> fileInfoTags = new HashSet<>(Arrays.asList(
        "FileType", "FileSize"
    ));

    /**
     * Admitted from P1 upward; every entry here is also in exifTags, so without this set these
     * keys would fall through to the level checks and be dropped at P1.
     */
    public static final HashSet<String> cameraTags = new HashSet<>(Arrays.asList(
        "ImageWidth", "ImageHeight", "PixelWidth", "PixelHeight",
        "PixelXDimension", "PixelYDimension",
        "Make", "Model", "Software", "DateTime",
        "XResolution", "YResolution", "ResolutionUnit", "Orientation",
        "DateTimeOriginal", "DateTimeDigitized",
        "OffsetTime", "OffsetTimeOriginal", "OffsetTimeDigitized",
        "SubsecTimeOriginal", "SubsecTimeDigitized",
        "ExposureTime", "FNumber", "ISOSpeedRatings", "PhotographicSensitivity",
        "ShutterSpeedValue", "ApertureValue", "BrightnessValue", "ExposureBiasValue",
        "ExposureMode", "ExposureProgram", "MeteringMode", "WhiteBalance", "Flash",
        "FocalLength", "FocalLengthIn35mmFilm",
        "ColorSpace", "ColorModel", "Depth",
        "DPIWidth", "DPIHeight"
    ));

    /**
     * Every entry is also in exifTags, so P0 and P1 drop these keys; they are kept only at P2.
     */
    public static final HashSet<String> privacyTags = new HashSet<>(Arrays.asList(
        "Artist", "Copyright", "HostComputer",
        "ProfileName",
        "LensMake", "LensModel", "LensSpecification",
        "SceneCaptureType", "SceneType", "SensingMethod",
        "ImageUniqueID",
        "CompositeImage", "SourceImageNumberOfCompositeImage",
        "FocalPlaneXResolution", "FocalPlaneYResolution", "FocalPlaneResolutionUnit"
    ));

    // EXIF 标准字段集合
    public static final HashSet<String> exifTags = new HashSet<>(Arrays.asList(
        "ImageWidth", "ImageHeight", "ImageLength", "BitsPerSample",
        "Compression", "PhotometricInterpretation", "Make", "Model",
        "Software", "DateTime", "Artist", "Copyright", "HostComputer",
        "Orientation", "XResolution", "YResolution", "ResolutionUnit",
        "YCbCrPositioning",
        "ExifOffset", "GPSInfo",
        "ExposureTime", "FNumber", "ISOSpeedRatings",
        "PhotographicSensitivity", "ShutterSpeedValue",
        "ApertureValue", "BrightnessValue", "ExposureBiasValue",
        "ExposureMode", "ExposureProgram", "MeteringMode",
        "WhiteBalance", "Flash", "FocalLength", "FocalLengthIn35mmFilm",
        "DateTimeOriginal", "DateTimeDigitized",
        "OffsetTime", "OffsetTimeOriginal", "OffsetTimeDigitized",
        "SubsecTime", "SubsecTimeOriginal", "SubsecTimeDigitized",
        "PixelXDimension", "PixelYDimension",
        "PixelWidth", "PixelHeight",
        "ColorSpace", "ComponentsConfiguration",
        "ExifVersion", "FlashpixVersion",
        "SceneCaptureType", "SceneType", "SensingMethod",
        "LensMake", "LensModel", "LensSpecification",
        "ImageUniqueID", "CompositeImage",
        "SourceImageNumberOfCompositeImage",
        "FocalPlaneXResolution", "FocalPlaneYResolution", "FocalPlaneResolutionUnit",
        "ExposureIndex", "SubjectDistance", "SubjectDistanceRange",
        "UserComment", "FileSource", "GainControl", "Contrast", "Saturation", "Sharpness",
        "DeviceSettingDescription", "SubjectArea", "MakerNote",
        "CFAPattern", "DigitalZoomRatio", "CustomRendered",
        "SpectralSensitivity", "OECF", "RelatedSoundFile",
        "RecommendedExposureIndex", "InteroperabilityOffset",
        "GPSLatitudeRef", "GPSLatitude", "GPSLongitudeRef", "GPSLongitude",
        "GPSAltitudeRef", "GPSAltitude", "GPSTimestamp",
        "GPSSpeedRef", "GPSSpeed",
        "GPSImgDirectionRef", "GPSImgDirection",
        "GPSDestBearingRef", "GPSDestBearing",
        "GPSDateStamp", "GPSProcessingMethod", "GPSAreaInformation",
        "GPSDOP", "GPSSatellites", "GPSStatus", "GPSMeasureMode",
        "GPSDifferential", "GPSHPositioningError",
        "ThumbnailCompression", "ThumbnailXResolution", "ThumbnailYResolution",
        "ThumbnailResolutionUnit", "ThumbnailOffset", "ThumbnailLength", "ThumbnailImage",
        "ProfileName", "DPIWidth", "DPIHeight",
        "ColorModel", "Depth"
    ));

    /**
     * Unprefixed keys in this set or in exifTags are dropped at P0, kept at P1 only if they are in
     * cameraTags, and kept at P2 by the final fallthrough.
     */
    public static final HashSet<String> fileStructureTags = new HashSet<>(Arrays.asList(
        "FileType", "FileTypeExtension", "MIMEType", "FileSize",
        "ExifByteOrder", "EncodingProcess",
        "BitsPerSample", "ColorComponents", "YCbCrSubSampling"
    ));

    /**
     * 判断单个 JSON 字段是否保留
     */
    public static boolean shouldKeep(String tagName, Level level) {
        // 1. 文件信息 Tag 始终保留
        if (fileInfoTags.contains(tagName)) return true;

        // 2. 始终保留的字段
        if (alwaysKeptTags.contains(tagName)) return true;

        // 2'. AIGC / TC260 / C2PA 标识字段（按 JSON key 前缀）
        if (tagName.startsWith("XMP-AIGC:")
                || tagName.startsWith("XMP-TC260:")
                || tagName.equals("c2pa")) {
            return true;
        }

        // 2''. IPTC DigitalSourceType 及 AI 相关字段
        if (tagName.startsWith("XMP-iptcExt:")) {
            // Only these five iptcExt sub-fields pass unconditionally; every other XMP-iptcExt key
            // is dropped at trimmed levels, because no later rule matches that prefix.
            String sub = tagName.substring("XMP-iptcExt:".length());
            if ("DigitalSourceType".equals(sub)
                || "AISystemUsed".equals(sub)
                || "AISystemVersionUsed".equals(sub)
                || "AIPromptInformation".equals(sub)
                || "AIPromptWriterName".equals(sub)) {
                return true;
            }
        }

        // 3. 不属于 EXIF / 文件结构集合的无命名空间 Tag 始终保留
        if (!tagName.startsWith("XMP-")
            && !exifTags.contains(tagName)
            && !fileStructureTags.contains(tagName)) {
            // An unprefixed key outside both sets, such as a custom "Caption", is kept even at P0,
            // whereas "GPSLatitude" is in exifTags and continues to the level checks.
            return true;
        }

        // 按等级决定
        // P0：仅保留以上字段
        if (level == Level.P0) {
            // At P0 every key not accepted above is dropped; for example, "Make" and "MIMEType"
            // are removed, while UserComment, FileType and FileSize already passed.
            return false;
        }

        // P1：追加相机参数
        if (cameraTags.contains(tagName)) return true;
        // P1 adds only cameraTags, so "GPSLatitude" and "Artist" are still dropped here.
        if (level == Level.P1) {
            return false;
        }

        // P2：追加隐私 Tag 及 XMP-x / XMP-xmpMM / XMP-stRef / XMP-dc 关键字段
        if (privacyTags.contains(tagName)) return true;
        if (tagName.startsWith("XMP-x:")) {
            String sub = tagName.substring("XMP-x:".length());
            if ("CreatorTool".equals(sub)
                || "CreateDate".equals(sub)
                || "ModifyDate".equals(sub)
                || "MetadataDate".equals(sub)
                || "Rating".equals(sub)) {
                return true;
            }
        }
        if (tagName.startsWith("XMP-xmpMM:")) {
            String sub = tagName.substring("XMP-xmpMM:".length());
            if ("DocumentID".equals(sub)
                || "InstanceID".equals(sub)
                || "OriginalDocumentID".equals(sub)
                || "DerivedFrom".equals(sub)) {
                return true;
            }
        }
        if (tagName.startsWith("XMP-stRef:")) {
            String sub = tagName.substring("XMP-stRef:".length());
            // The stRef ID fields are accepted with either a lower-case or an upper-case first
            // letter.
            if ("documentID".equals(sub)
                || "DocumentID".equals(sub)
                || "instanceID".equals(sub)
                || "InstanceID".equals(sub)) {
                return true;
            }
        }
        // Unmatched XMP- keys are dropped after this check, while every remaining unprefixed key
        // is kept, so at P2 keys such as "GPSLatitude" and "MIMEType" survive.
        if (tagName.startsWith("XMP-dc:")) {
            String sub = tagName.substring("XMP-dc:".length());
            if ("creator".equals(sub)
                || "title".equals(sub)
                || "rights".equals(sub)) {
                return true;
            }
        }
        // 其他 XMP 字段不保留，其余无命名空间字段保留
        return !tagName.startsWith("XMP-");
    }

    /**
     * 根据 Level 裁剪 payload
     *
     * @param originalPayload 原始 JSON payload
     * @param level 目标等级
     * @return 裁剪后的 JSON 字符串
     */
    public static String trimPayload(String originalPayload, Level level) {
        // FULL returns the input exactly as given, without parsing, so even invalid JSON passes
        // through; only null becomes "{}".
        if (level == Level.FULL) {
            return originalPayload == null ? "{}" : originalPayload;
        }

        // Null, empty or literal "{}" input returns "{}" without being parsed.
        if (originalPayload == null || originalPayload.isEmpty() || originalPayload.equals("{}")) {
            return "{}";
        }

        try {
            // Any parse error, including a top-level JSON array, lands in the catch and discards
            // the whole payload.
            JSONObject orig = new JSONObject(originalPayload);
            JSONObject trimmed = new JSONObject();

            // Only top-level keys are filtered; nested objects and arrays under a kept key are
            // copied whole.
            Iterator<String> keys = orig.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (shouldKeep(key, level)) {
                    trimmed.put(key, orig.get(key));
                }
            }

            return trimmed.toString();
        } catch (Exception e) {
            // JSON 解析失败时返回空对象
            return "{}";
        }
    }
}
