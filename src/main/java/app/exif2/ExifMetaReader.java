/*
 * Collects image metadata from a local file into one flat JSON object, and returns "{}" when the
 * path is empty, the file is missing or any step throws. readAllAsJson drives the flow in a fixed
 * order. File-level fields and a JPEG marker scan come first. Then come ExifInterface tag values
 * (for PNG only when an EXIF block is present) and raw-byte overrides for SceneType, FileSource,
 * UserComment and for strings containing '?'. Thumbnail tags from IFD1, PNG chunk fields, XMP
 * properties and finally a nested C2PA object follow. Every step writes into the same JSONObject,
 * so a later put under an existing key replaces the earlier value. The three JPEG helpers each
 * open their own stream and walk the marker segments from SOI, stopping at SOS or EOI, and every
 * XMP key starts with "XMP-".
 */
package app.exif2;

import android.text.TextUtils;
import android.util.Xml;
import android.webkit.MimeTypeMap;

import androidx.exifinterface.media.ExifInterface;

import app.exif.ExifC2paParser;
import app.log2.AppLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * EXIF/XMP 元数据读取类。
 *
 * <p>通过 {@link ExifInterface} 与 JPEG/PNG 二进制解析提取 EXIF、缩略图信息、XMP 以及 C2PA（{@link ExifC2paParser}），
 * 并补充生成 {@code FileType} / {@code FileTypeExtension} / {@code MIMEType} 等文件级标签。
 */
public final class ExifMetaReader {

    /**
     * Log tag used by every AppLogger call in this class.
     */
    private static final String TAG = "ExifMetaReader";

    // ============ 公开入口 ============

