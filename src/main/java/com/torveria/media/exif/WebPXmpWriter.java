/*
 * Adds or replaces an XMP chunk in a WebP file in place through a RandomAccessFile. isWebpFile
 * checks the RIFF/WEBP header, and ensureVp8xChunk puts a VP8X chunk with the XMP flag at the head
 * of the chunk list. findXmpChunk walks the chunks to find an existing XMP chunk, and
 * replaceXmpChunk rewrites that chunk with the bytes from buildXmpXml. Those bytes wrap a JSON
 * document, escaped for an XML attribute, which extractMetadataJson recovers from the XMP text.
 * The chunk helpers move the shared file pointer, so each one seeks to its own offsets before it
 * reads.
 */
package com.torveria.media.exif;

import app.log2.AppLogger;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class WebPXmpWriter {

    /**
     * Immutable set of values serialized by buildXmpXml. The constructor turns a null
     * pathThirdParty into an empty string, a null rawJson into "{}" and a null
     * metadataCompleteness into "full"; platform and version are kept as given, null included.
     */
    public static final class XmpMetadata {
        public final String platform;
        public final String version;
        public final boolean isAIGenerated;
        public final boolean isLikelyRealCapture;
        public final boolean isEdited;
        public final boolean hasEdit;
        public final int capturedMetadataLevel;
        public final String pathThirdParty;
        public final String rawJson;
        public final boolean isGBStandard;
        public final boolean isMetadataComplete;
        public final String metadataCompleteness;

        public XmpMetadata(String platform, String version,
                    boolean isAIGenerated, boolean isLikelyRealCapture,
                    boolean isEdited, boolean hasEdit,
                    int capturedMetadataLevel,
                    String pathThirdParty, String rawJson,
                    boolean isGBStandard, boolean isMetadataComplete,
                    String metadataCompleteness) {
            this.platform = platform;
            this.version = version;
            this.isAIGenerated = isAIGenerated;
            this.isLikelyRealCapture = isLikelyRealCapture;
            this.isEdited = isEdited;
            this.hasEdit = hasEdit;
            this.capturedMetadataLevel = capturedMetadataLevel;
            this.pathThirdParty = pathThirdParty != null ? pathThirdParty : "";
            this.rawJson = rawJson != null ? rawJson : "{}";
            this.isGBStandard = isGBStandard;
            this.isMetadataComplete = isMetadataComplete;
            this.metadataCompleteness = metadataCompleteness != null ? metadataCompleteness : "full";
        }
    }

    /**
     * Needs at least the 12-byte RIFF header: "RIFF" at offset 0, a 4-byte size that is skipped,
     * and "WEBP" at offset 8. Leaves the file pointer at offset 12 when the file is that long.
     */
    public static boolean isWebpFile(RandomAccessFile raf) throws Exception {
        if (raf.length() < 12) {
            return false;
        }
        raf.seek(0);
        String riff = readFourCc(raf);
        raf.seek(8);
        String webp = readFourCc(raf);
        return "RIFF".equals(riff) && "WEBP".equals(webp);
    }

    /**
     * Makes the first chunk after the header a VP8X chunk with the XMP flag (0x04) set. Returns
     * false only when a VP8X chunk has to be inserted and the canvas size cannot be parsed.
     */
    public static boolean ensureVp8xChunk(RandomAccessFile raf) throws Exception {
        // Offset 12 is the first chunk header right after the RIFF header.
        raf.seek(12);
        String firstFourCc = readFourCc(raf);

        if ("VP8X".equals(firstFourCc)) {
            // The VP8X payload starts at 20 (12 plus the 8-byte chunk header), and its first four
            // bytes are the flags; the flags are written only when the XMP bit is missing, and the
            // other bits are kept.
            raf.seek(20);
            int flags = readUint32LE(raf);
            if ((flags & 0x04) == 0) {
                raf.seek(20);
                writeUint32LE(raf, flags | 0x04);
            }
            return true;
        }

        // No VP8X chunk — insert one before the first chunk
        long currentLen = raf.length();
        raf.seek(12);
        // Everything after the RIFF header is held in memory so it can be written back 18 bytes
        // later, behind the new chunk.
        byte[] remainingData = new byte[(int) (currentLen - 12)];
        raf.readFully(remainingData);

        // Parse VP8/VP8L header to get canvas dimensions
        int[] dims = { 0, 0 };
        // remainingData[0..3] is the first chunk's FourCC, [4..7] its size, and its payload starts
        // at index 8.
        if (remainingData.length >= 8) {
            try {
                String codec = new String(remainingData, 0, 4, "US-ASCII");
                int chunkSize = ByteBuffer.wrap(remainingData, 4, 4)
                        .order(ByteOrder.LITTLE_ENDIAN).getInt();
                if ("VP8 ".equals(codec) && chunkSize >= 10 && remainingData.length >= 18) {
                    // VP8 key frame: after 3 frame-tag bytes and 3 start-code bytes, width and
                    // height are 16-bit little-endian values, and 0x3F masks off their top two
                    // scale bits. Bytes 0x80 0x02 give 0x280 = 640.
                    dims[0] = (remainingData[14] & 0xFF) | ((remainingData[15] & 0x3F) << 8);
                    dims[1] = (remainingData[16] & 0xFF) | ((remainingData[17] & 0x3F) << 8);
                } else if ("VP8L".equals(codec) && chunkSize >= 5 && remainingData.length >= 13) {
                    // VP8L: index 8 is the signature byte, then a 32-bit little-endian word holds
                    // width-1 in bits 0-13 and height-1 in bits 14-27; a low field of 639 gives a
                    // width of 640.
                    int bits = (remainingData[9] & 0xFF)
                            | ((remainingData[10] & 0xFF) << 8)
                            | ((remainingData[11] & 0xFF) << 16)
                            | ((remainingData[12] & 0xFF) << 24);
                    dims[0] = (bits & 0x3FFF) + 1;
                    dims[1] = ((bits >>> 14) & 0x3FFF) + 1;
                }
            } catch (Exception ignored) {
                // fall through to default dims {0, 0}
            }
        }

        // Zero dims remain when the first chunk is neither VP8 nor VP8L, is too short, or parsing
        // threw.
        if (dims[0] <= 0 || dims[1] <= 0) {
            AppLogger.error("WebPXmpWriter insertVp8xChunk: failed to parse canvas size, aborting VP8X insert");
            return false;
        }

        // VP8X payload: 4 flag bytes, then canvas width-1 and height-1 as 3-byte little-endian
        // values; with the 8-byte header the chunk is 18 bytes.
        int vp8xDataSize = 10;
        int newChunkSize = 8 + vp8xDataSize;

        byte[] vp8xData = new byte[vp8xDataSize];
        ByteBuffer bb = ByteBuffer.wrap(vp8xData).order(ByteOrder.LITTLE_ENDIAN);
        bb.putInt(0x00000004); // flags: XMP present
        // Stored minus one: a 640-pixel width becomes 639, written as 7F 02 00.
        writeUint24LE(dims[0] - 1, bb);
        writeUint24LE(dims[1] - 1, bb);

        // The file grows by 18 bytes first; then the VP8X chunk and the saved data are written
        // from offset 12 over the old content.
        raf.setLength(currentLen + newChunkSize);
        raf.seek(12);
        raf.write("VP8X".getBytes("US-ASCII"));
        writeUint32LE(raf, vp8xDataSize);
        raf.write(vp8xData);
        raf.write(remainingData);

        return true;
    }

    /**
     * Walks the chunks from offset 12 and returns {header offset, payload offset, payload size,
     * padded size} for the first "XMP " chunk. Returns null if no such chunk is met before fewer
     * than 8 bytes remain.
     */
    public static long[] findXmpChunk(RandomAccessFile raf) throws Exception {
        long pos = 12;
        long len = raf.length();
        while (pos + 8 <= len) {
            raf.seek(pos);
            String fourCc = readFourCc(raf);
            int chunkSize = readUint32LE(raf);
            // The size field is unsigned, so it is widened with a mask; without the mask a value
            // with the top bit set would turn negative and move pos backwards.
            long dataSize = chunkSize & 0xFFFFFFFFL;
            // RIFF chunks are padded to an even length: a 7-byte payload occupies 8 bytes, so the
            // next header is at pos + 16.
            long paddedSize = dataSize % 2 != 0 ? dataSize + 1 : dataSize;

            if ("XMP ".equals(fourCc)) {
                return new long[]{pos, pos + 8, dataSize, paddedSize};
            }

            pos = pos + 8 + paddedSize;
        }
        return null;
    }

    public static void replaceXmpChunk(RandomAccessFile raf, long[] xmpChunk,
                                        byte[] xmpBytes) throws Exception {
        long chunkStart = xmpChunk[0];
        // xmpChunk is the array from findXmpChunk; index 3, the padded size, is the space the old
        // payload takes on disk.
        int oldDataSize = (int) xmpChunk[3];
        int newDataSize = xmpBytes.length;
        int newPaddedSize = newDataSize % 2 != 0 ? newDataSize + 1 : newDataSize;
        long oldTotalSize = 8L + oldDataSize;
        long newTotalSize = 8L + newPaddedSize;

        // With the same padded size the chunk is overwritten in place and nothing after it moves:
        // an old payload of 100 and a new one of 99 both take 100 bytes.
        if (oldDataSize == newPaddedSize) {
            raf.seek(chunkStart);
            raf.write("XMP ".getBytes("US-ASCII"));
            writeUint32LE(raf, newDataSize);
            raf.write(xmpBytes);
            if (newDataSize % 2 != 0) {
                raf.write(0);
            }
            return;
        }

        // With a different size, e.g. 100 to 101 (padded 102), all bytes after the old chunk are
        // read into memory and the file is resized. They are then written back right after the new
        // chunk, here 2 bytes later than before.
        long chunkEnd = chunkStart + oldTotalSize;
        long trailerStart = chunkEnd;
        int trailerLen = (int) (raf.length() - trailerStart);

        byte[] trailer = new byte[trailerLen];
        if (trailerLen > 0) {
            raf.seek(trailerStart);
            raf.readFully(trailer);
        }

        long newLen = chunkStart + newTotalSize + trailerLen;
        // Resizing before writing cuts off the old tail when the chunk shrinks; the trailer is
        // already in memory, so the truncation loses nothing.
        raf.setLength(newLen);

        raf.seek(chunkStart);
        raf.write("XMP ".getBytes("US-ASCII"));
        // The size field holds the unpadded length; the pad byte after an odd payload is not
        // counted in it.
        writeUint32LE(raf, newDataSize);
        raf.write(xmpBytes);
        if (newDataSize % 2 != 0) {
            raf.write(0);
        }
        if (trailerLen > 0) {
            raf.write(trailer);
        }
    }

    public static String readFourCc(RandomAccessFile raf) throws Exception {
        byte[] buf = new byte[4];
        // readFully throws EOFException when fewer than 4 bytes remain.
        raf.readFully(buf);
        return new String(buf, "US-ASCII");
    }

    public static int readUint32LE(RandomAccessFile raf) throws Exception {
        byte[] buf = new byte[4];
        raf.readFully(buf);
        // Returns the raw bits as a signed int; callers that need the unsigned value mask it with
        // 0xFFFFFFFFL.
        return ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    public static void writeUint32LE(RandomAccessFile raf, int value) throws Exception {
        byte[] buf = new byte[4];
        ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).putInt(value);
        raf.write(buf);
    }

    /**
     * Writes the low 24 bits, least significant first, and advances bb by 3; higher bits are
     * dropped.
     */
    public static void writeUint24LE(int value, ByteBuffer bb) {
        bb.put((byte)(value & 0xFF));
        bb.put((byte)((value >> 8) & 0xFF));
        bb.put((byte)((value >> 16) & 0xFF));
    }

    /**
     * Builds a JSON object with two keys: "rawjson" holds m.rawJson as a string and "dewu" holds
     * the other fields. The JSON is XML-escaped and put in the dw:metadataJson attribute of an XMP
     * packet, which is returned as UTF-8 bytes, or null if building fails.
     */
    public static byte[] buildXmpXml(XmpMetadata m) {
        String xml;
        try {
            JSONObject stripped = new JSONObject();
            stripped.put("platform", m.platform);
            stripped.put("version", m.version);
            // These four booleans are stored as 1 or 0, while isGBStandard and isMetadataComplete
            // below stay JSON booleans.
            stripped.put("isAIGenerated", m.isAIGenerated ? 1 : 0);
            stripped.put("isLikelyRealCapture", m.isLikelyRealCapture ? 1 : 0);
            stripped.put("isEdited", m.isEdited ? 1 : 0);
            stripped.put("hasEdit", m.hasEdit ? 1 : 0);
            stripped.put("capturedMetadataLevel", m.capturedMetadataLevel);
            stripped.put("pathThirdParty", m.pathThirdParty);
            stripped.put("isGBStandard", m.isGBStandard);
            stripped.put("isMetadataComplete", m.isMetadataComplete);
            stripped.put("metadataCompleteness", m.metadataCompleteness);

            JSONObject metaData = new JSONObject();
            // rawJson is put in as a string, so it appears quoted and escaped inside the outer
            // JSON, not as a nested object.
            metaData.put("rawjson", m.rawJson);
            metaData.put("dewu", stripped);

            String json = metaData.toString();

            // & is replaced first so the ampersands of the entities added after it are not escaped
            // again. Escaping quotes keeps the attribute value free of literal quotes, which
            // extractMetadataJson depends on.
            String escaped = json.replace("&", "&amp;")
                    .replace("<", "&lt;")
                    .replace(">", "&gt;")
                    .replace("\"", "&quot;");

            // The attribute name here must match the marker searched for in extractMetadataJson.
            xml = "<?xpacket begin=\"\uFEFF\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>\n"
                    + "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\">\n"
                    + "  <rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">\n"
                    + "    <rdf:Description xmlns:dw=\"http://ns.vendor.example/meta/1.0/\"\n"
                    + "      dw:metadataJson=\"" + escaped + "\"/>\n"
                    + "  </rdf:RDF>\n"
                    + "</x:xmpmeta>\n"
                    + "<?xpacket end=\"w\"?>";
        } catch (Exception e) {
            AppLogger.error("WebPXmpWriter buildXmpXml failed: " + e.getMessage());
            xml = null;
        }

        if (xml == null || xml.isEmpty()) {
            return null;
        }
        return xml.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Reverses the escaping in buildXmpXml. The first quote after the marker ends the value
     * because the escaped JSON has no literal quotes. "&amp;" is undone last, so "&amp;lt;"
     * becomes "&lt;" and not "<". Returns null when the marker or the closing quote is missing.
     */
    public static String extractMetadataJson(String xmpXml) {
        String marker = "dw:metadataJson=\"";
        // Only the first occurrence of the marker is used.
        int idx = xmpXml.indexOf(marker);
        if (idx < 0) {
            return null;
        }
        int start = idx + marker.length();
        int end = xmpXml.indexOf("\"", start);
        if (end < 0) {
            return null;
        }
        String raw = xmpXml.substring(start, end);
        // Unescape
        return raw.replace("&quot;", "\"")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&amp;", "&");
    }
}
