/*
 * Writes one captured bitmap to storage on the camera screen's handler thread, then opens the
 * preview on the UI thread. It compresses the bitmap to a JPEG in memory and writes it to a
 * temporary file in an idCard folder under the application cache. It then hands that file to
 * ImageSaver under a final name, deletes the temporary file and posts a PhotoPreviewLauncher with
 * the saved path.
 */
package com.torveria.duapp.modules.financialstagesdk.upload.ui;

import android.graphics.Bitmap;

import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.file.FileUtils;
import image2.ImageSaver;
import app.log2.LogDispatcher;
import logging.Logger2;

public final class SavePictureTask implements Runnable {
    private final CameraCallback cameraCallback;
    private final Bitmap bitmap;

    public SavePictureTask(CameraCallback cameraCallback, Bitmap bitmap) {
        this.cameraCallback = cameraCallback;
        this.bitmap = bitmap;
    }


    @Override
    public void run() {
        long current = System.currentTimeMillis();
        FsIdCardCameraActivity activity = cameraCallback.activity;
        FsIdCardCameraActivity activity1 = cameraCallback.activity;
        File cacheDir = new File(FinancialStageKit.application.getCacheDir(), "idCard");
        if (!cacheDir.exists()) {
            // If mkdir fails, opening the temporary file throws an IOException, which is logged
            // below.
            cacheDir.mkdir();
        }
        // Both names use the same millisecond stamp: current 1234 gives temp_picture_1234.jpg and
        // picture_1234.jpg.
        File f = new File(cacheDir, "temp_picture_" + current + ".jpg");
        String name = "picture_" + current + ".jpg";
        int DEFAULT_INDEX = FsIdCardCameraActivity.DEFAULT_INDEX;
        LogDispatcher i = Logger2.tag("FsIdCardCameraActivity");
        i.log(f.getAbsolutePath());
        OutputStream os = null;
        ByteArrayOutputStream ops = null;
        try {
            ops = new ByteArrayOutputStream();
            // JPEG matches the .jpg file names.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ops);
            byte[] buffer = ops.toByteArray();
            ops.close();
            // Each stream is nulled right after a successful close so the finally block does not
            // close it again.
            ops = null;
            os = new FileOutputStream(f);
            os.write(buffer);
            os.close();
            os = null;
            ImageSaver saver = new ImageSaver(activity1);
            File file = saver.saveBitmap(f, name);
            FileUtils.deleteFile(f);
            final String path = file.getAbsolutePath();

            // The preview launch is posted to the UI thread because this code runs on the
            // background handler thread.
            activity1.runOnUiThread(new PhotoPreviewLauncher(activity1,path));

        } catch (IOException e) {
            int DEFAULT_INDEX1 = FsIdCardCameraActivity.DEFAULT_INDEX;
            Logger2.tag("FsIdCardCameraActivity").logErrorFormat("Cannot write to %s", e, name);
        } finally {
            if (ops != null) {
                try {
                    ops.close();
                } catch (Exception ignored) {
                }
            }

            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
