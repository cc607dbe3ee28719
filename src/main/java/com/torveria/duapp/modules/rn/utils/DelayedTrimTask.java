/*
 * Runnable that draws the helper's root view into a bitmap and saves it off the main thread: a
 * ThreadTask runs SaveSnapshotAction, and SnapshotErrorLogger receives any failure.
 */
package com.torveria.duapp.modules.rn.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class DelayedTrimTask implements Runnable {
    public final SnapShotHelper helper;

    public DelayedTrimTask(SnapShotHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        SnapShotHelper helper = this.helper;
        View view = helper.rootView;
        // A view that is not laid out has zero size, which Bitmap.createBitmap rejects, so nothing
        // is captured until layout has run or once the activity is destroyed.
        if (ViewCompat.isLaidOut(view) && !helper.activity.isDestroyed()) {
            TimeRecorder.start("createSnapshot");
            // RGB_565 stores 2 bytes per pixel and no alpha, so a 1080 by 1920 view takes about 4
            // MB.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.translate(-(float) view.getScrollX(), -(float) view.getScrollY());
            view.draw(canvas);
            // Saved off the main thread as onViewReady saves its snapshot.
            new ThreadTask<>(new SaveSnapshotAction(helper, bitmap))
                    .submit(UnitResultCallback.INSTANCE, new SnapshotErrorLogger(helper));
        }
    }
}
