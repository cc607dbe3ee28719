package app.exif2;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Byte-level reading for the image metadata parsers (ExifMetaReader, BoxParser, ExifC2paParser,
 * XmpWriteHelper): whole-buffer reads and skips on a stream, and fixed-width integers read from a
 * byte array at an offset (big-endian unless told otherwise, as ISO boxes and PNG chunks are).
 */
public final class BinaryReader {

    private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'};

    private BinaryReader() {
    }

    /** Reads until the buffer is full or the stream ends; returns the number of bytes read. */
    public static int readFully(InputStream in, byte[] buffer) throws IOException {
        int total = 0;
        while (total < buffer.length) {
            int n = in.read(buffer, total, buffer.length - total);
            if (n < 0) {
                break;
            }
            total += n;
        }
        return total;
    }

    /** Skips up to count bytes; stops quietly where the stream ends. */
    public static void skip(InputStream in, long count) throws IOException {
        long left = count;
        while (left > 0) {
            long n = in.skip(left);
            if (n <= 0) {
                if (in.read() < 0) {
                    return;
                }
                n = 1;
            }
            left -= n;
        }
    }

    /** Skips exactly count bytes, or throws EOFException where the stream ends first. */
    public static void skipFully(InputStream in, long count) throws IOException {
        long left = count;
        while (left > 0) {
            long n = in.skip(left);
            if (n <= 0) {
                if (in.read() < 0) {
                    throw new EOFException("stream ended " + left + " bytes early");
                }
                n = 1;
            }
            left -= n;
        }
    }

    /** The big-endian 32-bit value at pos. */
    public static int readInt(int pos, byte[] data) {
        return readInt(pos, data, true);
    }

    public static int readInt(int pos, byte[] data, boolean bigEndian) {
        int b0 = data[pos] & 0xFF;
        int b1 = data[pos + 1] & 0xFF;
        int b2 = data[pos + 2] & 0xFF;
        int b3 = data[pos + 3] & 0xFF;
        return bigEndian ? (b0 << 24) | (b1 << 16) | (b2 << 8) | b3
                : (b3 << 24) | (b2 << 16) | (b1 << 8) | b0;
    }

    /** The big-endian 64-bit value at pos (an ISO box's large size). */
    public static long readLong(int pos, byte[] data) {
        return ((readInt(pos, data, true) & 0xFFFFFFFFL) << 32) | (readInt(pos + 4, data, true) & 0xFFFFFFFFL);
    }

    public static int readUnsignedShort(int pos, byte[] data, boolean bigEndian) {
        int b0 = data[pos] & 0xFF;
        int b1 = data[pos + 1] & 0xFF;
        return bigEndian ? (b0 << 8) | b1 : (b1 << 8) | b0;
    }

    /** The first four bytes as a big-endian value (a PNG chunk length). */
    public static int toInt(byte[] bytes) {
        return readInt(0, bytes, true);
    }