    /**
     * 读取指定文件的所有 EXIF 数据，返回 JSON 字符串。
     *
     * @param path 图片本地路径
     * @return JSON 字符串；出错返回 "{}"
     */
    public static String readAllAsJson(String path) {
        // An empty or null path is rejected before any file access and yields the same "{}" as a
        // read failure, so callers cannot tell the two apart from the return value alone.
        if (TextUtils.isEmpty(path)) {
            AppLogger.tag(TAG).error("readAllExifDataAsJson: path is empty", null);
            return "{}";
        }
        File file = new File(path);
        // Existence is checked only here, so a file that disappears later surfaces through the
        // catch at the end, which also returns "{}".
        if (!file.exists()) {
            AppLogger.tag(TAG).error("readAllExifDataAsJson: file not exists", null);
            return "{}";
        }
        try {
            JSONObject outputJson = new JSONObject();
            // isPng is computed apart from fileType: it decides whether ExifInterface runs and
            // whether PNG chunks are read, while fileType drives the extension, MIME type and XMP
            // source.
            boolean isPng = BinaryReader.isPng(path);

            // 识别文件类型（JPEG / PNG / HEIC/HEIF / WebP 等）
            String fileType = BinaryReader.detectFileType(path);

            // 补充 FileType / FileTypeExtension / MIMEType / FileSize / JPEG 二进制分析字段
            addFileInfo(outputJson, file, path, fileType);

            // PNG 不含 EXIF 时不读取 ExifInterface
            boolean exifHas = !isPng || BinaryReader.hasExif(path);
            // For every non-PNG type ExifInterface is always constructed; for PNG only when
            // BinaryReader.hasExif reports an EXIF block, so a plain PNG gets no EXIF tags and no
            // thumbnail pass.
            ExifInterface exif = exifHas ? new ExifInterface(path) : null;
            if (exifHas && exif != null) {
                // 使用 ExifInterface 原生属性，过滤 null 值
                for (String tag : BinaryReader.getExifTags()) {
                    // Tags whose value comes back null are skipped, so absent tags never appear as
                    // JSON nulls.
                    String value = exif.getAttribute(tag);
                    if (value != null) {
                        // The offset and length tags listed next are left out; thumbnail position
                        // and size are reported later by appendThumbnailInfo under Thumbnail*
                        // names.
                        switch (tag) {
                            // 这些偏移/长度类字段不输出
                            case "JPEGInterchangeFormatLength":
                            case "JPEGInterchangeFormat":
                            case "ThumbnailImageWidth":
                            case "ThumbnailImageLength":
                            case "StripOffsets":
                            case "StripByteCounts":
                                break;
                            default:
                                outputJson.put(tag, value);
                                break;
                        }
                    }
                }
                // SceneType / FileSource：读取首字节作为数字输出
                byte[] sceneTypeBytes = exif.getAttributeBytes("SceneType");
                if (sceneTypeBytes != null && sceneTypeBytes.length != 0) {
                    // Masking with 0xFF turns the signed byte into 0 to 255, e.g. byte 0x03 is
                    // written as the number 3, replacing whatever string the tag loop put under
                    // this key.
                    outputJson.put("SceneType", sceneTypeBytes[0] & 0xFF);
                }
                byte[] fileSourceBytes = exif.getAttributeBytes("FileSource");
                if (fileSourceBytes != null && fileSourceBytes.length != 0) {
                    outputJson.put("FileSource", fileSourceBytes[0] & 0xFF);
                }
                // UserComment 为 "UNICODE" 或空时按原始字节重新解码
                fixUserComment(outputJson, exif);

                // 非 PNG：若有字符串值含 '?'，从原始 EXIF 字节重新解码标签并覆盖
                if (!"PNG".equals(fileType)) {
                    // The scan covers every value present at this point, including FileType and
                    // MIMEType; a single '?' in any string is enough to trigger the raw re-decode
                    // below.
                    boolean hasQuestionMark = false;
                    Iterator<String> keys = outputJson.keys();
                    while (keys.hasNext()) {
                        Object value = outputJson.opt(keys.next());
                        if (value instanceof String && ((String) value).indexOf('?') >= 0) {
                            hasQuestionMark = true;
                            break;
                        }
                    }
                    if (hasQuestionMark) {
                        LinkedHashMap redecoded = new LinkedHashMap<>();
                        try {
                            // The TIFF block's first two bytes give the byte order and the 4-byte
                            // field at offset 4 gives where IFD0 starts, e.g. an II header holding
                            // 8 there starts IFD0 at byte 8, read little-endian.
                            byte[] tiff = BinaryReader.readRawExif(path, fileType);
                            if (tiff != null && tiff.length >= 8) {
                                if (tiff[0] == 'M' && tiff[1] == 'M') {
                                    BinaryReader.parseIfd(tiff, BinaryReader.readInt(4, tiff, true), true, redecoded, 0);
                                } else if (tiff[0] == 'I' && tiff[1] == 'I') {
                                    BinaryReader.parseIfd(tiff, BinaryReader.readInt(4, tiff, false), false, redecoded, 0);
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        // Exceptions during parsing are swallowed, so tags parseIfd collected
                        // before a failure are still applied; each re-decoded key overwrites the
                        // ExifInterface value of the same name and keys ExifInterface lacked are
                        // added.
                        for (Map.Entry entry : (Set<Map.Entry>) redecoded.entrySet()) {
                            outputJson.put((String) entry.getKey(), entry.getValue());
                        }
                        // The count is logged even when it is zero, e.g. when the raw block was
                        // absent or shorter than 8 bytes.
                        AppLogger.tag(TAG).info("encoding fix applied: " + redecoded.size()
                                + " tag(s) re-decoded from raw bytes");
                    }
                }

                // 缩略图信息（JPEG APP1 IFD1）
                appendThumbnailInfo(path, outputJson);
            }

            // PNG：输出 chunk 字段与文本 chunk（XMP 除外，XMP 在下方单独解析）
            ArrayList<String[]> xmpEntries = null;
            // Chunk-derived fields are put after the EXIF tags, so one sharing a key with an EXIF
            // tag replaces it; the full text-chunk list is kept in xmpEntries so appendXmpFields
            // can take the XMP packet from it without rereading the file.
            if (isPng) {
                ArrayList<String[]> extra = BinaryReader.readPngChunkFields(path);
                for (String[] e : extra) outputJson.put(e[0], e[1]);
                xmpEntries = BinaryReader.readPngTextChunks(path);
                for (String[] e : xmpEntries) {
                    if ("XML:com.adobe.xmp".equals(e[0])) continue;
                    outputJson.put(e[0], e[1]);
                }
            }

            // 解析 XMP：JPEG 从 APP1 段读取，PNG 从文本 chunk 列表中取
            appendXmpFields(outputJson, path, fileType, xmpEntries);

            // C2PA 内容凭证：非空时输出到 "c2pa"
            JSONObject c2paJson = ExifC2paParser.extractC2paMetadata(path, fileType);
            // Only a non-empty C2PA object is nested, so files without credentials gain no c2pa
            // key.
            if (c2paJson.length() > 0) {
                outputJson.put("c2pa", c2paJson);
            }

            AppLogger.tag(TAG).info("readAllExifDataAsJson: " + outputJson.length() + " fields from " + path);
            // Reached only if every step above succeeded; any exception from them lands in the
            // catch and discards all fields gathered so far.
            return outputJson.toString();
        } catch (Exception e) {
            AppLogger.tag(TAG).error("readAllExifDataAsJson error: " + e.getMessage(), null);
            return "{}";
        }
    }

    // ============ 文件系统级元信息 ============

    /**
     * 补充文件级标签：
     * - FileType / FileTypeExtension / MIMEType / FileSize
     * - JPEG：ExifByteOrder（从 APP1 TIFF header 判定）
     * - JPEG：ImageWidth / ImageHeight / BitsPerSample / ColorComponents / YCbCrSubSampling（从 SOF 段提取）
     * - JPEG：EncodingProcess（Baseline / Progressive DCT 等，从 SOF 标记码判定）
     */
    public static void addFileInfo(JSONObject json, File file, String path, String fileType) throws JSONException {
        // Known types get a fixed extension and MIME type; anything else falls back to the path,
        // e.g. "/x/a.TIFF" gives "tiff" and a MimeTypeMap lookup, while a name without a dot gives
        // "(no ext)", which finds no type and ends as application/octet-stream.
        String ext;
        String mime;
        switch (fileType) {
            case "JPEG":
                ext = "jpg";
                mime = "image/jpeg";
                break;
            case "PNG":
                ext = "png";
                mime = "image/png";
                break;
            case "HEIC/HEIF":
                ext = "heic";
                mime = "image/heic";
                break;
            case "WebP":
                ext = "webp";
                mime = "image/webp";
                break;
            default: {
                // 容错默认（识别不出格式时用扩展名降级）
                if (path == null) {
                    ext = "";
                } else {
                    int dotIndex = path.lastIndexOf('.');
                    ext = dotIndex >= 0 ? path.substring(dotIndex + 1).toLowerCase() : "(no ext)";
                }
                String mt = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                mime = mt != null ? mt : "application/octet-stream";
                break;
            }
        }
        json.put("FileType", fileType);
        json.put("FileTypeExtension", ext);
        json.put("MIMEType", mime);
        // FileSize is the raw byte count from File.length, written as a number rather than a
        // formatted size.
        json.put("FileSize", file.length());

        // JPEG 二进制扫描：从 APP1 TIFF header 取 byteOrder，从 SOF 段取尺寸、精度、分量、encodingProcess 与子采样
        if ("JPEG".equals(fileType)) {
            // The stream is opened only for JPEG, and the finally block closes it on every exit,
            // including the early return below.
            FileInputStream jpegStream = null;
            try {
                jpegStream = new FileInputStream(path);
                byte[] markerBuf = new byte[2];
                // A file without the FF D8 start-of-image marker returns here and keeps only the
                // four file-level fields.
                if (BinaryReader.readFully(jpegStream, markerBuf) != 2
                        || (markerBuf[0] & 0xFF) != 0xFF || (markerBuf[1] & 0xFF) != 0xD8) return;

                String byteOrder = null;
                String encodingProcess = null;
                int imgWidth = 0, imgHeight = 0;
                int precision = 0;
                int components = 0;
                byte[] sofWithComponents = null;

                // Each pass reads one marker pair; a byte other than FF where a marker is expected
                // ends the walk, since staying aligned depends on following segment lengths.
                while (true) {
                    if (BinaryReader.readFully(jpegStream, markerBuf) != 2) break;
                    if ((markerBuf[0] & 0xFF) != 0xFF) break;
                    int marker = markerBuf[1] & 0xFF;
                    // EOI (D9) and SOS (DA) stop the walk because entropy-coded data follows SOS
                    // with no lengths to follow; TEM (01) and RST0 to RST7 (D0 to D7) carry no
                    // length field and are passed over without reading one.
                    if (marker == 0xD9 || marker == 0xDA) break;
                    if (marker == 0x01 || (marker >= 0xD0 && marker <= 0xD7)) continue;

                    if (BinaryReader.readFully(jpegStream, markerBuf) != 2) break;
                    // The big-endian length counts its own two bytes, e.g. 00 11 means 17 and a
                    // 15-byte payload; a length below 2 makes payloadLen negative and ends the
                    // walk.
                    int segLen = ((markerBuf[0] & 0xFF) << 8) | (markerBuf[1] & 0xFF);
                    int payloadLen = segLen - 2;
                    if (payloadLen < 0) break;

                    // Only an APP1 whose first bytes are an Exif header followed by MM or II sets
                    // byteOrder; a non-Exif APP1 leaves it null so a later APP1 is tried. At most
                    // 10 bytes are read and payloadLen - got skips the rest, which keeps the
                    // stream aligned even after a short read.
                    if (marker == 0xE1 && payloadLen >= 8 && byteOrder == null) {
                        int readLen = Math.min(10, payloadLen);
                        byte[] tiffHeader = new byte[readLen];
                        int got = BinaryReader.readFully(jpegStream, tiffHeader);
                        if (got >= 8
                                && tiffHeader[0] == 'E' && tiffHeader[1] == 'x'
                                && tiffHeader[2] == 'i' && tiffHeader[3] == 'f'
                                && tiffHeader[4] == 0 && tiffHeader[5] == 0) {
                            if (tiffHeader[6] == 'M' && tiffHeader[7] == 'M') {
                                byteOrder = "Big-endian (Motorola, MM)";
                            } else if (tiffHeader[6] == 'I' && tiffHeader[7] == 'I') {
                                byteOrder = "Little-endian (Intel, II)";
                            }
                        }
                        BinaryReader.skipFully(jpegStream, payloadLen - got);
                    } else if ((marker >= 0xC0 && marker <= 0xC3)
                            || (marker >= 0xC5 && marker <= 0xC7)
                            || (marker >= 0xC9 && marker <= 0xCB)
                            || (marker >= 0xCD && marker <= 0xCF)) {
                        // SOF 段
                        if (payloadLen >= 6) {
                            // Each SOF segment overwrites earlier values, so with several the last
                            // one before SOS wins. Payload bytes are precision, height (2 bytes),
                            // width (2 bytes) and component count; e.g. 08 01 E0 02 80 03 gives
                            // precision 8, height 480, width 640 and 3 components.
                            encodingProcess = describeSofMarker(marker);
                            byte[] sofPayload = new byte[payloadLen];
                            BinaryReader.readFully(jpegStream, sofPayload);
                            precision = sofPayload[0] & 0xFF;
                            imgHeight = ((sofPayload[1] & 0xFF) << 8) | (sofPayload[2] & 0xFF);
                            imgWidth = ((sofPayload[3] & 0xFF) << 8) | (sofPayload[4] & 0xFF);
                            components = sofPayload[5] & 0xFF;
                            // 分量表完整时保留 SOF 数据，用于计算子采样
                            if (payloadLen >= components * 3 + 6) {
                                // A 3-component frame needs 6 + 3 * 3 = 15 payload bytes; a
                                // shorter payload still reports size and precision but yields no
                                // YCbCrSubSampling.
                                sofWithComponents = sofPayload;
                            }
                        } else {
                            // SOF payloads under 6 bytes are skipped whole and leave earlier
                            // values untouched.
                            BinaryReader.skipFully(jpegStream, payloadLen);
                        }
                    } else {
                        // Every other segment, including C4 (Huffman tables) and C8 and CC, which
                        // the SOF ranges leave out, is skipped by its payload length.
                        BinaryReader.skipFully(jpegStream, payloadLen);
                    }
                }

                // All puts happen only after the loop ends by break; an exception inside the loop
                // jumps to the empty catch, so none of the scanned values are written.
                if (byteOrder != null) {
                    json.put("ExifByteOrder", byteOrder);
                }
                // A zero means the field was never found or read as zero, and it is left out.
                if (imgWidth > 0) {
                    json.put("ImageWidth", imgWidth);
                }
                if (imgHeight > 0) {
                    json.put("ImageHeight", imgHeight);
                }
                if (encodingProcess != null) {
                    json.put("EncodingProcess", encodingProcess);
                }
                if (precision > 0) {
                    json.put("BitsPerSample", precision);
                }
                if (components > 0) {
                    json.put("ColorComponents", components);
                    if (components == 3 && sofWithComponents != null && sofWithComponents.length > 10) {
                        // In the SOF payload, bytes 0-5 are precision, height, width and component
                        // count. Each component then takes 3 bytes (id, sampling, table), so index
                        // 7 is the sampling byte of the first (luma) component entry. With three
                        // components the payload already passed the 15-byte check, so the length
                        // test always holds here.
                        byte sampling = sofWithComponents[7];
                        // Shift binds tighter than &, so this takes the high nibble as horizontal
                        // and the low nibble as vertical. For example, 0x22 prints "YCbCr4:2:0 (2
                        // 2)", 0x21 prints "YCbCr4:2:2 (2 1)" and 0x11 prints "YCbCr4:4:4 (1 1)".
                        // A horizontal factor other than 1 or 2 prints 0.
                        int horizontal = (sampling & 0xFF) >> 4 & 0xF;
                        int vertical = sampling & 0xF;
                        String second = horizontal == 2 ? "2" : horizontal == 1 ? "4" : "0";
                        json.put("YCbCrSubSampling", "YCbCr4:"
                                + second + ":"
                                + (vertical == 1 ? second : "0")
                                + " (" + horizontal + " " + vertical + ")");
                    }
                }
            } catch (Exception ignored) {
            } finally {
                // A failing close is ignored so it cannot affect the fields already put.
                if (jpegStream != null) try { jpegStream.close(); } catch (IOException ignored) {}
            }
        }
    }

    /**
     * Maps a SOF marker code to its coding description; addFileInfo passes only codes from its SOF
     * ranges, and any other code gives "Unknown (0x..)" in lowercase hex, e.g. 0xC4 gives "Unknown
     * (0xc4)".
     */
    public static String describeSofMarker(int marker) {
        switch (marker) {
            case 0xC0: return "Baseline DCT, Huffman coding";
            case 0xC1: return "Extended Sequential DCT, Huffman coding";
            case 0xC2: return "Progressive DCT, Huffman coding";
            case 0xC3: return "Lossless, Huffman coding";
            case 0xC5: return "Differential Sequential DCT, Huffman coding";
            case 0xC6: return "Differential Progressive DCT, Huffman coding";
            case 0xC7: return "Differential Lossless, Huffman coding";
            case 0xC9: return "Extended Sequential DCT, Arithmetic coding";
            case 0xCA: return "Progressive DCT, Arithmetic coding";
            case 0xCB: return "Lossless, Arithmetic coding";
            case 0xCD: return "Differential Sequential DCT, Arithmetic coding";
            case 0xCE: return "Differential Progressive DCT, Arithmetic coding";
            case 0xCF: return "Differential Lossless, Arithmetic coding";
            default: return "Unknown (0x" + Integer.toHexString(marker) + ")";
        }
    }

    // ============ 缩略图信息（JPEG APP1 IFD1） ============

    /**
     * 解析 JPEG APP1 段中 IFD1（缩略图 IFD）的缩略图标签：
     * ThumbnailCompression / ThumbnailOffset / ThumbnailLength / ThumbnailImage /
     * ThumbnailXResolution / ThumbnailYResolution / ThumbnailResolutionUnit
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static void appendThumbnailInfo(String path, JSONObject json) throws JSONException {
        // Walks the markers like addFileInfo but stops at the first APP1 carrying the Exif header,
        // reading IFD0 only to find its link to IFD1; a file not starting with FF D8 adds nothing.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            byte[] markerBuf = new byte[2];
            if (BinaryReader.readFully(fis, markerBuf) != 2
                    || (markerBuf[0] & 0xFF) != 0xFF || (markerBuf[1] & 0xFF) != 0xD8) return;

            while (true) {
                if (BinaryReader.readFully(fis, markerBuf) != 2) break;
                if ((markerBuf[0] & 0xFF) != 0xFF) break;
                int marker = markerBuf[1] & 0xFF;
                if (marker == 0xD9 || marker == 0xDA) break;
                if (marker == 0x01 || (marker >= 0xD0 && marker <= 0xD7)) continue;

                if (BinaryReader.readFully(fis, markerBuf) != 2) break;
                int segLen = ((markerBuf[0] & 0xFF) << 8) | (markerBuf[1] & 0xFF);
                int payloadLen = segLen - 2;
                if (payloadLen < 0) break;

                // Non-APP1 segments, and APP1 payloads too short to hold anything past the 6-byte
                // Exif header, are skipped by length.
                if (marker != 0xE1 || payloadLen <= 6) {
                    BinaryReader.skipFully(fis, payloadLen);
                    continue;
                }
                byte[] tiffEntry = new byte[payloadLen];
                BinaryReader.readFully(fis, tiffEntry);
                // An APP1 without the Exif header, such as an XMP packet, has been read whole
                // already, so continuing leaves the stream at the next marker.
                if (!(tiffEntry[0] == 'E' && tiffEntry[1] == 'x'
                        && tiffEntry[2] == 'i' && tiffEntry[3] == 'f'
                        && tiffEntry[4] == 0 && tiffEntry[5] == 0)) continue;

                // Dropping the 6 header bytes makes indexes into tiff relative to the TIFF header,
                // the base that IFD offsets use.
                byte[] tiff = new byte[payloadLen - 6];
                System.arraycopy(tiffEntry, 6, tiff, 0, tiff.length);
                // From here on any structural problem ends the scan with break instead of trying a
                // later APP1.
                if (tiff.length < 8) break;

                boolean bigEndian;
                if (tiff[0] == 'M' && tiff[1] == 'M') bigEndian = true;
                else if (tiff[0] == 'I' && tiff[1] == 'I') bigEndian = false;
                else break;

                int ifd0Off = BinaryReader.readInt(4, tiff, bigEndian);
                if (ifd0Off < 0 || ifd0Off + 2 > tiff.length) break;
                int ifd0Count = BinaryReader.readUnsignedShort(ifd0Off, tiff, bigEndian);
                // IFD0 is a 2-byte count plus 12-byte entries followed by the 4-byte IFD1 offset,
                // e.g. ifd0Off 8 with 10 entries puts the link at 8 + 2 + 120 = 130.
                int nextOff = ifd0Off + 2 + ifd0Count * 12;
                if (nextOff + 4 > tiff.length) break;
                int ifd1Off = BinaryReader.readInt(nextOff, tiff, bigEndian);
                // An IFD1 offset of 0 means there is no second IFD, so no thumbnail fields are
                // written.
                if (ifd1Off <= 0 || ifd1Off + 2 > tiff.length) break;

                int ifd1Count = BinaryReader.readUnsignedShort(ifd1Off, tiff, bigEndian);
                Long offsetVal = null;
                Long lengthVal = null;
                for (int i = 0; i < ifd1Count; i++) {
                    int entOff = ifd1Off + 2 + i * 12;
                    // An entry running past the buffer ends the loop; tags already read keep their
                    // output.
                    if (entOff + 12 > tiff.length) break;
                    int tagId = BinaryReader.readUnsignedShort(entOff, tiff, bigEndian);
                    int type = BinaryReader.readUnsignedShort(entOff + 2, tiff, bigEndian);
                    int count = BinaryReader.readInt(entOff + 4, tiff, bigEndian);
                    int rawVal = BinaryReader.readInt(entOff + 8, tiff, bigEndian);
                    // A single SHORT (type 3) sits in the first two bytes of the 4-byte value
                    // field, so only those two are read; other entries take the whole field as an
                    // unsigned 32-bit number.
                    long scalar = (count == 1 && type == 3)
                            ? BinaryReader.readUnsignedShort(entOff + 8, tiff, bigEndian)
                            : (rawVal & 0xFFFFFFFFL);
                    switch (tagId) {
                        case 0x0103: // Compression
                            json.put("ThumbnailCompression", compressionName((int) scalar));
                            break;
                        case 0x0201: // JPEGInterchangeFormat (offset)
                            // Offset and length are only held here and written after the loop, so
                            // their order within IFD1 does not matter.
                            offsetVal = rawVal & 0xFFFFFFFFL;
                            break;
                        case 0x0202: // JPEGInterchangeFormatLength
                            lengthVal = rawVal & 0xFFFFFFFFL;
                            break;
                        case 0x011A: { // XResolution
                            // For a RATIONAL the value field holds an offset to the 8-byte
                            // numerator and denominator pair; a result of 0, from a bad offset or
                            // zero denominator, is not output.
                            double v = readRational(BinaryReader.readInt(entOff + 8, tiff, bigEndian), tiff, bigEndian);
                            if (v > 0) json.put("ThumbnailXResolution", v);
                            break;
                        }
                        case 0x011B: { // YResolution
                            double v = readRational(BinaryReader.readInt(entOff + 8, tiff, bigEndian), tiff, bigEndian);
                            if (v > 0) json.put("ThumbnailYResolution", v);
                            break;
                        }
                        case 0x0128: { // ResolutionUnit
                            // Known units become words and anything else its decimal string, e.g.
                            // 2 gives "inches" and 5 gives "5".
                            int u = (int) scalar;
                            String unitStr;
                            switch (u) {
                                case 1: unitStr = "None"; break;
                                case 2: unitStr = "inches"; break;
                                case 3: unitStr = "cm"; break;
                                default: unitStr = String.valueOf(u); break;
                            }
                            json.put("ThumbnailResolutionUnit", unitStr);
                            break;
                        }
                    }
                }
                // TIFF 内偏移加 10 后输出
                if (offsetVal != null) {
                    // The TIFF-relative offset is output plus a fixed 10, e.g. an IFD1 value of
                    // 5000 is written as 5010.
                    json.put("ThumbnailOffset", offsetVal + 10);
                }
                // 缩略图长度直接取 JPEGInterchangeFormatLength，不读取缩略图字节
                if (lengthVal != null) {
                    // The thumbnail bytes themselves are never read or checked; ThumbnailImage is
                    // only a text placeholder such as "(Binary data 4096 bytes)".
                    json.put("ThumbnailLength", lengthVal);
                    json.put("ThumbnailImage", "(Binary data " + lengthVal + " bytes)");
                }
                // Only the first Exif APP1 is examined, whether or not it had an IFD1.
                break;
            }
        } catch (Exception e) {
            // Fields put inside the loop before an exception stay in json; only the remaining ones
            // are lost.
            AppLogger.tag(TAG).warn("appendThumbnailOffsetAndLength error: " + e.getMessage());
        } finally {
            if (fis != null) try { fis.close(); } catch (IOException ignored) {}
        }
    }

    /**
     * Reads an unsigned RATIONAL at off and divides numerator by denominator, e.g. 300 and 1 give
     * 300.0, 1 and 3 about 0.333; an offset whose 8 bytes do not fit, or a zero denominator,
     * returns 0, which callers treat as absent.
     */
    public static double readRational(int off, byte[] tiff, boolean bigEndian) {
        if (off + 8 > tiff.length) return 0;
        long num = BinaryReader.readInt(off, tiff, bigEndian) & 0xFFFFFFFFL;
        long den = BinaryReader.readInt(off + 4, tiff, bigEndian) & 0xFFFFFFFFL;
        if (den == 0) return 0;
        return (double) num / (double) den;
    }

    /**
     * Turns a TIFF Compression code into a name, e.g. 6 gives "JPEG (old-style)"; unlisted codes
     * come back as their decimal string, e.g. 99 gives "99".
     */
    public static String compressionName(int v) {
        switch (v) {
            case 1: return "Uncompressed";
            case 2: return "CCITT 1D";
            case 3: return "T4/Group 3 Fax";
            case 4: return "T6/Group 4 Fax";
            case 5: return "LZW";
            case 6: return "JPEG (old-style)";
            case 7: return "JPEG";
            case 8: return "Adobe Deflate";
            case 9: return "JBIG B&W";
            case 10: return "JBIG Color";
            case 32773: return "PackBits";
            default: return String.valueOf(v);
        }
    }

    // ============ UserComment 编码判定 ============

    /**
     * 用 exif.getAttributeBytes 读取 UserComment 原始字节重新解码：
     * <ul>
     *   <li>{@code "UNICODE"}：默认 UTF-16LE，跳过 8 字节前缀；其后若为 BOM（FF FE / FE FF）则据此选择字节序并跳过 BOM。</li>
     *   <li>{@code ""}（空）：前 8 字节须全为 0，其后按 UTF-8 解码。</li>
     *   <li>其它值：保持原样。</li>
     * </ul>
     * UTF-16 解码后，若最后一个 `}` 之后只剩空字符或空白，截到 `}` 为止，再 trim。
     */
    public static void fixUserComment(JSONObject json, ExifInterface exif) throws JSONException {
        // optString also yields "" when UserComment is absent, so a missing tag takes the
        // empty-charset path and then stops at the null check on the raw bytes below.
        String currentValue = json.optString("UserComment", "");
        boolean isUnicode = "UNICODE".equals(currentValue);
        boolean isEmptyCharset = currentValue.isEmpty();
        if (!isUnicode && !isEmptyCharset) return;

        byte[] raw = exif.getAttributeBytes(ExifInterface.TAG_USER_COMMENT);
        // Eight bytes or fewer hold at most the charset prefix, leaving no text to decode.
        if (raw == null || raw.length <= 8) return;
        try {
            if (isUnicode) {
                Charset charset;
                int offset = 8;
                // A BOM right after the prefix selects the byte order and is skipped, e.g. prefix
                // plus FE FF 00 41 decodes as UTF-16BE "A"; without a BOM, prefix plus 41 00
                // decodes as UTF-16LE "A".
                if (raw.length >= 10) {
                    int b0 = raw[8] & 0xFF, b1 = raw[9] & 0xFF;
                    if (b0 == 0xFF && b1 == 0xFE) {                     // UTF-16LE BOM
                        charset = StandardCharsets.UTF_16LE; offset = 10;
                    } else if (b0 == 0xFE && b1 == 0xFF) {               // UTF-16BE BOM
                        charset = StandardCharsets.UTF_16BE; offset = 10;
                    } else {
                        charset = StandardCharsets.UTF_16LE;
                    }
                } else {
                    charset = StandardCharsets.UTF_16LE;
                }
                String decoded = new String(raw, offset, raw.length - offset, charset);
                // 从 indexOf('{') 到 lastIndexOf('}')：其后只有空字符或空白时截掉尾部
                int start = decoded.indexOf('{');
                if (start >= 0) {
                    int endIdx = decoded.lastIndexOf('}');
                    if (endIdx >= start) {
                        int cut = endIdx + 1;
                        boolean onlyBlankAfter = true;
                        for (int i = cut; i < decoded.length(); i++) {
                            char c = decoded.charAt(i);
                            if (c != 0x00 && !Character.isWhitespace(c)) {
                                onlyBlankAfter = false;
                                break;
                            }
                        }
                        if (onlyBlankAfter) {
                            decoded = decoded.substring(0, cut);
                        }
                    }
                }
                // trim strips leading and trailing characters up to U+0020, NULs included; an
                // empty result leaves the "UNICODE" value in place.
                decoded = decoded.trim();
                if (!decoded.isEmpty()) json.put("UserComment", decoded);
            } else {
                // 空字符集：前 8 字节须全为 0，其后按 UTF-8 解码
                for (int i = 0; i < 8; i++) {
                    // A non-zero prefix byte means some charset marker, so the empty value is left
                    // as it is.
                    if (raw[i] != 0) return;
                }
                // Decoding starts right after the 8-byte prefix; a result empty after trim leaves
                // UserComment as the empty string.
                String decoded = new String(raw, 8, raw.length - 8, StandardCharsets.UTF_8).trim();
                if (!decoded.isEmpty()) {
                    json.put("UserComment", decoded);
                    AppLogger.tag(TAG).info("fixUserCommentUnicode: null-charset fixed, length=" + decoded.length());
                }
            }
        } catch (Exception e) {
            // A decoding failure only logs a warning and leaves the UserComment value json already
            // held.
            AppLogger.tag(TAG).warn("fixUserCommentUnicode decode failed: " + e.getMessage());
        }
    }

    // ============ XMP 字段提取 ============

    private static final String DEFAULT_NS = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";
    /**
     * Elements in this namespace are never taken as properties, so the outer xmpmeta wrapper is
     * passed over.
     */
    private static final String XMP_META_NS = "adobe:ns:meta/";
    /**
     * Attributes in this namespace are namespace declarations and are never output as fields.
     */
    private static final String XMLNS_NS = "http://www.w3.org/2000/xmlns/";

    /**
     * 解析 XMP 数据并按命名空间前缀输出字段（如 XMP-dc:title、XMP-photoshop:DateCreated）。
     * JPEG 从 APP1 段读取 XMP；PNG 从 {@code xmpEntries} 中取键为 {@code XML:com.adobe.xmp} 的值。
     */
    public static void appendXmpFields(JSONObject json, String path, String fileType,
                                       ArrayList<String[]> xmpEntries) throws JSONException {
        // For JPEG the first APP1 whose payload begins with the XMP namespace id and its NUL
        // terminator supplies the packet; the bytes after that id are decoded as UTF-8 and
        // trimmed.
        String xmpStr = null;
        if ("JPEG".equals(fileType)) {
            byte[] namespace = "http://ns.adobe.com/xap/1.0/\0".getBytes(StandardCharsets.UTF_8);
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(path);
                byte[] marker = new byte[2];
                if (BinaryReader.readFully(fis, marker) != 2) return;
                if ((marker[0] & 0xFF) != 0xFF || (marker[1] & 0xFF) != 0xD8) return;

                outer:
                while (true) {
                    if (BinaryReader.readFully(fis, marker) != 2) break;
                    if ((marker[0] & 0xFF) != 0xFF) break;
                    int m = marker[1] & 0xFF;
                    if (m == 0xD9 || m == 0xDA) break;
                    if (m == 0x01 || (m >= 0xD0 && m <= 0xD7)) continue;

                    if (BinaryReader.readFully(fis, marker) != 2) break;
                    int segLen = ((marker[0] & 0xFF) << 8) | (marker[1] & 0xFF);
                    int payloadLen = segLen - 2;
                    if (payloadLen < 0) break;

                    // An APP1 payload shorter than the id cannot match and is skipped by length
                    // below.
                    if (m == 0xE1 && payloadLen >= namespace.length) {
                        byte[] buf = new byte[payloadLen];
                        int got = BinaryReader.readFully(fis, buf);
                        // A short read means the file ended mid-segment, so the scan stops without
                        // an XMP packet.
                        if (got != payloadLen) break;
                        boolean match = true;
                        for (int i = 0; i < namespace.length; i++) {
                            if (buf[i] != namespace[i]) { match = false; break; }
                        }
                        if (match) {
                            xmpStr = new String(buf, namespace.length,
                                    buf.length - namespace.length, StandardCharsets.UTF_8).trim();
                            break outer;
                        }
                        // A non-matching APP1, such as the Exif block, has been read whole, so the
                        // loop continues at the next marker.
                        continue;
                    }
                    BinaryReader.skipFully(fis, payloadLen);
                }
            } catch (IOException ignored) {
            } finally {
                // The stream is closed on every exit; only IOException is caught above, so any
                // other exception propagates to readAllAsJson, which then returns "{}".
                if (fis != null) try { fis.close(); } catch (IOException ignored) {}
            }
        } else if ("PNG".equals(fileType) && xmpEntries != null) {
            for (String[] e : xmpEntries) {
                // The first entry keyed XML:com.adobe.xmp is used and any later one is ignored.
                if ("XML:com.adobe.xmp".equals(e[0])) { xmpStr = e[1]; break; }
            }
        }
        // An empty packet is skipped; otherwise pairs are put in order, so a key that appears
        // twice, e.g. in two rdf:Description blocks, keeps its last value.
        if (xmpStr != null && !xmpStr.isEmpty()) {
            // parseXmpWithNamespaceKeys 解析（保留命名空间前缀）；每个输出作一对 [key, value]
            ArrayList<String[]> flat = parseXmpWithNamespaceKeys(xmpStr);
            for (String[] e : flat) json.put(e[0], e[1]);
            AppLogger.tag(TAG).info("XMP: " + flat.size() + " fields parsed");
        }
    }

    /**
     * Alias of DEFAULT_NS, the RDF namespace, used to recognise rdf:Description, rdf:about and
     * other rdf elements.
     */
    private static final String XMP_RDF_NS = DEFAULT_NS;

    /**
     * 命名空间 URI 到输出前缀的映射；未列出的命名空间按其声明的前缀生成。
     */
    private static final Map<String, String> XMP_NS_PREFIX_MAP = new LinkedHashMap<>();
    static {
        // Only get is used on this map, so insertion order has no effect on the output.
        XMP_NS_PREFIX_MAP.put("http://ns.adobe.com/xap/1.0/", "XMP-x");
        XMP_NS_PREFIX_MAP.put("http://purl.org/dc/elements/1.1/", "XMP-dc");
        XMP_NS_PREFIX_MAP.put("http://ns.adobe.com/xap/1.0/rights/", "XMP-xmpRights");
        XMP_NS_PREFIX_MAP.put("http://ns.adobe.com/xap/1.0/mm/", "XMP-xmpMM");
        XMP_NS_PREFIX_MAP.put("http://ns.adobe.com/photoshop/1.0/", "XMP-photoshop");
        XMP_NS_PREFIX_MAP.put("http://www.w3.org/2003/12/exif/ns#", "XMP-exif");
        XMP_NS_PREFIX_MAP.put("http://ns.adobe.com/tiff/1.0/", "XMP-tiff");
        XMP_NS_PREFIX_MAP.put("http://iptc.org/std/Iptc4xmpExt/2008-02-29/", "XMP-iptcExt");
        XMP_NS_PREFIX_MAP.put("https://ns.torveria.com/meta/1.0/", "XMP-meta");
    }

    /**
     * 用 Android {@link XmlPullParser} 解析 XMP，输出 namespace-keyed 字段。
     * 遍历 rdf:Description 的属性与一级子元素，输出如 XMP-dc:title = "4K"。
     */
    private static ArrayList<String[]> parseXmpWithNamespaceKeys(String xmp) {
        // One pass keeps inDescription while inside an rdf:Description, currentPropName for the
        // open property and propDepth for the depth it started at. Only one property is open at a
        // time, and nested elements such as rdf:Bag and rdf:li only add to its text.
        ArrayList<String[]> fields = new ArrayList<>();
        if (xmp == null || xmp.isEmpty()) return fields;

        try {
            XmlPullParser parser = Xml.newPullParser();
            // Namespace processing must be on for getNamespace and getAttributeNamespace to return
            // URIs; without them neither the rdf checks nor the prefix lookups could match.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(new StringReader(xmp));

            boolean inDescription = false;
            String currentPropName = null;
            int propDepth = -1;
            StringBuilder textBuf = new StringBuilder();

            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String elementNs = parser.getNamespace();
                    String elementName = parser.getName();

                    // Attributes on rdf:Description become fields directly, e.g. xmp:Rating="5"
                    // gives XMP-x:Rating = 5.
                    if ("Description".equals(elementName) && XMP_RDF_NS.equals(elementNs)) {
                        inDescription = true;
                        // rdf:Description 上带命名空间的属性同样作为字段输出；跳过 rdf:about、无命名空间属性与 xmlns 声明
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            String attrNs = parser.getAttributeNamespace(i);
                            String attrLocal = parser.getAttributeName(i);
                            String attrVal = parser.getAttributeValue(i);
                            if ("about".equals(attrLocal) && XMP_RDF_NS.equals(attrNs)) continue;
                            if (attrNs == null || attrNs.isEmpty()) continue;
                            if (XMLNS_NS.equals(attrNs)) continue;
                            // Unmapped namespaces take "XMP-" plus their declared prefix, or
                            // "XMP-unknown" when prefixForNamespace returns an empty string.
                            String prefix = XMP_NS_PREFIX_MAP.get(attrNs);
                            if (prefix == null) {
                                String nsPrefix = prefixForNamespace(parser, attrNs);
                                prefix = "XMP-" + (nsPrefix.isEmpty() ? "unknown" : nsPrefix);
                            }
                            fields.add(new String[]{ prefix + ":" + attrLocal, attrVal });
                        }
                    } else if (inDescription && currentPropName == null
                            && !(XMP_RDF_NS.equals(elementNs) || XMP_META_NS.equals(elementNs))) {
                        // A property starts only when none is open and the element lies outside
                        // the rdf and x namespaces, e.g. dc:title becomes the key XMP-dc:title.
                        String prefix = XMP_NS_PREFIX_MAP.get(elementNs);
                        if (prefix == null) {
                            String nsPrefix = prefixForNamespace(parser, elementNs);
                            prefix = "XMP-" + (nsPrefix.isEmpty() ? "unknown" : nsPrefix);
                        }
                        currentPropName = prefix + ":" + elementName;
                        // getDepth at a start tag equals the depth reported at its own end tag,
                        // which is how the closing tag is matched below.
                        propDepth = parser.getDepth();
                        textBuf.setLength(0);
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if (currentPropName != null) {
                        // Text from every nested node is trimmed and joined with ", ", e.g. a
                        // dc:subject Bag holding li "a" and li "b" gives XMP-dc:subject = "a, b";
                        // whitespace between tags adds nothing.
                        String t = parser.getText().trim();
                        if (!t.isEmpty()) {
                            if (textBuf.length() > 0) textBuf.append(", ");
                            textBuf.append(t);
                        }
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    String elementNs = parser.getNamespace();
                    String elementName = parser.getName();
                    if ("Description".equals(elementName) && XMP_RDF_NS.equals(elementNs)) {
                        // After the Description closes, no new property starts until another
                        // Description opens.
                        inDescription = false;
                    } else if (currentPropName != null && parser.getDepth() == propDepth) {
                        // A property with no text, such as one given only by rdf:resource,
                        // produces no field.
                        String val = textBuf.toString().trim();
                        if (!val.isEmpty()) fields.add(new String[]{ currentPropName, val });
                        textBuf.setLength(0);
                        currentPropName = null;
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            // Malformed XML ends the pass, but fields found before the error are still returned.
            AppLogger.tag(TAG).warn("parseXmpWithNamespaceKeys error: " + e.getMessage());
        }
        return fields;
    }

    /**
     * 在 parser 的命名空间声明中查找 namespace URI 对应的前缀；找不到时取 URI 末段。
     */
    public static String prefixForNamespace(XmlPullParser parser, String uri) {
        // A null or empty URI gives "", which the callers turn into "XMP-unknown".
        if (uri == null || uri.isEmpty()) return "";
        try {
            // getNamespaceCount(d) is cumulative over depths 0 to d, so index 0 is the outermost
            // declaration and the earliest binding of the URI in scope is returned.
            int depth = parser.getDepth();
            for (int d = depth; d >= 0; d--) {
                int n = parser.getNamespaceCount(d);
                for (int i = 0; i < n; i++) {
                    if (uri.equals(parser.getNamespaceUri(i))) {
                        String pfx = parser.getNamespacePrefix(i);
                        return pfx != null ? pfx : "";
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // 回退：取 URI 最后一个 '/' 或 '#' 之后的部分
        int slash = uri.lastIndexOf('/');
        // Fallback when no declaration matches or the lookup threw: a URI ending in "/cam" gives
        // "cam", while one ending in '/' or '#' has nothing after the cut and is returned whole,
        // making the key "XMP-" plus the full URI.
        int hash = uri.lastIndexOf('#');
        int cut = Math.max(slash, hash);
        if (cut >= 0 && cut < uri.length() - 1) return uri.substring(cut + 1);
        return uri;
    }
}
