/*
 * Extracts C2PA provenance fields from PNG, JPEG and HEIC/HEIF files. It first pulls the raw JUMBF
 * bytes out of the container: the caBX chunk, the APP11 segments or a top-level jumb box.
 * parseJumbBoxes then walks those boxes and pairs each labelled description with its JSON or CBOR
 * content, and decodeCborItem and readCborArgument turn CBOR into JSON text. The CBOR helpers
 * share a one-element int array as a read cursor that every call advances. Selected claim and
 * action fields are copied into a flat JSONObject, which is empty when nothing is found.
 */
package app.exif;

import android.util.Base64;

import app.exif2.BinaryReader;
import app.log2.AppLogger;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExifC2paParser {
    public static Object primaryValue;
    public static Object secondaryValue;

    /**
     * Turns the low five bits of a CBOR initial byte into its argument. Values below 24 are the
     * argument itself, and 24 to 27 read the next 1, 2, 4 or 8 bytes and advance pos[0]. 31, the
     * indefinite-length marker, yields -1, and anything else or too few bytes before limit yields
     * 0 without advancing. Example: additional 25 followed by bytes 0x01 0x00 gives 256 and moves
     * pos[0] on by 2.
     */
    public static long readCborArgument(byte[] data, int[] pos, int additional, int limit) {
        if (additional < 24) return additional;
        if (additional == 24 && pos[0] < limit) return data[pos[0]++] & 0xFF;
        if (additional == 25 && pos[0] + 2 <= limit) {
            int v = ((data[pos[0]] & 0xFF) << 8) | (data[pos[0] + 1] & 0xFF);
            pos[0] += 2;
            return v;
        }
        if (additional == 26 && pos[0] + 4 <= limit) {
            long v = BinaryReader.readInt(pos[0], data) & 0xFFFFFFFFL;
            pos[0] += 4;
            return v;
        }
        if (additional == 27 && pos[0] + 8 <= limit) {
            long v = BinaryReader.readLong(pos[0], data);
            pos[0] += 8;
            return v;
        }
        if (additional == 31) return -1;
        return 0;
    }

    /**
     * Decodes the one CBOR item at pos[0] into JSON text and leaves pos[0] just past it, recursing
     * for arrays, maps and tags; it returns "null" once the cursor has reached limit.
     */
    public static String decodeCborItem(int[] pos, int limit, byte[] data) {
        if (pos[0] >= limit) return "null";
        byte initial = data[pos[0]++];
        // The top three bits give the major type and the low five bits the argument; for example,
        // 0x63 is major 3 (text) with a 3-byte length.
        int major = (initial & 0xFF) >> 5;
        int additional = initial & 0x1F;
        long val = readCborArgument(data, pos, additional, limit);

        switch (major) {
            case 0:
                return Long.toString(val);
            case 1:
                // CBOR stores a negative integer as -1 - n, so an argument of 9 becomes "-10".
                return Long.toString(-1 - val);
            case 2:
                // An indefinite byte string joins its chunks until the 0xFF break byte. Each
                // chunk's header is consumed even when its length is zero or runs past limit, in
                // which case its bytes are not copied. The joined bytes are emitted as unwrapped,
                // quoted Base64.
                if (val < 0) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    int cur;
                    while ((cur = pos[0]) < limit && (data[cur] & 0xFF) != 0xFF) {
                        byte initialChunk = data[pos[0]++];
                        long chunkLen = readCborArgument(data, pos, initialChunk & 0x1F, limit);
                        if (chunkLen > 0 && pos[0] + chunkLen <= limit) {
                            baos.write(data, pos[0], (int)chunkLen);
                            pos[0] += (int)chunkLen;
                        }
                    }
                    // cur is where the loop stopped; only when that is a break byte before limit
                    // is it consumed, so truncated data does not move the cursor past limit.
                    if (cur < limit) pos[0]++; // skip 0xFF
                    return "\"" + Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP) + "\"";
                } else {
                    // When the declared length runs past limit, an empty string is returned and
                    // the cursor stays right after the header.
                    if (pos[0] + val <= limit) {
                        String b64 = Base64.encodeToString(data, pos[0], (int)val, Base64.NO_WRAP);
                        pos[0] += (int)val;
                        return "\"" + b64 + "\"";
                    }
                    return "\"\"";
                }
            case 3:
                if (val < 0) {
                    StringBuilder sb = new StringBuilder();
                    int cur;
                    while ((cur = pos[0]) < limit && (data[cur] & 0xFF) != 0xFF) {
                        byte initialChunk = data[pos[0]++];
                        long chunkLen = readCborArgument(data, pos, initialChunk & 0x1F, limit);
                        if (chunkLen > 0 && pos[0] + chunkLen <= limit) {
                            sb.append(new String(data, pos[0], (int)chunkLen, StandardCharsets.UTF_8));
                            pos[0] += (int)chunkLen;
                        }
                    }
                    if (cur < limit) pos[0]++; // skip 0xFF
                    // Backslashes are escaped before quotes; in the other order, the backslashes
                    // added for quotes would be doubled again.
                    String s = sb.toString().replace("\\", "\\\\").replace("\"", "\\\"");
                    return "\"" + s + "\"";
                } else {
                    if (pos[0] + val <= limit) {
                        String s = new String(data, pos[0], (int)val, StandardCharsets.UTF_8);
                        pos[0] += (int)val;
                        s = s.replace("\\", "\\\\").replace("\"", "\\\"");
                        return "\"" + s + "\"";
                    }
                    return "\"\"";
                }
            case 4:
                // Elements are joined with commas; the definite-length loop also stops at limit,
                // so truncated data yields a shorter array instead of an error.
                StringBuilder sb = new StringBuilder("[");
                boolean first = true;
                if (val < 0) {
                    int cur;
                    while ((cur = pos[0]) < limit && (data[cur] & 0xFF) != 0xFF) {
                        if (!first) sb.append(",");
                        first = false;
                        sb.append(decodeCborItem(pos, limit, data));
                    }
                    if (cur < limit) pos[0]++; // skip 0xFF
                } else {
                    for (long i = 0; i < val && pos[0] < limit; i++) {
                        if (i > 0) sb.append(",");
                        sb.append(decodeCborItem(pos, limit, data));
                    }
                }
                sb.append("]");
                return sb.toString();
            case 5:
                // Each entry decodes a key item and then a value item in sequence, joined by a
                // colon, with entries separated by commas.
                StringBuilder sbMap = new StringBuilder("{");
                boolean firstMap = true;
                if (val < 0) {
                    int cur;
                    while ((cur = pos[0]) < limit && (data[cur] & 0xFF) != 0xFF) {
                        if (!firstMap) sbMap.append(",");
                        firstMap = false;
                        sbMap.append(decodeCborItem(pos, limit, data))
                             .append(":")
                             .append(decodeCborItem(pos, limit, data));
                    }
                    if (cur < limit) pos[0]++; // skip 0xFF
                } else {
                    for (long i = 0; i < val && pos[0] < limit; i++) {
                        if (i > 0) sbMap.append(",");
                        sbMap.append(decodeCborItem(pos, limit, data))
                             .append(":")
                             .append(decodeCborItem(pos, limit, data));
                    }
                }
                sbMap.append("}");
                return sbMap.toString();
            // The tag number held in val is dropped and only the tagged item is returned.
            case 6: return decodeCborItem(pos, limit, data);
            case 7:
                // Covers simple values and floats. Half, single and double floats (25, 26, 27)
                // come out as "0", after readCborArgument has already consumed their 2, 4 or 8
                // bytes, and any other simple value becomes "null".
                switch (additional) {
                    case 20: return "false";
                    case 21: return "true";
                    case 25: return "0";
                    case 26: return "0";
                    case 27: return "0";
                    default: return "null";
                }
            default: return "null";
        }
    }

    /**
     * formatName must be exactly "PNG", "JPEG" or "HEIC/HEIF"; any other value, or a file with no
     * provenance data, returns an empty JSONObject. Read errors are caught per format and never
     * thrown.
     */
    public static JSONObject extractC2paMetadata(String filePath, String formatName) {
        byte[] c2paData = null;

        if ("PNG".equals(formatName)) {
            FileInputStream is = null;
            try {
                is = new FileInputStream(filePath);
                byte[] sig = new byte[8];
                // Checks the 8-byte PNG signature, then walks chunks laid out as length, type,
                // data and 4-byte CRC.
                if (BinaryReader.readFully(is, sig) == 8 && BinaryReader.isPngSignature(sig)) {
                    while (true) {
                        byte[] lenBytes = new byte[4];
                        if (BinaryReader.readFully(is, lenBytes) != 4) break;
                        int chunkLen = BinaryReader.toInt(lenBytes);
                        byte[] typeBytes = new byte[4];
                        if (BinaryReader.readFully(is, typeBytes) != 4) break;
                        String cType = new String(typeBytes, StandardCharsets.US_ASCII);
                        // The first caBX chunk with a positive length is read whole and ends the
                        // scan; its CRC is never read.
                        if ("caBX".equals(cType) && chunkLen > 0) {
                            // Refuses to allocate a declared length larger than what is left in
                            // the file, which leaves no data extracted.
                            if (chunkLen > remainingBytes(is)) break;
                            c2paData = new byte[chunkLen];
                            BinaryReader.readFully(is, c2paData);
                            break;
                        }
                        // Skips the chunk data and then its CRC; the walk ends at IEND or at a
                        // short read of the next length or type.
                        BinaryReader.skip(is, chunkLen);
                        BinaryReader.skip(is, 4);
                        if ("IEND".equals(cType)) break;
                    }
                }
            } catch (Exception e) {
                // a partly read chunk is discarded
                c2paData = null;
            } finally {
                if (is != null) try { is.close(); } catch (IOException e) {}
            }
        } else if ("JPEG".equals(formatName)) {
            // A TreeMap keyed by sequence number joins segments in ascending order whatever their
            // order in the file; a repeated sequence number keeps the later segment.
            TreeMap<Integer, byte[]> segments = new TreeMap<>();
            FileInputStream is = null;
            try {
                is = new FileInputStream(filePath);
                byte[] m = new byte[2];
                if (BinaryReader.readFully(is, m) == 2) {
                    // The file must start with the SOI marker 0xFFD8.
                    if ((m[0] & 0xFF) == 0xFF && (m[1] & 0xFF) == 0xD8) {
                        int jumdId = -1;
                        while (BinaryReader.readFully(is, m) == 2 && (m[0] & 0xFF) == 0xFF) {
                            int marker = m[1] & 0xFF;
                            // Stops at EOI or at the start of scan, because entropy-coded data
                            // follows SOS; only segments before the first scan are examined.
                            if (marker == 0xD9 || marker == 0xDA) break;
                            // TEM and RST markers carry no length field, so the loop reads the
                            // next marker straight away.
                            if (marker == 0x01 || (marker >= 0xD0 && marker <= 0xD7)) continue;
                            
                            if (BinaryReader.readFully(is, m) != 2) break;
                            // The big-endian length counts its own two bytes, so 0x0010 leaves 14
                            // bytes of segment data.
                            int segLen = ((m[0] & 0xFF) << 8) | (m[1] & 0xFF);
                            segLen -= 2;
                            if (segLen < 0) break;

                            // Only APP11 segments with at least 6 bytes are examined; up to 8
                            // header bytes are read first, to find the optional "JP" prefix.
                            if (marker == 0xEB && segLen >= 6) {
                                byte[] segHead = new byte[Math.min(8, segLen)];
                                if (BinaryReader.readFully(is, segHead) != segHead.length) {
                                    BinaryReader.skip(is, segLen - segHead.length);
                                    continue;
                                }
                                int offset = 0;
                                // An optional "JP" prefix shifts the fields by 2. Next comes a
                                // 2-byte value stored in Z_jumb, which groups segments, and then a
                                // 4-byte value, which orders them.
                                if (segHead.length >= 2 && (segHead[0] & 0xFF) == 'J' && (segHead[1] & 0xFF) == 'P') offset = 2;
                                // For example, a 6-byte segment that starts with "JP" needs 8
                                // header bytes, so its remaining bytes are skipped.
                                if (segHead.length < offset + 6) {
                                    BinaryReader.skip(is, segLen - segHead.length);
                                    continue;
                                }
                                
                                int Z_jumb = ((segHead[offset] & 0xFF) << 8) | (segHead[offset+1] & 0xFF);
                                int seq = ((segHead[offset+2] & 0xFF) << 24) | ((segHead[offset+3] & 0xFF) << 16) | ((segHead[offset+4] & 0xFF) << 8) | (segHead[offset+5] & 0xFF);
                                // Example: segLen 100 without "JP" gives headerSize 6 and
                                // payloadLen 94. The 2 payload bytes already held in segHead are
                                // copied first, and the other 92 are read from the stream.
                                int headerSize = offset + 6;
                                int payloadLen = segLen - headerSize;
                                byte[] segData = new byte[payloadLen];
                                int toCopy = segHead.length - headerSize;
                                if (toCopy > 0) System.arraycopy(segHead, headerSize, segData, 0, toCopy);
                                int remaining = payloadLen - toCopy;
                                if (remaining > 0) {
                                    byte[] rest = new byte[remaining];
                                    BinaryReader.readFully(is, rest);
                                    System.arraycopy(rest, 0, segData, toCopy, remaining);
                                }
                                
                                // The first APP11 segment fixes the group; later segments with a
                                // different Z_jumb value are read but discarded.
                                if (jumdId == -1) jumdId = Z_jumb;
                                if (Z_jumb == jumdId) {
                                    segments.put(seq, segData);
                                }
                            } else {
                                BinaryReader.skip(is, segLen);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            } finally {
                if (is != null) try { is.close(); } catch (IOException e) {}
            }
            if (!segments.isEmpty()) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                boolean firstChunk = true;
                for (byte[] chunkData : segments.values()) {
                    // The first payload is kept whole, since it starts with the superbox header.
                    // Each later one drops its repeated box header: 16 bytes when its first four
                    // bytes read as 1 (64-bit size), otherwise 8. A 500-byte continuation starting
                    // with 1 therefore adds 484 bytes.
                    int skip = firstChunk ? 0 : (chunkData.length >= 16 && BinaryReader.readInt(0, chunkData) == 1 ? 16 : 8);
                    firstChunk = false;
                    if (chunkData.length > skip) baos.write(chunkData, skip, chunkData.length - skip);
                }
                if (baos.size() > 0) c2paData = baos.toByteArray();
            }
        } else if ("HEIC/HEIF".equals(formatName)) {
            FileInputStream is = null;
            try {
                is = new FileInputStream(filePath);
                byte[] headerBuf = new byte[8];
                while (BinaryReader.readFully(is, headerBuf) == 8) {
                    // Walks top-level ISO BMFF boxes, each starting with a 32-bit size and a
                    // four-character type.
                    long size32 = BinaryReader.readInt(0, headerBuf) & 0xFFFFFFFFL;
                    String boxType = new String(headerBuf, 4, 4, StandardCharsets.US_ASCII);
                    long actualBoxSize;
                    byte[] extHdr = null;
                    int headerConsumed = 8;
                    // Size 1 means a 64-bit size follows, and both header parts (16 bytes) are
                    // subtracted. Size 0 means the box runs to the end of the file. Otherwise 8 is
                    // subtracted, so size 24 leaves 16 payload bytes, and a size below 8 gives a
                    // negative value handled like the size-0 case.
                    if (size32 == 1) {
                        extHdr = new byte[8];
                        if (BinaryReader.readFully(is, extHdr) != 8) break;
                        actualBoxSize = BinaryReader.readLong(0, extHdr) - 16;
                        headerConsumed = 16;
                    } else if (size32 == 0) {
                        actualBoxSize = -1;
                    } else {
                        actualBoxSize = size32 - 8;
                    }
                    // Only top-level jumb boxes are found; any box of another type is skipped
                    // whole, together with whatever it contains.
                    if ("jumb".equals(boxType)) {
                        if (actualBoxSize < 0) {
                            // With no usable size, the 8-byte header and the rest of the file are
                            // taken, and kept only if anything follows the header.
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            baos.write(headerBuf);
                            byte[] ch = new byte[4096];
                            int rl;
                            while ((rl = is.read(ch)) != -1) baos.write(ch, 0, rl);
                            byte[] bytes = baos.toByteArray();
                            if (bytes.length > 8) c2paData = bytes;
                            break;
                        } else {
                            // The payload must be positive, fit in an int and not exceed what is
                            // left in the file. The header is kept in front of it so
                            // parseJumbBoxes sees a complete jumb box; otherwise the scan stops
                            // with nothing extracted.
                            if (actualBoxSize > 0 && actualBoxSize <= Integer.MAX_VALUE && actualBoxSize <= remainingBytes(is)) {
                                byte[] payload = new byte[(int)actualBoxSize];
                                BinaryReader.readFully(is, payload);
                                byte[] out = new byte[headerConsumed + payload.length];
                                System.arraycopy(headerBuf, 0, out, 0, 8);
                                if (extHdr != null) System.arraycopy(extHdr, 0, out, 8, 8);
                                System.arraycopy(payload, 0, out, headerConsumed, payload.length);
                                c2paData = out;
                                break;
                            } else {
                                break;
                            }
                        }
                    } else {
                        // A non-jumb box with no known end leaves nothing after it that can be
                        // located.
                        if (actualBoxSize < 0) break;
                        if (actualBoxSize > 0) BinaryReader.skip(is, actualBoxSize);
                    }
                }
            } catch (Exception e) {
            } finally {
                if (is != null) try { is.close(); } catch (IOException e) {}
            }
        }

        if (c2paData == null || c2paData.length == 0) return new JSONObject();

        // Each entry is a description label paired with its JSON text.
        ArrayList<String[]> boxes = parseJumbBoxes(c2paData, 0, c2paData.length);
        JSONObject out = new JSONObject();
        try {
            for (String[] box : boxes) {
                String desc = box[0];
                String content = box[1];
                if (desc == null || content == null) continue;
                
                // Claim boxes are matched by a label containing c2pa.claim but not thumbnail.
                // claim_generator_info may be an array, where the first element's name is used, or
                // a single object; its raw JSON text is stored as well.
                if (desc.contains("c2pa.claim") && !desc.contains("thumbnail")) {
                    // Content that is not a JSON object throws a JSONException, which ends the
                    // whole loop; fields already put stay in the result.
                    JSONObject json = new JSONObject(content);
                    if (json.has("claim_generator_info")) {
                        JSONArray arr = json.optJSONArray("claim_generator_info");
                        JSONObject objObj = json.optJSONObject("claim_generator_info");
                        String name = null;
                        if (arr != null && arr.length() > 0) {
                            JSONObject obj = arr.optJSONObject(0);
                            if (obj != null) name = obj.optString("name", null);
                        } else if (objObj != null) {
                            name = objObj.optString("name", null);
                        }
                        if (name != null) out.put("claimGeneratorName", name);
                        out.put("claim_generator_info", json.get("claim_generator_info").toString());
                    }
                    if (json.has("dc:title")) out.put("dc:title", json.getString("dc:title"));
                    if (json.has("dc:format")) out.put("dc:format", json.getString("dc:format"));
                }
                // This check is independent of the claim check, so a label containing both matches
                // both. Within a box, the first action with digitalSourceType wins, but a later
                // actions box overwrites the earlier value.
                if (desc.contains("c2pa.actions")) {
                    JSONObject aJson = new JSONObject(content);
                    JSONArray actions = aJson.optJSONArray("actions");
                    if (actions != null) {
                        for (int i = 0; i < actions.length(); i++) {
                            JSONObject action = actions.optJSONObject(i);
                            if (action != null && action.has("digitalSourceType")) {
                                out.put("digitalSourceType", action.getString("digitalSourceType"));
                                break;
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            AppLogger.tag("ExifC2paParser").error("extractAllC2paFields error: "+e.getMessage());
        }
        return out;
    }

    /**
     * The channel position tracks bytes already read through the stream, so size minus position is
     * what is still unread.
     */
    private static long remainingBytes(FileInputStream is) throws IOException {
        return is.getChannel().size() - is.getChannel().position();
    }

    /**
     * Walks the boxes in data between offset and limit. For each jumb superbox it adds one
     * description/content pair when both were found among its direct children. Nested jumb boxes
     * are parsed recursively, and their pairs are added before the parent's own. Boxes of other
     * types at this level are stepped over.
     */
    public static ArrayList<String[]> parseJumbBoxes(byte[] data, int offset, int limit) {
        ArrayList<String[]> out = new ArrayList<>();
        int pos = offset;
        while (pos + 8 <= limit) {
            long boxLenLong = BinaryReader.readInt(pos, data) & 0xFFFFFFFFL;
            String type = new String(data, pos + 4, 4, StandardCharsets.US_ASCII);
            
            int boxStart = pos;
            int headerSize = 8;
            int boxEnd;
            
            // Size 0 extends to limit and ends the walk after this box. Size 1 reads a 64-bit size
            // clamped to limit. Example: size 0x20 at pos 0 with limit 100 gives boxEnd 32, so the
            // next box starts at 32.
            if (boxLenLong == 0) {
                boxEnd = limit;
            } else if (boxLenLong == 1) {
                if (pos + 16 > limit) return out;
                headerSize = 16;
                boxEnd = (int) Math.min(pos + BinaryReader.readLong(pos + 8, data), limit);
                if (boxEnd <= pos) return out;
            } else {
                // A box that runs past limit ends the walk, and the pairs collected so far are
                // returned.
                if (pos + boxLenLong > limit || boxLenLong < 0) return out;
                boxEnd = (int) (pos + boxLenLong);
            }
            
            if ("jumb".equals(type)) {
                String description = null;
                String content = null;
                
                int childPos = boxStart + headerSize;
                // Children follow the same size rules, but a malformed child ends only this
                // superbox's child loop; the walk then continues with the next box.
                while (childPos + 8 <= boxEnd) {
                    long childLenLong = BinaryReader.readInt(childPos, data) & 0xFFFFFFFFL;
                    String childType = new String(data, childPos + 4, 4, StandardCharsets.US_ASCII);
                    
                    int childStart = childPos;
                    int childHeaderSize = 8;
                    int childEnd;
                    
                    if (childLenLong == 0) {
                        childEnd = boxEnd;
                    } else if (childLenLong == 1) {
                        if (childPos + 16 > boxEnd) break;
                        childHeaderSize = 16;
                        childEnd = (int) Math.min(childPos + BinaryReader.readLong(childPos + 8, data), boxEnd);
                        if (childEnd <= childPos) break;
                    } else {
                        if (childPos + childLenLong > boxEnd || childLenLong < 0) break;
                        childEnd = (int) (childPos + childLenLong);
                    }
                    
                    if ("jumd".equals(childType)) {
                        // a description box without a readable label clears the earlier one
                        description = null;
                        // A jumd box holds a 16-byte type identifier and then a toggles byte. When
                        // the toggle bit with value 2 is set, a null-terminated UTF-8 label
                        // follows; with no terminator before childEnd, the description stays null.
                        int p = childStart + childHeaderSize + 17; // 16 guid + 1 toggle
                        if (p <= childEnd && (data[childStart + childHeaderSize + 16] & 2) != 0) {
                            int nullIdx = -1;
                            for (int i = p; i < childEnd; i++) {
                                if (data[i] == 0) { nullIdx = i; break; }
                            }
                            if (nullIdx >= p) description = new String(data, p, nullIdx - p, StandardCharsets.UTF_8);
                        }
                    } else if ("json".equals(childType)) {
                        // The whole payload of a json box is taken as UTF-8 text, without checking
                        // that it parses.
                        content = new String(data, childStart + childHeaderSize, childEnd - (childStart + childHeaderSize), StandardCharsets.UTF_8);
                    } else if ("cbor".equals(childType)) {
                        try {
                            // Only the first CBOR item in the payload is decoded, bounded by
                            // childEnd; nesting deep enough to overflow the stack discards the
                            // content.
                            content = decodeCborItem(new int[]{childStart + childHeaderSize}, childEnd, data);
                        } catch (StackOverflowError e) {
                            content = null;
                        }
                    } else if ("jumb".equals(childType)) {
                        // A nested superbox is parsed over its own byte range and contributes its
                        // own pairs, not this box's description or content.
                        out.addAll(parseJumbBoxes(data, childStart, childEnd));
                    }
                    
                    // A size-0 child consumes the rest of the superbox, so the loop stops.
                    if (childLenLong == 0) break;
                    childPos = childEnd;
                }
                
                // A later json or cbor child overwrites earlier content; a superbox with only a
                // label or only content adds nothing.
                if (description != null && content != null) out.add(new String[]{description, content});
            }
            
            if (boxLenLong == 0) break;
            pos = boxEnd;
        }
        return out;
    }
}
