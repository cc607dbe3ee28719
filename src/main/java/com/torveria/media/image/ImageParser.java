/*
 * Decodes still images from file paths into Bitmaps and reads their EXIF data. decodeNormalImage
 * first reads only the bounds. When asked to adjust and the image is larger than 1080x1920, it
 * decodes at a power-of-two inSampleSize that getInSampleSize picks against maxWidth and
 * maxHeight. decodeHeifImage decodes through HeifBitmapFactoryImpl and, on API 27 or later,
 * retries with BitmapFactory when that gives no bitmap. getRotate turns the EXIF orientation into
 * degrees, and getUserComment reads the comment through ImageComments.
 */
package com.torveria.media.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Build;

import com.torveria.duapp.libs.duimageloaderview.decoder.heif.HeifBitmapFactoryImpl;

import java.io.FileInputStream;

import app.exif2.ImageComments;

/**
 * 图片解析器
 */
public class ImageParser {
    /**
     * 1280 wide, which is looser than the 1080 width that decodeNormalImage uses to decide whether
     * to sample at all.
     */
    public final int maxWidth = 1080 + 200;
    public final int maxHeight = 1920;

    /**
     * Returns 1 when a limit is 0 and -2 when the bounds cannot be read or decoding throws;
     * otherwise it returns a power of two.
     */
    private int getInSampleSize(String path, int maxWidth, int maxHeight) {
        if (maxWidth == 0 || maxHeight == 0) {
            return 1;
        }

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int picWidth = options.outWidth;
            int picHeight = options.outHeight;
            // BitmapFactory sets -1 here when it cannot decode the file.
            if (picWidth == -1 || picHeight == -1 || picWidth == 0 || picHeight == 0) {
                return -2;
            }
            int widthScale = 1;
            int heightScale = 1;
            if (picWidth < maxWidth && picHeight < maxHeight) {
                widthScale = 1;
                heightScale = 1;
            } else {
                // Doubles the scale while half the width and half the height, each divided by the
                // current scale, still reach the limits. For example, 4000x6000 against 1280x1920
                // goes to 2 (2000 and 3000 pass) and then stops (1000 is under 1280), so it
                // returns 2. For 1000x2000 the first check fails (500 is under 1280), so the scale
                // stays 1.
                while ((picWidth >> 1) / widthScale >= maxWidth
                        && (picHeight >> 1) / widthScale >= maxHeight) {
                    widthScale *= 2;
                    heightScale *= 2;
                }
            }
            // Both scales always change together, so this returns widthScale.
            return widthScale > heightScale ? widthScale : heightScale;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            // Errors such as OutOfMemoryError return -2 at once; an ordinary Exception is printed
            // and reaches the -2 below.
            return -2;
        }

        return -2;
    }

    private Bitmap decodeNormalImage(String filePath, boolean applyAdjust) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // read the image size first so the check below sees real dimensions
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            options.inJustDecodeBounds = false;
            // Sampling needs both the adjust flag and a size above 1080x1920. An image of
            // 1200x1600 qualifies, but getInSampleSize returns 1 for it because both sides are
            // under 1280x1920.
            if ((options.outWidth > 1080 || options.outHeight > 1920) && applyAdjust) {
                int scaleFactor = getInSampleSize(filePath, maxWidth, maxHeight);
                // A failed size check (-2) falls through to the plain decode below, which uses no
                // sample size and no mutable flag.
                if (scaleFactor > 0) {
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = scaleFactor;
                    options.inMutable = true;
                    return BitmapFactory.decodeFile(filePath, options);
                }
            }
            return BitmapFactory.decodeFile(filePath, options);
        } catch (Exception e) {
            // Any exception gives null; decodeFile itself also returns null for a file it cannot
            // decode.
            return null;
        }
    }

    /**
     * Returns null if the file cannot be opened. HeifBitmapFactoryImpl is tried first, and on API
     * 27+ a null result falls back to BitmapFactory reading the file again.
     */
    private Bitmap decodeHeifImage(String filePath) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (fileInputStream != null) {
            Bitmap img = null;
            HeifBitmapFactoryImpl bitmapFactoryImpl = new HeifBitmapFactoryImpl();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Full resolution, 32-bit ARGB and mutable, so the result can be changed in place.
            opts.inSampleSize = 1;
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            opts.inMutable = true;
            // There is no catch here, so an exception from the decoder propagates, but the finally
            // still closes the stream.
            try {
                img = bitmapFactoryImpl.decodeStream(fileInputStream, opts, null);
                if (Build.VERSION.SDK_INT >= 27 && img == null) {
                    img = BitmapFactory.decodeFile(filePath, opts);
                }
            } finally {
                try {
                    fileInputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return img;
        }

        return null;
    }

    private int getRotate(String filePath) {
        int rotate = 0;

        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            int razz = exifInterface.getAttributeInt("Orientation", 1);
            // EXIF orientation 3 maps to 180, 6 to 90 and 8 to 270. Every other value gives 0,
            // including 1 (the default when the tag is missing) and the mirrored orientations. A
            // failure to read the file also leaves 0.
            switch (razz) {
                case 0:
                    rotate = 0;
                    break;
                case 3:
                    rotate = 180;
                    break;
                case 6:
                    rotate = 90;
                    break;
                case 8:
                    rotate = 270;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rotate;
    }

    private String getUserComment(String filePath) {
        // Returns the comment field of the result that ImageComments reads from the file's EXIF
        // data.
        return ImageComments.readExifComment(filePath).comment;
    }

    private void releaseBitmap(Bitmap bf) {
        // Recycles the given bitmap when it is not null.
        if (bf != null) {
            bf.recycle();
        }
    }
}
