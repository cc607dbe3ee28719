/*
 * Builds a PNG path under Pictures/du, creating that folder when it is missing; no file is
 * written, and only a File for the path is returned.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public final class PreviewFileUtils {

    @Nullable
    public static File createPreviewFile(Context context) {
        File parent = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "du");
        // Returns null when the folder neither exists nor can be created.
        if (!(parent.exists() || parent.mkdirs())) return null;
        String path = buildFileName(parent);
        return new File(path);
    }

    @NonNull
    public static String buildFileName(@NonNull File parent) {
        int value = new Random().nextInt();
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
        String timeName = format.format(new Date());
        // The name is Du_, then the random int, which may be negative as in Du_-7, then twelve
        // yyMMddHHmmss digits and .png.
        return parent.getAbsolutePath() + File.separator + "Du_" + value + timeName + ".png";
    }
}
