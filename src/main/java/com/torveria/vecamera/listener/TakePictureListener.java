/*
 * Base class with empty callbacks for a taken Bitmap or a failure code.
 */
package com.torveria.vecamera.listener;

import android.graphics.Bitmap;

public class TakePictureListener {

    public void onPictureTaken(Bitmap bitmap) {
    }

    public void onFailed(int code) {
    }
}
