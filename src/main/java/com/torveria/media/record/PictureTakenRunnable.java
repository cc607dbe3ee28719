/*
 * Delivers the bitmap to the outer recorder's current TakePictureListener and then clears that
 * listener through BaseVideoRecordImpl; with no listener set, the bitmap is passed nowhere.
 */
package com.torveria.media.record;

import android.graphics.Bitmap;

public final class PictureTakenRunnable implements Runnable {
    public final BaseVideoRecordImpl outer;
    public final Bitmap bitmap;

    public PictureTakenRunnable(BaseVideoRecordImpl outer, Bitmap bitmap) {
        this.outer = outer;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        if (BaseVideoRecordImpl.getTakePictureListener(outer) != null) {
            BaseVideoRecordImpl.getTakePictureListener(outer).onPictureTaken(bitmap);
            BaseVideoRecordImpl.clearTakePictureListener(outer);
        }
    }
}
