/*
 * Byte-level image helpers for sharing: encoding a Bitmap, shrinking encoded bytes below a size
 * limit, measuring a ShareImage and writing bytes to cache files. compressImage picks its strategy
 * from the image's compressStyle: QUALITY lowers the encoding quality through compressBytes, and
 * any other style rescales the decoded bitmap. Many failure paths return a one-byte array rather
 * than null.
 */
package com.torveria.duapp.modules.share.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torveria.duapp.modules.share.entity.ShareImage;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ShareImageUtils {

    /**
     * A null or recycled bitmap returns null, and an exception during encoding returns a one-byte
     * array.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, Bitmap.CompressFormat compressFormat) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            int quality = 100;
            // Bitmaps above 4 MB in memory get a proportionally lower quality
            float sizeInKb = (bitmap.getRowBytes() * bitmap.getHeight()) / 1024;
            if (sizeInKb > 4096.0f) {
                // For example, 8192 KB in memory gives quality (4096 / 8192) * 100 = 50.
                quality = (int) ((4096.0f / sizeInKb) * 100.0f);
            }
            bitmap.compress(compressFormat, quality, byteArrayOutputStream);
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[1];
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the input unchanged when it is null or already shorter than maxSize. Otherwise it
     * re-encodes the decoded bitmap at quality 0.8^step * 100, truncated to 80, 64, 51, 40, 32,
     * 26, 20, 16, 13 and then 10, and stops at the first result under maxSize.
     */
    public static byte[] compressBytes(byte[] bytes, int maxSize, Bitmap.CompressFormat compressFormat) {
        byte[] result;
        if (bytes == null || bytes.length < maxSize) {
            return bytes;
        } else {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            boolean done = false;
            int step = 1;
            // Lower the quality by 20% per step, at most 10 steps
            while (!done && step <= 10) {
                int quality = (int) (Math.pow(0.8d, step) * 100.0d);
                if (decodeByteArray != null) {
                    decodeByteArray.compress(compressFormat, quality, byteArrayOutputStream);
                }
                // The stream is reset before each retry, so size() measures only the latest
                // encoding; if decoding failed, or even quality 10 is too large, the result is an
                // empty array. The decoded bitmap is recycled afterwards.
                if (byteArrayOutputStream.size() < maxSize) {
                    done = true;
                } else {
                    byteArrayOutputStream.reset();
                    step++;
                }
            }
            result = byteArrayOutputStream.toByteArray();
            if (decodeByteArray != null && !decodeByteArray.isRecycled()) {
                decodeByteArray.recycle();
            }
            return result;
        }
    }

    public static byte[] compressImage(ShareImage shareImage, int maxSize) {
        if (shareImage == null) {
            return new byte[1];
        } else {
            // Images that have no bytes or are already under maxSize come back as their raw bytes,
            // which may be null.
            if (shareImage.getBytes() == null || getImageSize(shareImage) < maxSize) {
                return shareImage.getBytes();
            }
            if (shareImage.compressStyle == ShareImage.CompressStyle.QUALITY) {
                return compressBytes(shareImage.getBytes(), maxSize, shareImage.compressFormat);
            }
            try {
                byte[] bytes = shareImage.getBytes();
                if (bytes == null) {
                    return new byte[1];
                }
                if (bytes.length <= 0) {
                    return shareImage.getBytes();
                }
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byteArrayOutputStream.write(bytes, 0, bytes.length);
                // Scale the bitmap down until the encoded size fits
                while (byteArrayOutputStream.toByteArray().length > maxSize) {
                    // Each pass scales both sides by 1 / sqrt(currentBytes / maxSize): 2,000,000
                    // bytes against a 500,000 limit gives sqrt(4) = 2, which halves width and
                    // height, roughly a quarter of the pixels. It then re-encodes at quality 100
                    // and repeats while the result is still too large.
                    double sqrt = Math.sqrt((bytes.length * 1.0d) / maxSize);
                    decodeByteArray = Bitmap.createScaledBitmap(decodeByteArray, (int) (decodeByteArray.getWidth() / sqrt), (int) (decodeByteArray.getHeight() / sqrt), true);
                    byteArrayOutputStream.reset();
                    if (decodeByteArray != null) {
                        decodeByteArray.compress(shareImage.compressFormat, 100, byteArrayOutputStream);
                        bytes = byteArrayOutputStream.toByteArray();
                    }
                }
                if (byteArrayOutputStream.toByteArray().length > maxSize) {
                    return null;
                }
                return bytes;
            } catch (Throwable th) {
                th.printStackTrace();
                return new byte[1];
            }
        }
    }

    /**
     * Creates a time-named file under share_cache and writes the bytes into it; only a failure to
     * create the file returns null, because write errors are just logged.
     */
    public static File bytesToCacheFile(byte[] bytes) {
        try {
            File createCacheFile = ShareCache.getInstance().createCacheFile(null);
            writeBytesToFile(createCacheFile, bytes);
            return createCacheFile;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Source type 1 measures the file through available(), and other types use the length of the
     * in-memory bytes; missing data or a read failure gives 0.
     */
    public static int getImageSize(ShareImage shareImage) {
        int sourceType = shareImage.sourceType;
        int size = 0;
        if (sourceType != 1) {
            byte[] bytes = shareImage.getBytes();
            if (bytes != null) {
                return bytes.length;
            }
            return 0;
        }
        File file = shareImage.getFile();
        if (file != null) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                size = fileInputStream.available();
            } catch (Throwable th) {
                th.printStackTrace();
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return size;
    }

    /**
     * Exceptions are logged, not thrown, so a caller cannot tell a failed write from a successful
     * one; the stream is closed in finally.
     */
    public static void writeBytesToFile(File file, byte[] bytes) {
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            bufferedOutputStream.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
