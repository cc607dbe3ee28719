/*
 * Runnable that opens FsIdCardPhotoPreviewActivity from the camera activity, passing the stored
 * path as the "path" extra. It starts the activity for a result under request code 1, which is the
 * code the camera activity receives that result with.
 */
package com.torveria.duapp.modules.financialstagesdk.upload.ui;

import android.content.Intent;

public final class PhotoPreviewLauncher implements Runnable {
    public final FsIdCardCameraActivity activity;
    public final String path;

    public PhotoPreviewLauncher(FsIdCardCameraActivity fsIdCardCameraActivity, String str) {
        this.activity = fsIdCardCameraActivity;
        this.path = str;
    }

    @Override
    public final void run() {
        FsIdCardCameraActivity fsIdCardCameraActivity = this.activity;
        String str = this.path;
        Intent intent = new Intent(fsIdCardCameraActivity, FsIdCardPhotoPreviewActivity.class);
        intent.putExtra("path", str);
        fsIdCardCameraActivity.startActivityForResult(intent, 1);
    }
}
