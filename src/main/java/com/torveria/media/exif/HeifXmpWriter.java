/*
 * Locates and writes XMP metadata in HEIF files. write() checks the path, confirms the file is
 * HEIC/HEIF via BinaryReader.detectFileType and builds the XMP bytes with
 * WebPXmpWriter.buildXmpXml. It then wraps those bytes in a top-level `xml ` box and passes the
 * box to XmpAtomicFileHelper.writeViaTempCopy through a DepositApplyCallback. findXmpBox walks
 * sibling top-level ISOBMFF boxes, reading size fields with readBigEndianInt. It returns the byte
 * range of the first `xml ` box, or of the first `uuid` box whose first 16 payload bytes equal
 * XMP_UUID.
 */
package com.torveria.media.exif;

import com.torveria.duapp.modules.depositv2.module.apply.DepositApplyCallback;

import app.exif2.BinaryReader;
import app.exif2.StatusResult;
import app.log2.AppLogger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * HEIF 容器 XMP 写入封装
 *
 * 以顶层 ISOBMFF `xml ` box 承载 XMP 数据包。
 */
public final class HeifXmpWriter {

    /**
     * XMP uuid box 的 UUID。
     */
    public static final byte[] XMP_UUID = {
        (byte) 0xBE, (byte) 0x7A, (byte) 0xCF, (byte) 0xCB,
        (byte) 0x97, (byte) 0xA9, (byte) 0x42, (byte) 0xE8,
        (byte) 0x9C, (byte) 0x71, (byte) 0x99, (byte) 0x94,
        (byte) 0x91, (byte) 0x8E, (byte) 0x3A, (byte) 0xF9
    };

    /**
     * 扫描顶层 box，定位现有 `xml ` 或 XMP `uuid` box
     *
     * @return int[2]：[起始偏移, 结束偏移]；若未找到返回 null
     */
    public static int[] findXmpBox(RandomAccessFile raf) throws IOException {
        long fileSize = raf.length();
        long pos = 0;

        // Each pass needs a full 8-byte header (4-byte size, 4-byte type); any malformed header
        // ends the scan with null rather than an exception.
        while (pos + 8 <= fileSize) {
            raf.seek(pos);
            // 读 Box header
            long boxSize = readBigEndianInt(raf) & 0xFFFFFFFFL;
            byte[] typeBytes = new byte[4];
            raf.readFully(typeBytes);
            String boxType = new String(typeBytes, StandardCharsets.US_ASCII);

            long headerSize = 8;
            // A 32-bit size of 1 means a 64-bit size follows the type, which makes the header 16
            // bytes; for example, a high word of 0 and a low word of 0x20 give a 32-byte box.
            if (boxSize == 1) {
                // Extended box size
                if (pos + 16 > fileSize) break;
                boxSize = (long) readBigEndianInt(raf) << 32;
                boxSize |= (readBigEndianInt(raf) & 0xFFFFFFFFL);
                headerSize = 16;
            }
            // A size below the header length (0 included) or a box reaching past EOF stops the
            // walk, so a truncated or corrupt file yields null.
            if (boxSize < headerSize) break;
            long box_end = pos + boxSize;
            if (box_end > fileSize) break;
            if (box_end <= pos) break;

            long payloadStart = pos + headerSize;
            if ("xml ".equals(boxType)) {
                // The range spans the whole box, header included, with an exclusive end; a box at
                // offset 24 with size 100 gives [24, 124].
                return new int[]{(int) pos, (int) box_end};
            }
            if ("uuid".equals(boxType)) {
                // 检查 uuid 是否匹配 XMP_UUID
                if (box_end - payloadStart >= 16) {
                    raf.seek(payloadStart);
                    byte[] uuid16 = new byte[16];
                    // A short read counts as no match, and the scan continues with the next box.
                    int n = raf.read(uuid16);
                    if (n == 16) {
                        boolean match = true;
                        for (int i = 0; i < 16; i++) {
                            if (uuid16[i] != XMP_UUID[i]) { match = false; break; }
                        }
                        if (match) {
                            return new int[]{(int) pos, (int) box_end};
                        }
                    }
                }
            }
            // Jumps to the next sibling box; nested boxes are never entered, so only top-level
            // boxes are examined.
            pos = box_end;
        }
        return null;
    }

