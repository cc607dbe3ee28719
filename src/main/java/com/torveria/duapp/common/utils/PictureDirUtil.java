package com.torveria.duapp.common.utils;

import android.os.Environment;

import java.io.File;

/**
 * Where the app saves the photos it takes: the "duapp" folder of the shared Pictures directory
 * (the same folder as the image picker's camera).
 */
public final class PictureDirUtil {
    private PictureDirUtil() {
    }

    public static File getDuappPictureDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "duapp");
    }
}
