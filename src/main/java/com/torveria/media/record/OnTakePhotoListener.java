package com.torveria.media.record;

import android.graphics.Bitmap;

/**
 * Hears the result of VideoRecord.takePhoto: the photo as a bitmap, or the engine's error code.
 */
public interface OnTakePhotoListener {
    void onPictureTaken(Bitmap bitmap);

    default void onPictureFailed(int errCode) {
    }
}
