/*
 * Reads an embedded comment from an image and writes one into EXIF. readExifComment takes the EXIF
 * UserComment when it contains a fixed marker. Otherwise it may fall back to readPngComment, which
 * confirms the file is a PNG. Depending on AigcExifConfig.isPngChunkParseEnabled, readPngComment
 * then either searches the chunk list from BinaryReader.readPngTextChunks through readXmpComment,
 * or walks the chunks itself in readPngTextChunk. PNG text lacking the marker is wrapped in a
 * fixed prefix and a closing brace. writeExifComment stores a prefixed UserComment.
 */
package app.exif2;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import app.aigc.AigcExifConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * 图片注释数据的综合读取：EXIF UserComment → PNG 文本 chunk
 */
public final class ImageComments {

    /** PNG 文件签名 */
    public static final byte[] PNG_SIGNATURE = {};

    /**
     * 从原始文本中通过定界符提取内容，并进行 HTML 反转义。结束符为起始定界符的最后一个字符
     * 
     * @param text 要扫描的原始字符串
     */
    public static String extractXmpValue(String text) {
        // Empty text returns null; the primary tag is searched first, and the fallback only when
        // the primary is absent.
        if (text.isEmpty())
            return null;
        String primaryTag = "";
        String fallbackTag = "";
        // 优先寻找 primaryTag，找不到再找 fallbackTag
        int start = text.indexOf(primaryTag);
        String endToken = primaryTag;
        if (start == -1) {
            start = text.indexOf(fallbackTag);
            endToken = fallbackTag;
        }
        if (start == -1) {
            return null;
        }
        // 去掉标签本身，从内容起始偏移开始
        int contentStart = start + endToken.length();
        // 寻找对应的结束符（取起始标记的最后一个字符）
        int end = text.indexOf(endToken.charAt(endToken.length() - 1), contentStart);
        // Without a closing character the value is unterminated, and null is returned rather than
        // a partial value.
        if (end == -1)
            return null;
        // The replace calls run in order, each on the previous result; &quot; and &apos; become
        // double and single quotes.
        String val = text.substring(contentStart, end);
        // 执行完整的反转义还原
        return val.replace("&quot;", "\"")
                .replace("", "&")
                .replace("", "<")
                .replace("", ">")
                .replace("&apos;", "'");
    }

    /**
     * Makes two passes over the parsed chunks, first matching chunk[0] and then chunk[2], both
     * taking the text from chunk[1]; any match in the first pass wins over the second. An
     * exception anywhere ends in the same empty string as finding nothing.
     */
    public static String readXmpComment(String path) {
        try {
            ArrayList<String[]> chunks = BinaryReader.readPngTextChunks(path);

            if (chunks.isEmpty()) {
                return "";
            }

            // 1. 优先按 chunk[0] 匹配
            for (String[] chunk : chunks) {
                if ("".equals(chunk[0])) {
                    String value = chunk[1];
                    if (value != null && !value.isEmpty()) {
                        // Values lacking the marker are wrapped in the prefix and a closing brace;
                        // marked values are returned as they are.
                        if (!value.contains("")) {
                            return "" + value + "}";
                        }
                        return value;
                    }
                }
            }

            // 2. 如果第一步没找到，再按 chunk[2] 匹配
            for (String[] chunk : chunks) {
                if ("".equals(chunk[2])) {
                    String value = chunk[1];
                    // Only marked values are unwrapped by extractXmpValue; a null or empty result
                    // moves on to the next chunk.
                    if (value != null && value.contains("")) {
                        // 进入 extractXmpValue 进行还原和清洗
                        String cleanValue = extractXmpValue(value);
                        if (cleanValue != null && !cleanValue.isEmpty()) {
                            if (!cleanValue.contains("")) {
                                return "" + cleanValue + "}";
                            }
                            return cleanValue;
                        }
                    }
                }
            }

        } catch (Exception e) {
            // 这里遇到错误会跳到最后的兜底返回
        }

        // 最终未找到任何有效信息
        return "";
    }

