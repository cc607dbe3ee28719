/*
 * Searches box-structured data for an embedded XML payload, either in a byte array or by streaming
 * a file's top-level boxes. readXmlFromFile reads each top-level header and hands the payload
 * length to readBoxPayload, which either buffers the payload or skips it. Buffered payloads of
 * descendable boxes go to findXmlInBoxes, which walks sibling boxes and recurses into their
 * children. Both paths stop at the first "xml " box, or "uuid" box whose first 16 payload bytes
 * pass matchesXmpUuid, whose text readXmlText accepts. isBoxToParse and isContainerBox decide
 * which boxes are descended into and where their children start.
 */
package app.exif2;

import com.torveria.media.exif.WebPXmpWriter;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 解析文件的 Box 结构并查找其中的 XML 数据
 */
public final class BoxParser {

    /** uuid Box 中 XML 数据对应的 UUID 值 */
    public static final byte[] EMPTY = {};

    /** 需要跳过的Box类型： mdat(媒体数据), free(空闲空间), skip(跳过区域), wide(64位占位符), idat(数据) */
    public static final String[] SKIPPED_BOX_TYPES = { "mdat", "free", "skip", "wide", "idat" };

    /**
     * 检查数据是否匹配 XMP UUID
     * 
     * @param offset 起始偏移
     * @param data   数据缓冲区
     * @return 是否匹配
     */
    public static boolean matchesXmpUuid(int offset, byte[] data) {
        // At least 16 bytes, the length of a UUID, must remain from offset, so a short buffer
        // yields false rather than an out-of-range read; the 16 bytes are then compared in order
        // with EMPTY.
        if (data.length - offset < 16) {
            return false;
        }

        for (int i = 0; i < 16; i++) {
            if (data[offset + i] != EMPTY[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查Box类型是否需要递归解析
     * 
     * @param type Box类型
     * @return true表示需要递归解析
     */
    public static boolean isBoxToParse(String type) {
        // Payload boxes are never descended into, and neither are the SKIPPED_BOX_TYPES; every
        // other type returns true. In findXmlInBoxes, a "uuid" box too short for a UUID reaches
        // this check and is stepped over.
        if ("xml ".equals(type) || "uuid".equals(type)) {
            return false;
        }

        // 检查是否在需要跳过的列表中
        for (String skippedType : SKIPPED_BOX_TYPES) {
            if (skippedType.equals(type)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查是否是容器Box类型 容器Box包含其他Box
     * 
     * @param type Box类型
     * @return true表示是容器Box
     */
    public static boolean isContainerBox(String type) {
        // For these types, callers start child parsing 4 bytes after the header; any other type is
        // scanned from right after its header.
        return "meta".equals(type) ||
                "moov".equals(type) ||
                "trak".equals(type) ||
                "mdia".equals(type) ||
                "minf".equals(type) ||
                "".equals(type) ||
                "edts".equals(type) ||
                "".equals(type) ||
                "iprp".equals(type) ||
                "ipco".equals(type) ||
                "iinf".equals(type) ||
                "moof".equals(type) ||
                "traf".equals(type) ||
                "mfra".equals(type) ||
                "meco".equals(type) ||
                "mere".equals(type) ||
                "dinf".equals(type) ||
                "sinf".equals(type) ||
                "schi".equals(type);
    }

    /**
     * 在内存缓冲区中查找XMP数据
     * 
     * @param data  包含Box数据的字节数组
     * @param start 开始位置
     * @param end   结束位置
     * @return 找到的XML字符串，未找到返回null
     */
    public static String findXmlInBoxes(byte[] data, int start, int end) {
        // Walks siblings between start and end and turns each box's size into the absolute offset
        // where that box ends, so pos can jump straight to the next sibling; returns the first
        // accepted XML found depth-first, or null.
        int pos = start;

        while (pos + 8 <= end) {
            // 读取Box大小（32位无符号整数）
            long boxSizeLong = BinaryReader.readInt(pos, data) & 0xFFFFFFFFL;
            // From here on, size is rewritten into the box's end offset. Example: a box at pos 100
            // with size field 24 ends at 124, its content starts at 108, and the next sibling is
            // read at 124.
            int size = (int) boxSizeLong;

            // 读取Box类型（4字节）
            String type = new String(data, pos + 4, 4, StandardCharsets.US_ASCII);

            int headerSize;
            // A size field of 1 means a 64-bit size follows the type and the header is 16 bytes
            // long; a size field of 0 means the box runs to end.
            if (size == 1) {
                // 64位扩展大小
                if (pos + 16 > end) {
                    return null;
                }
                size = (int) (pos + BinaryReader.readLong(pos + 8, data));
                headerSize = 16;
            } else {
                if (size == 0) {
                    // Box延伸到数据末尾
                    size = end;
                } else {
                    // Sizes 2 to 7 are smaller than the 8-byte header itself, so the scan gives
                    // up.
                    if (size < 8) {
                        return null;
                    }
                    size += pos;
                }
                headerSize = 8;
            }

            // 验证Box有效性
            if (size > end || size <= pos) {
                // Rejects a box that runs past the range, and one whose end is not after pos,
                // which would otherwise keep pos from advancing and loop forever.
                break;
            }

            int contentStart = pos + headerSize;

            // xml类型
            if ("xml ".equals(type)) {
                String xmlContent = readXmlText(data, contentStart, size);
                if (xmlContent != null) {
                    return xmlContent;
                }
            }
            // uuid类型
            else if ("uuid".equals(type) && size - contentStart >= 16) {
                // 检查是否是XMP UUID
                if (matchesXmpUuid(contentStart, data)) {
                    contentStart += 16; // 跳过16字节的UUID

                    String xmlContent = readXmlText(data, contentStart, size);
                    if (xmlContent != null) {
                        return xmlContent;
                    }
                }
            }
            // 检查是否需要递归解析其他类型的Box
            else if (isBoxToParse(type)) {
                int parseStart = contentStart;

                // 容器Box需要跳过额外的4字节
                if (isContainerBox(type)) {
                    // The 4 bytes after a container's header are not parsed as a child box.
                    parseStart += 4;
                }

                // 递归查找子Box
                if (parseStart < size) {
                    // The recursion is bounded by this box's end, so children cannot spill into
                    // the next sibling; a miss continues with the remaining siblings.
                    String xmlContent = findXmlInBoxes(data, parseStart, size);
                    if (xmlContent != null) {
                        return xmlContent;
                    }
                }
            }
            // 移动到下一个Box
            pos = size;
        }
        return null;
    }

    /**
     * 从内存数据中读取XML文本并验证格式
     * 
     * @param data  数据缓冲区
     * @param start 开始位置
     * @param end   结束位置
     * @return 有效的XML字符串；无效则返回null
     */
    public static String readXmlText(byte[] data, int start, int end) {
        if (start >= end) {
            return null;
        }

        // 转换为字符串并去除首尾空白
        String content = new String(data, start, end - start, StandardCharsets.UTF_8);
        content = content.trim();

        if (content.isEmpty()) {
            return null;
        }
        // Only whether WebPXmpWriter.extractMetadataJson gives a non-null value matters: the
        // extracted value is discarded and the whole trimmed text is returned.
        String extractedValue = WebPXmpWriter.extractMetadataJson(content);
        return (extractedValue != null) ? content : null;
    }

    /**
     * 从文件的 Box 结构中读取 XML 数据，顶层Box逐个读取，必要时递归解析其子Box
     * 
     * @param filePath 文件路径
     * @return XMP字符串，未找到返回null
     */
    public static String readXmlFromFile(String filePath) throws IOException {
        // 使用 FileInputStream 读取文件
        FileInputStream fis = null;
        // Streams top-level headers so that large payloads are skipped instead of loaded; returns
        // null at end of file or on an unusable header.
        try {
            fis = new FileInputStream(filePath);
            byte[] boxHeader = new byte[8];

            // 循环读取所有顶层Box
            while (true) {
                // 读取Box头部（8字节）
                int bytesRead = BinaryReader.readFully(fis, boxHeader);
                if (bytesRead != 8) {
                    // 无法读取完整的Box头部
                    break;
                }

                // 解释Box大小（无符号32位）
                long sizeLong = BinaryReader.readInt(0, boxHeader) & 0xFFFFFFFFL;
                // A size field of 1 means the real size follows as 64 bits, and the content size
                // then excludes the 16-byte extended header, so an extended size of 4096 leaves
                // 4080.
                boolean hasExtendedSize = (sizeLong == 1);

                // 读取Box类型（4字节）
                String bType = new String(boxHeader, 4, 4, StandardCharsets.US_ASCII);

                // 计算Box内容大小
                long boxContentSize;
                // 处理扩展大小
                if (hasExtendedSize) {
                    byte[] longSize = new byte[8];
                    bytesRead = BinaryReader.readFully(fis, longSize);
                    if (bytesRead != 8) {
                        // 无法读取完整的扩展大小
                        break;
                    }
                    // 扩展头部共16字节
                    boxContentSize = BinaryReader.readLong(0, longSize) - 16;
                } else if (sizeLong == 0x00000000L) {
                    boxContentSize = -1;
                } else {
                    // 标准头部8字节
                    boxContentSize = sizeLong - 8;
                }

                // A negative content size ends the scan; it comes from size field 0, size field 2
                // to 7, or an extended size under 16. A size too big for an int is skipped
                // instead, since readBoxPayload takes an int. Example: size field 20 passes 12
                // content bytes on.
                if (boxContentSize < 0 || boxContentSize > Integer.MAX_VALUE) {
                    if (boxContentSize < 0) {
                        break;
                    }
                    BinaryReader.skipFully(fis, boxContentSize);
                    continue;
                }

                // Every branch of readBoxPayload asks to read or skip payloadLen bytes, which
                // leaves the stream at the next top-level header.
                String xmpContent = readBoxPayload(fis, bType, (int) boxContentSize);
                if (xmpContent != null) {
                    return xmpContent;
                }
            }
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    /**
     * 从指定大小的 Box 载荷中提取特定的 XMP/XML 字符串数据
     * 
     * @param fis        读取源 FileInputStream
     * @param boxType    Box 的四字符标识 (FourCC)
     * @param payloadLen Box 的载荷长度
     * @return 提取到的 XML 字符串，未发现则返回 null
     * @throws IOException 文件 IO 异常
     */
    public static String readBoxPayload(
            FileInputStream fis,
            String boxType,
            int payloadLen) throws IOException {

        if ("xml ".equals(boxType)) {
            // XML payloads are buffered only up to 16777216 bytes (16 MiB); empty or larger ones
            // are skipped so the stream stays aligned.
            if (payloadLen <= 0 || payloadLen > 16777216) {
                // Box过大或无效，跳过
                BinaryReader.skipFully(fis, payloadLen);
                return null;
            }

            byte[] xmlData = new byte[payloadLen];
            BinaryReader.readFully(fis, xmlData);
            return readXmlText(xmlData, 0, payloadLen);
        }

        if ("uuid".equals(boxType)) {
            if (payloadLen < 16) {
                BinaryReader.skipFully(fis, payloadLen);
                return null;
            }

            // The whole payload is read before the UUID check, so a non-matching box is still
            // consumed.
            byte[] uuidData = new byte[payloadLen];
            BinaryReader.readFully(fis, uuidData);
            if (matchesXmpUuid(0, uuidData)) {
                return readXmlText(uuidData, 16, payloadLen);
            }
            return null;
        }

        // Descendable boxes are buffered under the same 16 MiB limit and scanned in memory, with
        // offsets relative to this buffer; larger or empty ones fall through to the skip below.
        if (isBoxToParse(boxType) && payloadLen > 0 && payloadLen <= 16777216) {
            byte[] containerBuf = new byte[payloadLen];
            BinaryReader.readFully(fis, containerBuf);
            int parseStart = 0;
            // 容器Box需要跳过额外的4字节
            if (isContainerBox(boxType)) {
                parseStart += 4;
            }
            // 递归查找子Box
            if (parseStart < payloadLen) {
                return findXmlInBoxes(containerBuf, parseStart, (int) payloadLen);
            }
            return null;
        }

        // 跳过其余Box或无效Box
        BinaryReader.skipFully(fis, payloadLen);

        return null;
    }

}
