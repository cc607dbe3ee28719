/*
 * Writes a Bitmap as a PNG file in a "share" folder inside the app cache directory and returns the
 * file's absolute path. A null bitmap and every failure both yield an empty string, never null, so
 * callers should test for emptiness.
 */
package com.torveria.duapp.modules.share.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareBitmapSaver {

    /**
     * 保存bitmap到cache目录
     *
     * @param bitmap bitmap
     * @return 保存位置
     */
    @Nullable
    public static String saveBitmapToCache(@NotNull Context context, @Nullable Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        try {
            File cacheDir = new File(context.getCacheDir().getAbsolutePath(), "share");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            Random random = new Random();
            int i = random.nextInt();
            // The name joins a second-resolution timestamp with a random int, so two saves in the
            // same second rarely collide. The int may be negative: a random value of -42 gives
            // Du_<12 timestamp digits>-42.png.
            String imageName = "Du_" + new SimpleDateFormat("yyMMddHHmmss").format(new Date()) + i + ".png";
            File file = new File(cacheDir.getAbsolutePath() + File.separator + imageName);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 0 has no effect. The whole image is
            // encoded in memory before the file is opened.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
            byte[] bitmapdata = baos.toByteArray();
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(bitmapdata);
                fos.flush();
            } finally {
                // Closing in finally releases the file even when write or flush throws. That
                // exception then reaches the catch clauses below.
                fos.close();
            }
            return file.getAbsolutePath();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
