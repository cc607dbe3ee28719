/*
 * Media-scanner completion listener that logs a failure under the doSavePic tag when a scan yields
 * no content Uri, as after single-image downloads.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.log2.AppLogger;

public final class ScanCompletedLogger implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        if (uri == null) {
            AppLogger.tag("doSavePic==>>").info("scanFile failed");
        }
    }
}
