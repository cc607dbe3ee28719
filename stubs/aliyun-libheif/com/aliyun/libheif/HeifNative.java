// Stand-in for Aliyun's libheif (native HEIF decoder, not served): decodes with the platform's
// BitmapFactory, which reads HEIF from Android 9.
package com.aliyun.libheif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class HeifNative {

    private HeifNative() {
    }

    /** Fills in the image size; false when the bytes are no image the platform reads. */
    public static boolean getInfo(HeifInfo info, int length, byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, length, options);
        info.width = options.outWidth;
        info.height = options.outHeight;
        return options.outWidth > 0 && options.outHeight > 0;
    }

    /** Decodes in ARGB_8888, scaled by [scale] (0.5 halves each side). */
    public static Bitmap toBitmap(int length, byte[] data, float scale) {
        return decode(length, data, scale, Bitmap.Config.ARGB_8888);
    }

    /** Decodes in RGB_565, scaled by [scale]. */
    public static Bitmap toBitmap565(int length, byte[] data, float scale) {
        return decode(length, data, scale, Bitmap.Config.RGB_565);
    }

    private static Bitmap decode(int length, byte[] data, float scale, Bitmap.Config config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        options.inSampleSize = scale > 0f && scale < 1f ? Math.round(1f / scale) : 1;
        return BitmapFactory.decodeByteArray(data, 0, length, options);
    }
}
