/*
 * Turns text into a QR code bitmap. ZXing encodes the text at the requested size, and the result
 * is cut to the rectangle enclosing its dark modules. That area is packed at one bit per module
 * into int words, then expanded into opaque black and white ARGB pixels.
 */
package com.torveria.duapp.common.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.torveria.duapp.common.helper.RemoteConfigHelper;

import java.util.HashMap;

public final class QrCodeUtils {
    /**
     * Null or empty text, or a ZXing WriterException, gives null instead of a bitmap.
     */
    public static Bitmap createQrCode(int i, String str) {
        BitMatrix bitMatrix;
        try {
            if (str != null && !"".equals(str)) {
                HashMap hashMap = new HashMap();
                hashMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
                // A remote flag picks error correction level M; otherwise the higher level H is
                // used. Margin 1 asks for a one-module quiet zone.
                if (RemoteConfigHelper.getBoolean("growth_module", "qrErrorCorrectionLevelM", false)) {
                    hashMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
                } else {
                    hashMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                }
                hashMap.put(EncodeHintType.MARGIN, 1);
                bitMatrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, i, i, hashMap);
                // The rectangle is [left, top, width, height] of the area holding dark modules, so
                // the quiet zone is dropped from the output.
                int[] rect = bitMatrix.getEnclosingRectangle();
                int i2 = rect[2] + 1;
                int i3 = rect[3] + 1;
                if (i2 <= 0 || i3 <= 0) {
                    throw new IllegalArgumentException("Both dimensions must be greater than 0");
                }
                // Number of 32-bit words per packed row, rounded up; a width of 33 needs 2 words.
                int i4 = (i2 + 31) / 32;
                int[] iArr = new int[(i3 * i4)];
                for (int i5 = 0; i5 < iArr.length; i5++) {
                    iArr[i5] = 0;
                }
                for (int i6 = 0; i6 < i2; i6++) {
                    for (int i7 = 0; i7 < i3; i7++) {
                        if (bitMatrix.get(rect[0] + i6, rect[1] + i7)) {
                            // Module column i6 goes to bit i6 & 31 of word i6 / 32 in row i7; for
                            // example, column 40 sets bit 8 of the second word.
                            int i8 = i6 / 32;
                            int i9 = (i7 * i4) + i8;
                            iArr[i9] = (1 << (i6 & 31)) | iArr[i9];
                        }
                    }
                }
                // The output is square with side i3, taken from the rectangle height, and each
                // pixel is read back from the packed bits.
                int[] iArr2 = new int[(i3 * i3)];
                for (int i10 = 0; i10 < i3; i10++) {
                    int i11 = i10 * i3;
                    for (int i12 = 0; i12 < i3; i12++) {
                        if (((iArr[(i12 / 32) + (i10 * i4)] >>> (i12 & 31)) & 1) != 0) {
                            // -16777216 is 0xFF000000, opaque black; -1 is 0xFFFFFFFF, opaque
                            // white.
                            iArr2[i11 + i12] = -16777216;
                        } else {
                            iArr2[i11 + i12] = -1;
                        }
                    }
                }
                Bitmap createBitmap = Bitmap.createBitmap(i3, i3, Bitmap.Config.ARGB_8888);
                createBitmap.setPixels(iArr2, 0, i3, 0, 0, i3, i3);
                return createBitmap;
            }
            return null;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