    /**
     * 通过 PNG 文件结构获取文本 Chunk
     */
    public static String readPngComment(String path) throws IOException {
        String json = "";
        BitmapFactory.Options tmp = new BitmapFactory.Options();
        // Bounds-only decoding fills outMimeType without allocating pixels; an undecodable file
        // leaves it null, which returns the empty string.
        tmp.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, tmp);
        String mime = tmp.outMimeType;
        if (mime == null || !mime.contains("png")) {
            return json;
        }

        boolean flag = false;
        try {
            // A failure reading the flag counts as disabled and selects the manual chunk walk.
            flag = AigcExifConfig.isPngChunkParseEnabled();
        } catch (Exception ignored) {
        }
        FileInputStream fis = null;
        try {
            if (flag) {
                return readXmpComment(path);
            } else {
                fis = new FileInputStream(path);
                String chunkContent = readPngTextChunk(fis);
                if (chunkContent != null) {
                    return !chunkContent.contains("")
                            ? "" + chunkContent + "}"
                            : chunkContent;
                }
            }
        } catch (Exception e) {
            // 读取失败时返回空字符串
        } finally {
            // 关闭流
            if (fis != null) {
                // This close sits outside the catch, so its IOException reaches the caller.
                fis.close();
            }
        }
        return json;
    }

    /**
     * 从PNG文件中提取特定的文本Chunk
     */
    public static String readPngTextChunk(FileInputStream fis) throws IOException {
        String result = null;

        // 读取并验证PNG签名
        byte[] signature = new byte[8];
        // A short signature read or a mismatch with PNG_SIGNATURE throws IOException, which
        // readPngComment catches and turns into an empty result.
        if (fis.read(signature) == 8) {
            boolean validPng = true;
            for (int i = 0; i < 8; i++) {
                if (signature[i] != PNG_SIGNATURE[i]) {
                    validPng = false;
                    break;
                }
            }

            if (validPng) {
                while (true) {
                    // 读取Chunk数据长度
                    byte[] lengthBytes = new byte[4];
                    // Each chunk is a 4-byte big-endian length, a 4-byte type, the data and a
                    // 4-byte CRC. Example: length bytes 00 00 01 2C give 300.
                    int bytesRead = fis.read(lengthBytes);
                    if (bytesRead < 4) {
                        break;
                    }

                    // 将字节转换为整数长度
                    int chunkLength = ((lengthBytes[0] & 0xFF) << 24) |
                            ((lengthBytes[1] & 0xFF) << 16) |
                            ((lengthBytes[2] & 0xFF) << 8) |
                            (lengthBytes[3] & 0xFF);

                    // 读取Chunk类型
                    byte[] typeBytes = new byte[4];
                    bytesRead = fis.read(typeBytes);
                    String chunkType = new String(typeBytes, StandardCharsets.US_ASCII);

                    // 长度为负或超出文件剩余字节时视为数据损坏
                    long remaining = fis.getChannel().size() - fis.getChannel().position();
                    // A length with the top bit set reads as negative. That, or a length past the
                    // bytes left after the type (measured through the stream's channel), stops the
                    // walk with a null result.
                    if (chunkLength < 0 || chunkLength > remaining) {
                        break;
                    }

                    // 如果是目标文本Chunk类型
                    if ("".equals(chunkType)) {
                        // 读取Chunk数据
                        byte[] chunkData = new byte[chunkLength];
                        fis.read(chunkData);

                        // 解析Chunk数据
                        int nullIndex = -1;
                        // The data splits at its first zero byte into keyword and text, both
                        // decoded as ISO-8859-1; a chunk with no zero byte is ignored.
                        for (int i = 0; i < chunkLength; i++) {
                            if (chunkData[i] == 0) {
                                nullIndex = i;
                                break;
                            }
                        }

                        if (nullIndex != -1) {
                            String keyword = new String(chunkData, 0, nullIndex, StandardCharsets.ISO_8859_1);

                            // At least one text byte must follow the separator, so empty text
                            // never matches.
                            if (nullIndex < chunkLength - 1 && keyword.equals("")) {
                                result = new String(
                                        chunkData,
                                        nullIndex + 1,
                                        chunkLength - nullIndex - 1,
                                        StandardCharsets.ISO_8859_1);
                            }
                        }

                        // 如果找到匹配的chunk，跳出循环
                        if (result != null) {
                            break;
                        }
                    } else {
                        // Skipping the data here and the CRC below leaves the stream at the next
                        // chunk's length.
                        fis.skip(chunkLength);
                    }

                    // 跳过CRC校验和（4字节）
                    fis.skip(4);

                    // 如果是IEND chunk，表示文件结束
                    if ("IEND".equals(chunkType)) {
                        break;
                    }
                }
            } else {
                throw new IOException("不是有效的PNG文件");
            }
        } else {
            throw new IOException("不是有效的PNG文件");
        }
        return result;
    }

    /**
     * 简单的返回容器类
     */
    public static final class CommentResult {
        /**
         * Set by readExifComment. On the EXIF path, true means the comment has the marker; on the
         * PNG path, it means the text is non-empty.
         */
        public boolean valid;
        public String comment;
    }

    /**
     * 综合判断 图片Exif注释是否存在、是否存在校验标识以及PNG数据块注释信息
     * 
     * @param imgPath 图片路径
     * @return 结果返回类
     */
    public static CommentResult readExifComment(String imgPath) {

        // Each exit returns these two values as they stand; a missing file returns false and an
        // empty comment without opening EXIF.
        String loadExifComment = "";
        boolean status = false;
        boolean flag = new File(imgPath).exists();
        if (!flag) {
            CommentResult result = new CommentResult();
            result.valid = false;
            result.comment = loadExifComment;
            return result;
        }
        try {
            ExifInterface exif = new ExifInterface(imgPath);
            String userCommentTag = "UserComment";
            if (exif.hasAttribute(userCommentTag)) {
                loadExifComment = exif.getAttribute(userCommentTag);
                // A present but null UserComment counts as empty and unmarked.
                if (loadExifComment == null) {
                    loadExifComment = "";
                    status = false;
                } else {
                    status = loadExifComment.contains("");
                }
            }
            boolean pngParseEnabled = false;
            try {
                pngParseEnabled = AigcExifConfig.isPngChunkParseEnabled();
            } catch (Exception ignored) {
            }
            if (status) {
                CommentResult result = new CommentResult();
                result.valid = status;
                result.comment = loadExifComment;
                return result;
            }
            // With the flag on, PNG text replaces an unmarked EXIF comment; with it off, the PNG
            // is read only when there is no UserComment. Example: flag off and an unmarked
            // UserComment give valid false, with the EXIF text as the comment.
            if (pngParseEnabled) {
                loadExifComment = readPngComment(imgPath);
                status = !loadExifComment.isEmpty();
            } else if (!exif.hasAttribute(userCommentTag)) {
                loadExifComment = readPngComment(imgPath);
                status = !loadExifComment.isEmpty();
            }

            CommentResult result = new CommentResult();
            result.valid = status;
            result.comment = loadExifComment;
            return result;
        } catch (Exception e) {
            // Any failure, including the close error readPngComment may throw, returns what was
            // gathered before it.
            e.printStackTrace();
            e.getMessage();
        }

        CommentResult result = new CommentResult();
        result.valid = status;
        result.comment = loadExifComment;

        return result;
    }

    /**
     * 向图像的 EXIF 数据写入 UserComment
     */
    public static void writeExifComment(String imgPath, String comment) {
        if (comment == null || TextUtils.isEmpty(comment)) {
            return;
        }
        if (imgPath == null || TextUtils.isEmpty(imgPath)) {
            return;
        }

        try {
            ExifInterface eif = new ExifInterface(imgPath);
            // The stored value is a fixed prefix plus comment; saveAttributes rewrites the file,
            // and a failure is only printed, so callers cannot detect it.
            eif.setAttribute(
                    "UserComment",
                    "" + comment);
            eif.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
