package com.torveria.media.record;

import android.graphics.Bitmap;

/**
 * Hands a taken bitmap to the owner's current TakePictureListener at most once.
 */
public final class PictureTakenRunnable implements Runnable {
    public final BaseVideoRecordImpl.PictureCallback owner;
    public final Bitmap bitmap;

    public PictureTakenRunnable(BaseVideoRecordImpl.PictureCallback owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        BaseVideoRecordImpl outer = owner.outer;
        // With no listener set the bitmap is not delivered anywhere. Clearing the listener after
        // the call keeps a later result from reaching it.
        if (BaseVideoRecordImpl.getTakePictureListener(outer) != null) {
            BaseVideoRecordImpl.getTakePictureListener(outer).onPictureTaken(bitmap);
            BaseVideoRecordImpl.clearTakePictureListener(outer);
        }
    }
}
