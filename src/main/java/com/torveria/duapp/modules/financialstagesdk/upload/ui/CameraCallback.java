/*
 * Receives camera events for one FsIdCardCameraActivity. Open and close events are only logged. A
 * taken picture is handed to a SavePictureTask posted on a background handler thread. This class
 * creates that thread on first use and stores its handler in the activity's handler field, where
 * onDestroy later quits the looper and clears the field.
 */
package com.torveria.duapp.modules.financialstagesdk.upload.ui;

import android.graphics.Bitmap;
import android.os.Handler;

import com.torveria.duapp.modules.imagepicker.interfaces.ITakePhotoCallback;

import logging.Logger2;
import app.thread.ApmHandlerThread;
import app.thread.NamedThread;

public final class CameraCallback extends ITakePhotoCallback {
    public final FsIdCardCameraActivity activity;

    public CameraCallback(FsIdCardCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCameraOpened() {
        int DEFAULT_INDEX = FsIdCardCameraActivity.DEFAULT_INDEX;
        Logger2.tag("FsIdCardCameraActivity").log("onCameraOpened");
    }

    @Override
    public final void onCameraClosed() {
        int DEFAULT_INDEX = FsIdCardCameraActivity.DEFAULT_INDEX;
        Logger2.tag("FsIdCardCameraActivity").log("onCameraClosed");
    }

    @Override
    public final void onPictureTaken(Bitmap bitmap) {
        int DEFAULT_INDEX = FsIdCardCameraActivity.DEFAULT_INDEX;
        // Logs the pixel count; for example, 1080 by 1920 gives 2073600. A null bitmap throws
        // here, before any thread is made.
        Logger2.tag("FsIdCardCameraActivity").log("onPictureTaken " + bitmap.getWidth() * bitmap.getHeight());
        // Pictures are saved on a lazily created background thread
        if (activity.handler == null) {
            ApmHandlerThread thread = new ApmHandlerThread("background","\u200bcom.torveria.duapp.modules.financialstagesdk.upload.ui.FsIdCardCameraActivity");
            thread.setName(NamedThread.makeName(thread.getName(), "\u200bcom.torveria.duapp.modules.financialstagesdk.upload.ui.FsIdCardCameraActivity"));
            thread.start();
            // Because the handler is bound to this thread's looper, saving runs off the caller's
            // thread, and posted tasks run one at a time in the order they were posted.
            activity.handler = new Handler(thread.getLooper());
        }
        activity.handler.post(new SavePictureTask(this,bitmap));
    }
}
