package com.torveria.media.editor;

import android.graphics.Bitmap;

/** Hears a captured or processed frame, or why the capture failed. */
public interface OnVideoFrameCaptureListener {
    void onCaptureFinished(Bitmap bitmap);

    void onCaptureFailed(int type, int errorCode, String message);
}
