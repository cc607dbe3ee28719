/*
 * Renders text as a QR code bitmap. ZXing encodes the content at the requested size, and the
 * result is cropped to the bounding box of its dark modules. The cropped area is packed one bit
 * per module into 32-bit words, then expanded into opaque black and white ARGB pixels. Null or
 * empty content and encoder failures return null instead of a bitmap.
 */
package com.torveria.duapp.common.utils.screenshot;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;

public final class QrCodeGenerator {
    public static Bitmap createQrCodeBitmap(int size, String content) {
        try {
            // Returns before encoding, so an empty string never reaches QRCodeWriter.
            if (content == null || "".equals(content)) {
                return null;
            }
            // Content is encoded as UTF-8 with error correction level H, the highest ZXing offers,
            // and a one-module quiet zone.
            HashMap hints = new HashMap();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // Cropping to this box drops the quiet zone and any scaling padding, so the bitmap can
            // come out smaller than size.
            int[] rect = matrix.getEnclosingRectangle();
            // rect[0] and rect[1] offset the region; rect[2] and rect[3] are its width and height.
            int rectWidth = rect[2];
            int width = rectWidth;
            int height = rect[3];
            if (width <= 0 || height <= 0) {
                throw new IllegalArgumentException("Both dimensions must be greater than 0");
            }
            // Pack the enclosed area into rows of 32-bit words, one bit per module
            int rowSize = (rectWidth + 31) / 32;
            int wordCount = rowSize * height;
            int[] bits = new int[wordCount];
            for (int index = 0; index < wordCount; index++) {
                bits[index] = 0;
            }
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    if (matrix.get(rect[0] + x, rect[1] + y)) {
                        // For example, a box 200 wide gives rowSize (200 + 31) / 32 = 7. The
                        // module at x 70, y 3 then lands in word 3 * 7 + 70 / 32 = 23, at bit 70 &
                        // 31 = 6.
                        int offset = (y * rowSize) + (x / 32);
                        bits[offset] = bits[offset] | (1 << (x & 31));
                    }
                }
            }
            // Expand the packed bits into a square black/white pixel array
            int[] pixels = new int[height * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < height; x++) {
                    // Reads the same word index and bit position that the packing loop wrote.
                    if (((bits[(x / 32) + (y * rowSize)] >>> (x & 31)) & 1) != 0) {
                        // -16777216 is 0xFF000000, opaque black; -1 below is 0xFFFFFFFF, opaque
                        // white.
                        pixels[(y * height) + x] = -16777216;
                    } else {
                        pixels[(y * height) + x] = -1;
                    }
                }
            }
            // The bitmap side equals the box height. setPixels uses height as the stride, which
            // matches the row-major layout of pixels.
            Bitmap bitmap = Bitmap.createBitmap(height, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, height, 0, 0, height, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
