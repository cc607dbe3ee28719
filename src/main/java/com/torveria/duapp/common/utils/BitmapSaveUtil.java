package com.torveria.duapp.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import app.router.ServiceLocator;

/**
 * Saves a picture the user keeps (gallery and preview pages) as a PNG under Pictures/du.
 */
public final class BitmapSaveUtil {

    private BitmapSaveUtil() {
    }

    /**
     * Writes the bitmap and returns the file's path, or "" when there is no bitmap or the write
     * fails. With notifyAlbum the media scanner is told, so the picture shows in the album at once
     * (callers that pass false tell it themselves).
     */
    public static String saveBitmapToFile(@Nullable Bitmap bitmap, boolean notifyAlbum) {
        if (bitmap == null) {
            return "";
        }
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "du");
        if (!folder.exists() && !folder.mkdirs()) {
            return "";
        }
        String stamp = new SimpleDateFormat("yyMMddHHmmss", Locale.US).format(new Date());
        File file = new File(folder, "Du_" + stamp + new Random().nextInt(1000) + ".png");
        boolean written;
        try (FileOutputStream out = new FileOutputStream(file)) {
            written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        if (!written) {
            file.delete();
            return "";
        }
        Context context = ServiceLocator.SingletonHolder.instance.application;
        if (notifyAlbum && context != null) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
        }
        return file.getAbsolutePath();
    }
}