    /** Whether the eight bytes are the PNG file signature. */
    public static boolean isPngSignature(byte[] bytes) {
        if (bytes == null || bytes.length < PNG_SIGNATURE.length) {
            return false;
        }
        for (int i = 0; i < PNG_SIGNATURE.length; i++) {
            if (bytes[i] != PNG_SIGNATURE[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * The text chunks of a PNG file, in file order: {keyword, text, chunk type} for each tEXt
     * (Latin-1), zTXt (deflated Latin-1) and iTXt (UTF-8, deflated when flagged) chunk. A file that
     * is not a PNG gives an empty list.
     */
    public static java.util.ArrayList<String[]> readPngTextChunks(String path) throws IOException {
        java.util.ArrayList<String[]> result = new java.util.ArrayList<>();
        for (Object[] chunk : readPngChunks(path)) {
            String type = (String) chunk[0];
            byte[] data = (byte[]) chunk[1];
            int nul = indexOf(data, 0);
            if (nul < 0 || !("tEXt".equals(type) || "zTXt".equals(type) || "iTXt".equals(type))) {
                continue;
            }
            String keyword = new String(data, 0, nul, java.nio.charset.StandardCharsets.ISO_8859_1);
            String text;
            if ("tEXt".equals(type)) {
                text = new String(data, nul + 1, data.length - nul - 1, java.nio.charset.StandardCharsets.ISO_8859_1);
            } else if ("zTXt".equals(type)) {
                text = new String(inflate(data, nul + 2), java.nio.charset.StandardCharsets.ISO_8859_1);
            } else {
                boolean compressed = nul + 1 < data.length && data[nul + 1] == 1;
                int langEnd = indexOf(data, nul + 3);
                int translatedEnd = langEnd < 0 ? -1 : indexOf(data, langEnd + 1);
                if (translatedEnd < 0) {
                    continue;
                }
                int start = translatedEnd + 1;
                byte[] body = compressed ? inflate(data, start) : java.util.Arrays.copyOfRange(data, start, data.length);
                text = new String(body, java.nio.charset.StandardCharsets.UTF_8);
            }
            result.add(new String[]{keyword, text, type});
        }
        return result;
    }

    /**
     * The image header fields of a PNG file as {name, value}: ImageWidth, ImageLength, BitDepth,
     * ColorType, Compression, Filter and Interlace from IHDR. A file that is not a PNG gives an
     * empty list.
     */
    public static java.util.ArrayList<String[]> readPngChunkFields(String path) throws IOException {
        java.util.ArrayList<String[]> result = new java.util.ArrayList<>();
        for (Object[] chunk : readPngChunks(path)) {
            byte[] data = (byte[]) chunk[1];
            if (!"IHDR".equals(chunk[0]) || data.length < 13) {
                continue;
            }
            result.add(new String[]{"ImageWidth", String.valueOf(readInt(0, data, true))});
            result.add(new String[]{"ImageLength", String.valueOf(readInt(4, data, true))});
            result.add(new String[]{"BitDepth", String.valueOf(data[8] & 0xFF)});
            result.add(new String[]{"ColorType", String.valueOf(data[9] & 0xFF)});
            result.add(new String[]{"Compression", String.valueOf(data[10] & 0xFF)});
            result.add(new String[]{"Filter", String.valueOf(data[11] & 0xFF)});
            result.add(new String[]{"Interlace", String.valueOf(data[12] & 0xFF)});
            break;
        }
        return result;
    }

    /** Every chunk of a PNG file up to IEND as {type, data}; empty when the file is no PNG. */
    private static java.util.List<Object[]> readPngChunks(String path) throws IOException {
        java.util.List<Object[]> chunks = new java.util.ArrayList<>();
        try (InputStream in = new java.io.BufferedInputStream(new java.io.FileInputStream(path))) {
            byte[] signature = new byte[8];
            if (readFully(in, signature) < 8 || !isPngSignature(signature)) {
                return chunks;
            }
            byte[] header = new byte[8];
            while (readFully(in, header) == 8) {
                int length = readInt(0, header, true);
                String type = new String(header, 4, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
                if (length < 0) {
                    break;
                }
                byte[] data = new byte[length];
                if (readFully(in, data) < length) {
                    break;
                }
                skip(in, 4);
                chunks.add(new Object[]{type, data});
                if ("IEND".equals(type)) {
                    break;
                }
            }
        }
        return chunks;
    }

    private static int indexOf(byte[] data, int from) {
        for (int i = Math.max(from, 0); i < data.length; i++) {
            if (data[i] == 0) {
                return i;
            }
        }
        return -1;
    }

    private static byte[] inflate(byte[] data, int from) throws IOException {
        if (from >= data.length) {
            return new byte[0];
        }
        java.util.zip.Inflater inflater = new java.util.zip.Inflater();
        inflater.setInput(data, from, data.length - from);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (java.util.zip.DataFormatException e) {
            throw new IOException(e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    /** Whether the file starts with the PNG signature. */
    public static boolean isPng(String path) throws IOException {
        return isPngSignature(readHead(path, 8));
    }

    /**
     * The image format from the file's first bytes: "JPEG", "PNG", "HEIC/HEIF" (an ISO file whose
     * ftyp brand is a HEIF one), "WebP", or "Unknown".
     */
    public static String detectFileType(String path) throws IOException {
        byte[] head = readHead(path, 12);
        if (head.length >= 3 && (head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xD8 && (head[2] & 0xFF) == 0xFF) {
            return "JPEG";
        }
        if (isPngSignature(head)) {
            return "PNG";
        }
        if (head.length >= 12) {
            String box = new String(head, 4, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
            String brand = new String(head, 8, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
            if ("ftyp".equals(box) && java.util.Arrays.asList("heic", "heix", "hevc", "hevx", "heim", "heis", "mif1", "msf1").contains(brand)) {
                return "HEIC/HEIF";
            }
            if ("RIFF".equals(new String(head, 0, 4, java.nio.charset.StandardCharsets.ISO_8859_1)) && "WEBP".equals(brand)) {
                return "WebP";
            }
        }
        return "Unknown";
    }

    /** Whether a PNG file holds an EXIF (eXIf) chunk. */
    public static boolean hasExif(String path) throws IOException {
        for (Object[] chunk : readPngChunks(path)) {
            if ("eXIf".equals(chunk[0])) {
                return true;
            }
        }
        return false;
    }

    /** The names of every tag that ExifInterface reads (the values of its TAG_ constants). */
    public static java.util.List<String> getExifTags() {
        java.util.List<String> tags = new java.util.ArrayList<>();
        for (java.lang.reflect.Field field : androidx.exifinterface.media.ExifInterface.class.getFields()) {
            if (field.getName().startsWith("TAG_") && field.getType() == String.class
                    && java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                try {
                    String name = (String) field.get(null);
                    if (name != null && !tags.contains(name)) {
                        tags.add(name);
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return tags;
    }

    /**
     * The raw TIFF block of the file's EXIF: a JPEG's first "Exif" APP1 payload after its 6-byte
     * header, a PNG's eXIf chunk, or a WebP's EXIF chunk; null when there is none.
     */
    public static byte[] readRawExif(String path, String fileType) throws IOException {
        if ("PNG".equals(fileType)) {
            for (Object[] chunk : readPngChunks(path)) {
                if ("eXIf".equals(chunk[0])) {
                    return (byte[]) chunk[1];
                }
            }
            return null;
        }
        try (InputStream in = new java.io.BufferedInputStream(new java.io.FileInputStream(path))) {
            byte[] two = new byte[2];
            if ("JPEG".equals(fileType)) {
                if (readFully(in, two) != 2 || (two[0] & 0xFF) != 0xFF || (two[1] & 0xFF) != 0xD8) {
                    return null;
                }
                while (readFully(in, two) == 2 && (two[0] & 0xFF) == 0xFF) {
                    int marker = two[1] & 0xFF;
                    if (marker == 0xD9 || marker == 0xDA) {
                        break;
                    }
                    if (marker == 0x01 || (marker >= 0xD0 && marker <= 0xD7)) {
                        continue;
                    }
                    if (readFully(in, two) != 2) {
                        break;
                    }
                    int payloadLen = (((two[0] & 0xFF) << 8) | (two[1] & 0xFF)) - 2;
                    if (payloadLen < 0) {
                        break;
                    }
                    byte[] payload = new byte[payloadLen];
                    if (readFully(in, payload) < payloadLen) {
                        break;
                    }
                    if (marker == 0xE1 && payloadLen > 6 && payload[0] == 'E' && payload[1] == 'x'
                            && payload[2] == 'i' && payload[3] == 'f' && payload[4] == 0 && payload[5] == 0) {
                        return java.util.Arrays.copyOfRange(payload, 6, payloadLen);
                    }
                }
                return null;
            }
            if ("WebP".equals(fileType)) {
                byte[] header = new byte[12];
                if (readFully(in, header) < 12) {
                    return null;
                }
                byte[] chunkHeader = new byte[8];
                while (readFully(in, chunkHeader) == 8) {
                    String type = new String(chunkHeader, 0, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
                    int length = readInt(4, chunkHeader, false);
                    if (length < 0) {
                        break;
                    }
                    if ("EXIF".equals(type)) {
                        byte[] data = new byte[length];
                        return readFully(in, data) < length ? null : data;
                    }
                    // Chunks are padded to an even length.
                    skip(in, length + (length & 1));
                }
            }
        }
        return null;
    }

    /**
     * Reads the text tags of the IFD at offset into tags (tag name to value), decoding ASCII
     * values as UTF-8 and UserComment and GPSProcessingMethod after their 8-byte charset code;
     * follows the EXIF and GPS sub-IFD pointers, two levels deep at most.
     */
    public static void parseIfd(byte[] tiff, int offset, boolean bigEndian, java.util.Map tags, int depth) {
        if (depth > 2 || offset < 0 || offset + 2 > tiff.length) {
            return;
        }
        int count = readUnsignedShort(offset, tiff, bigEndian);
        for (int i = 0; i < count; i++) {
            int entry = offset + 2 + i * 12;
            if (entry + 12 > tiff.length) {
                return;
            }
            int tag = readUnsignedShort(entry, tiff, bigEndian);
            int type = readUnsignedShort(entry + 2, tiff, bigEndian);
            int length = readInt(entry + 4, tiff, bigEndian);
            if (tag == 0x8769 || tag == 0x8825) {
                parseIfd(tiff, readInt(entry + 8, tiff, bigEndian), bigEndian, tags, depth + 1);
                continue;
            }
            String name = TEXT_TAGS.get(tag);
            if (name == null || (type != 2 && type != 7) || length <= 0) {
                continue;
            }
            // Values of up to four bytes sit in the entry itself; longer ones at the offset it holds.
            int start = length <= 4 ? entry + 8 : readInt(entry + 8, tiff, bigEndian);
            if (start < 0 || start + length > tiff.length) {
                continue;
            }
            int from = start;
            int end = start + length;
            if (tag == 0x9286 || tag == 0x001B) {
                from = Math.min(start + 8, end);
            }
            while (end > from && tiff[end - 1] == 0) {
                end--;
            }
            tags.put(name, new String(tiff, from, end - from, java.nio.charset.StandardCharsets.UTF_8).trim());
        }
    }

    /** The text tags of EXIF (TIFF, EXIF and GPS IFDs) by id, under ExifInterface's names. */
    private static final java.util.Map<Integer, String> TEXT_TAGS = new java.util.HashMap<>();

    static {
        TEXT_TAGS.put(0x010D, "DocumentName");
        TEXT_TAGS.put(0x010E, "ImageDescription");
        TEXT_TAGS.put(0x010F, "Make");
        TEXT_TAGS.put(0x0110, "Model");
        TEXT_TAGS.put(0x0131, "Software");
        TEXT_TAGS.put(0x0132, "DateTime");
        TEXT_TAGS.put(0x013B, "Artist");
        TEXT_TAGS.put(0x8298, "Copyright");
        TEXT_TAGS.put(0x9003, "DateTimeOriginal");
        TEXT_TAGS.put(0x9004, "DateTimeDigitized");
        TEXT_TAGS.put(0x9010, "OffsetTime");
        TEXT_TAGS.put(0x9011, "OffsetTimeOriginal");
        TEXT_TAGS.put(0x9012, "OffsetTimeDigitized");
        TEXT_TAGS.put(0x9286, "UserComment");
        TEXT_TAGS.put(0xA420, "ImageUniqueID");
        TEXT_TAGS.put(0xA430, "CameraOwnerName");
        TEXT_TAGS.put(0xA431, "BodySerialNumber");
        TEXT_TAGS.put(0xA433, "LensMake");
        TEXT_TAGS.put(0xA434, "LensModel");
        TEXT_TAGS.put(0xA435, "LensSerialNumber");
        TEXT_TAGS.put(0x001B, "GPSProcessingMethod");
        TEXT_TAGS.put(0x001D, "GPSDateStamp");
    }

    /** Up to count bytes from the start of the file. */
    private static byte[] readHead(String path, int count) throws IOException {
        try (InputStream in = new java.io.FileInputStream(path)) {
            byte[] head = new byte[count];
            int n = readFully(in, head);
            return n == count ? head : java.util.Arrays.copyOf(head, n);
        }
    }
}
