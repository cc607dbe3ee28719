/*
 * Both callbacks do nothing; subclasses override only the ones they need.
 */
package com.torveria.media.record;

import android.graphics.Bitmap;

public class TakePictureListener {
    public void onPictureTaken(Bitmap bitmap) {
    }

    public void onPictureFailed(int errCode) {
    }
}
