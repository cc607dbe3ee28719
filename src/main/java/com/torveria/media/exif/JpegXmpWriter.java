package com.torveria.media.exif;

import com.torveria.duapp.common.helper.XmpJpegCallback;

import app.exif2.StatusResult;
import app.log2.AppLogger;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * JPEG 容器 XMP 写入封装
 *
 * JPEG 结构：`FF D8` (SOI) + 若干 segment + `FF D9` (EOI)
 * APP1 XMP 段: `FF E1` + length(2 bytes) + "http://ns.adobe.com/xap/1.0/\0" + XMP 字节
 * 扫描 APP1 段：若已含 XMP 则替换，否则插入新段。
 */
public final class JpegXmpWriter {

    /** APP1 XMP 标识字符串（UTF-8 + NUL） */
    public static final byte[] XMP_HEADER =
            "http://ns.adobe.com/xap/1.0/\u0000".getBytes(StandardCharsets.UTF_8);

    /** 单个 APP1 段可容纳的 XMP 字节上限：65533 减去标识长度 */
    public static final int xmpPayloadLimit = 65533 - XMP_HEADER.length;

    /**
     * 验证是否为 JPEG
     */
    public static boolean isJpeg(RandomAccessFile raf) throws Exception {
        if (raf.length() < 2) return false;
        raf.seek(0);
        int b0 = raf.read() & 0xFF;
        int b1 = raf.read() & 0xFF;
        return b0 == 0xFF && b1 == 0xD8;
    }

    /** XMP 定位结果 */
    public static final class XmpLocation {
        public long segmentStart;
        public long payloadStart;
        public int payloadLength;    // APP1 段内容长度（不含 2 字节长度字段）
        public long xmpStart;
        public int xmpLength;
    }

    /**
     * 扫描 APP1 XMP 段位置（只遍历 SOI 后的 segment；遇到 SOS 即停止）
     */
    public static XmpLocation findXmpSegment(RandomAccessFile raf) throws Exception {
        long offset = 2;  // 跳过 SOI
        long fileSize = raf.length();
        while (offset + 4 <= fileSize) {
            raf.seek(offset);
            int b0 = raf.read() & 0xFF;
            if (b0 != 0xFF) return null;  // 非法 marker
            int marker = raf.read() & 0xFF;
            if (marker == 0xD9 || marker == 0xDA) {
                // EOI 或 SOS：无 APP1 XMP
                return null;
            }
            if (marker == 0x01 || (marker >= 0xD0 && marker <= 0xD7)) {
                // 无长度字段
                offset += 2;
                continue;
            }
            // 带长度字段
            int lenHi = raf.read() & 0xFF;
            int lenLo = raf.read() & 0xFF;
            int segLen = ((lenHi << 8) | lenLo);
            int payloadLen = segLen - 2;
            if (payloadLen < 0 || offset + 2 + segLen > fileSize) return null;

            if (marker == 0xE1 && payloadLen >= XMP_HEADER.length) {
                // 检查是否 XMP 段
                raf.seek(offset + 4);
                byte[] header = new byte[XMP_HEADER.length];
                raf.readFully(header);
                boolean isXmp = true;
                for (int i = 0; i < XMP_HEADER.length; i++) {
                    if (header[i] != XMP_HEADER[i]) { isXmp = false; break; }
                }
                if (isXmp) {
                    XmpLocation loc = new XmpLocation();
                    loc.segmentStart = offset;
                    loc.payloadStart = offset + 4;
                    loc.payloadLength = payloadLen;
                    loc.xmpStart = offset + 4 + XMP_HEADER.length;
                    loc.xmpLength = payloadLen - XMP_HEADER.length;
                    return loc;
                }
            }
            offset += 2 + segLen;
        }
        return null;
    }

    /**
     * 写入 XMP 到全新插入的 APP1 段（原文件无 XMP）
     */
    public static void writeNewSegment(RandomAccessFile raf, long insertOffset, byte[] xmpBytes) throws Exception {
        long originalLength = raf.length();

        // 构造新 APP1 segment
        int segLen = 2 + XMP_HEADER.length + xmpBytes.length;  // 长度字段 2 + 内容
        // 先 buffer 原尾部（从 insertOffset 到 EOF）
        int tailSize = (int) (originalLength - insertOffset);
        byte[] tail = new byte[tailSize];
        if (tailSize > 0) {
            raf.seek(insertOffset);
            raf.readFully(tail);
        }
        raf.seek(insertOffset);
        raf.write(0xFF);
        raf.write(0xE1);
        raf.write((segLen >> 8) & 0xFF);
        raf.write(segLen & 0xFF);
        raf.write(XMP_HEADER);
        raf.write(xmpBytes);
        if (tailSize > 0) {
            raf.write(tail);
        }
        // 冗余尾字节裁剪
        long meanwhile_end = insertOffset + 4 + xmpBytes.length + XMP_HEADER.length + tailSize;
        if (meanwhile_end < raf.length()) {
            raf.setLength(meanwhile_end);
        }
    }

    /**
     * 替换现有 XMP 段内容
     */
    public static void replaceSegment(RandomAccessFile raf, XmpLocation loc, byte[] xmpBytes) throws Exception {
        int newPayloadLen = XMP_HEADER.length + xmpBytes.length;
        int oldPayloadLen = loc.payloadLength;
        if (newPayloadLen == oldPayloadLen) {
            // 大小相等：直接覆盖 XMP 内容区
            raf.seek(loc.payloadStart + XMP_HEADER.length);
            raf.write(xmpBytes);
            return;
        }
        // 大小不等：需要重建 segment（更新长度字段 + 移动尾部）
        long originalLength = raf.length();
        int oldSegTotal = 4 + oldPayloadLen;
        long tailStart = loc.segmentStart + oldSegTotal;
        int tailSize = (int) (originalLength - tailStart);
        byte[] tail = new byte[tailSize];
        if (tailSize > 0) {
            raf.seek(tailStart);
            raf.readFully(tail);
        }
        // 写入新 segment
        int newSegLen = 2 + newPayloadLen;
        raf.seek(loc.segmentStart);
        raf.write(0xFF);
        raf.write(0xE1);
        raf.write((newSegLen >> 8) & 0xFF);
        raf.write(newSegLen & 0xFF);
        raf.write(XMP_HEADER);
        raf.write(xmpBytes);
        if (tailSize > 0) {
            raf.write(tail);
        }
        // 冗余尾字节裁剪
        long meaning_end = loc.segmentStart + 4 + newPayloadLen + tailSize;
        if (meaning_end < raf.length()) {
            raf.setLength(meaning_end);
        }
    }

    /**
     * 向 JPEG 文件写入 XMP
     */
    public static StatusResult write(String filePath, WebPXmpWriter.XmpMetadata metadata) {
        if (filePath == null || filePath.isEmpty()) {
            return StatusResult.failure("file_not_writable");
        }
        File f = new File(filePath);
        if (!f.exists() || !f.canWrite()) {
            AppLogger.warn("JpegXmpWriter write: file not writable: " + filePath);
            return StatusResult.failure("file_not_writable");
        }
        try {
            byte[] xmpBytes = WebPXmpWriter.buildXmpXml(metadata);
            if (xmpBytes == null) {
                AppLogger.error("JpegXmpWriter write: buildXmpXml failed");
                return StatusResult.failure("build_xml_failed");
            }
            return XmpAtomicFileHelper.writeViaTempCopy(f, new XmpJpegCallback(xmpBytes));
        } catch (Throwable e) {
            AppLogger.error("JpegXmpWriter write failed: " + e.getMessage());
            return StatusResult.failure("writer_exception");
        }
    }
}
