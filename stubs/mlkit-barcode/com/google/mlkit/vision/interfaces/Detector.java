// Stand-in for the ML Kit barcode scanner that the app bundles (com.google.mlkit): decoding is handed
// on to ZXing (com.google.zxing:core). Called members only, under the names the app's callers use.
package com.google.mlkit.vision.interfaces;

import android.graphics.Bitmap;

import java.io.Closeable;

import tasks.TaskImpl;

/** Finds things of type T in an image; e(bitmap) runs one detection as a task. */
public interface Detector<T> extends Closeable {
    TaskImpl<T> e(Bitmap bitmap);

    @Override
    void close();
}
