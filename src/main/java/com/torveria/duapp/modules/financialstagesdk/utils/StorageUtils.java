/*
 * Reports device figures as display text: the screen size from the display metrics, and the total
 * and used external storage read through StatFs and formatted by formatSize. Storage errors are
 * logged at debug level under the tag "FsRiskInfoUtil" and return the zero-size text instead of
 * throwing.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

import androidx.camera.core.processing.r_2;

import app.log2.AppLogger;

import java.util.Locale;

public final class StorageUtils {

    public static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static String getScreenSizeText(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return r_2.a(displayMetrics.widthPixels, displayMetrics.heightPixels, "x");
    }

    public static String getTotalStorage() {
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long blockCount = (long) statFs.getBlockCount();
            long blockSize = (long) statFs.getBlockSize();
            statFs.getAvailableBlocks();
            statFs.getFreeBlocks();
            statFs.getTotalBytes();
            statFs.getAvailableBytes();
            // Total bytes are block size times block count: 1,000,000 blocks of 4096 bytes give
            // 4,096,000,000 bytes, shown as " 3.81 GB".
            return formatSize(blockSize * blockCount);
        } catch (Exception e) {
            AppLogger.tag("FsRiskInfoUtil").debug(e.getMessage(), null);
            return formatSize(0.0f);
        }
    }

    public static String getUsedStorage() {
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long blockCount = (long) statFs.getBlockCount();
            long blockSize = (long) statFs.getBlockSize();
            long availableBlocks = (long) statFs.getAvailableBlocks();
            // Used space counts the blocks not available to apps: total blocks minus available
            // blocks, times block size.
            return formatSize((blockCount - availableBlocks) * blockSize);
        } catch (Exception e) {
            AppLogger.tag("FsRiskInfoUtil").debug(e.getMessage(), null);
            return formatSize(0.0f);
        }
    }

    public static String formatSize(float f) {
        String[] strArr = UNITS;
        int i = 0;
        // Divides by 1024 while the value stays above 1024, stopping at TB (index 4). Exactly 1024
        // stays " 1024.00 B" and 0 gives " 0.00 B", each with a leading space. The decimal
        // separator follows the default locale.
        while (f > 1024.0f && i < 4) {
            f /= 1024.0f;
            i++;
        }
        return String.format(Locale.getDefault(), " %.2f %s", Float.valueOf(f), strArr[i]);
    }
}
