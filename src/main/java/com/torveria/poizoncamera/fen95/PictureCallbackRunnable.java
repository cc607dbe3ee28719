/*
 * Hands one captured bitmap to each picture callback registered on the camera view reached through
 * owner, wrapped as a Runnable so the delivery can be queued and run later.
 */
package com.torveria.poizoncamera.fen95;

import android.graphics.Bitmap;

import java.util.Iterator;

public final class PictureCallbackRunnable implements Runnable {
    public final Bitmap bitmap;
    public final _startInternal$1 owner;

    @Override // java.lang.Runnable
    public final void run() {
        Iterator<PeldalioCameraViewForFen95.Callback> iterator = this.owner.this$0.callbacks.iterator();
        while (iterator.hasNext()) {
            iterator.next().onPictureTaken(this.bitmap);
        }
    }

    public PictureCallbackRunnable(_startInternal$1 startInternal, Bitmap bitmap) {
        this.owner = startInternal;
        this.bitmap = bitmap;
    }
}
