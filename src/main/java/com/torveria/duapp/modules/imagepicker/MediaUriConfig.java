/*
 * A static initialiser runs once when the class loads. It sets defaultUriMode to zero and logs
 * which MediaStore files URI variant applies, based on a FileUtils publish flag and the SDK level.
 */
package com.torveria.duapp.modules.imagepicker;

import android.os.Build;
import android.provider.MediaStore;

import app.log2.AppLogger;
import app.imagepicker.util.FileUtils;

public final class MediaUriConfig {
    public static final int defaultUriMode;

    static {
        defaultUriMode = 0;
        // Logs which media store URI variant the remote switch selects.
        if (FileUtils.isPublishEnabled("582_media_store_safe_uri")) {
            // SDK 29 is Android 10 (Q), which matches the pre-Q wording logged in the other
            // branch.
            if (Build.VERSION.SDK_INT >= 29) {
                AppLogger.info("ImageDataSourceV2 Using safe URI: VOLUME_EXTERNAL");
                MediaStore.Files.getContentUri("external");
            } else {
                AppLogger.info("ImageDataSourceV2 Using legacy URI: external (pre-Q)");
                MediaStore.Files.getContentUri("external");
            }
        } else {
            AppLogger.info("ImageDataSourceV2 Using legacy URI: external");
            MediaStore.Files.getContentUri("external");
        }
    }
}