    /**
     * 读取大端 32 位整数
     */
    public static int readBigEndianInt(RandomAccessFile raf) throws IOException {
        int b0 = raf.read() & 0xFF;
        int b1 = raf.read() & 0xFF;
        int b2 = raf.read() & 0xFF;
        int b3 = raf.read() & 0xFF;
        // Bytes are combined most significant first; for example, 00 00 01 0A gives 266.
        return (b0 << 24) | (b1 << 16) | (b2 << 8) | b3;
    }

    /**
     * 向 HEIF 文件写入 XMP
     */
    public static StatusResult write(String filePath, WebPXmpWriter.XmpMetadata metadata) {
        // A null or empty path reports the same file_not_writable code as a missing or read-only
        // file.
        if (filePath == null || filePath.isEmpty()) {
            return StatusResult.failure("file_not_writable");
        }
        // 仅处理 HEIF 格式（若非 HEIF 返回 unsupported_format）
        // A file that can't be read counts as "Unknown", so it is reported as unsupported_format.
        String fmt;
        try {
            fmt = BinaryReader.detectFileType(filePath);
        } catch (IOException e) {
            fmt = "Unknown";
        }
        // Compared case-insensitively against the detectFileType result.
        if (!"HEIC/HEIF".equalsIgnoreCase(fmt)) {
            AppLogger.warn("HeifXmpWriter write: not HEIF: " + filePath);
            return StatusResult.failure("unsupported_format");
        }

        File f = new File(filePath);
        // The file must already exist; this writer never creates one.
        if (!f.exists() || !f.canWrite()) {
            AppLogger.warn("HeifXmpWriter write: file not writable: " + filePath);
            return StatusResult.failure("file_not_writable");
        }

        try {
            byte[] xmpBytes = WebPXmpWriter.buildXmpXml(metadata);
            if (xmpBytes == null) {
                AppLogger.error("HeifXmpWriter write: buildXmpXml failed");
                return StatusResult.failure("build_xml_failed");
            }

            // `xml ` box：size(4) + type(4) + payload
            int xmpSize = xmpBytes.length;
            // The box size counts the 8-byte header plus the payload; 1000 XMP bytes give 1008,
            // which is written as 00 00 03 F0.
            int boxSize = 8 + xmpSize;                           // size(4)+type(4)+payload
            byte[] xmpBox = new byte[boxSize];
            int pos = 0;
            // The size is stored big-endian, the same order that readBigEndianInt expects when
            // findXmpBox parses it.
            xmpBox[pos++] = (byte) ((boxSize >> 24) & 0xFF);
            xmpBox[pos++] = (byte) ((boxSize >> 16) & 0xFF);
            xmpBox[pos++] = (byte) ((boxSize >> 8) & 0xFF);
            xmpBox[pos++] = (byte) (boxSize & 0xFF);
            // "xml " 的 ASCII bytes
            System.arraycopy("xml ".getBytes(StandardCharsets.US_ASCII), 0, xmpBox, pos, 4);
            pos += 4;
            System.arraycopy(xmpBytes, 0, xmpBox, pos, xmpSize);

            // The fully assembled box goes to the callback, and the StatusResult from
            // writeViaTempCopy is returned unchanged.
            return XmpAtomicFileHelper.writeViaTempCopy(f, new DepositApplyCallback(xmpBox, 3));
        } catch (Throwable e) {
            // Catching Throwable means any failure while building or writing, Errors included, is
            // reported as writer_exception instead of propagating.
            AppLogger.error("HeifXmpWriter write failed: " + e.getMessage());
            return StatusResult.failure("writer_exception");
        }
    }
}
