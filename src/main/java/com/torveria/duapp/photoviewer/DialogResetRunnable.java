/*
 * Returns the dialog to its resting look when the view is alive: clears and hides the preview
 * image, drops the preview bitmap, sets state -1, scrolls the image to the origin and restores
 * full background opacity.
 */
package com.torveria.duapp.photoviewer;

import android.view.View;

public final class DialogResetRunnable implements Runnable {

    public final PhotoFragmentOnlyForDialog dialog;

    public DialogResetRunnable(PhotoFragmentOnlyForDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (dialog.isViewAlive()) {
            dialog.binding.previewImage.setImageDrawable(null);
            dialog.binding.previewImage.setVisibility(View.GONE);
            dialog.previewBitmap = null;
            dialog.setState(-1);
            dialog.binding.scaleImageView.scrollTo(0, 0);
            // 255 is full opacity, undoing any alpha lowered earlier.
            dialog.binding.rootLayout.getBackground().setAlpha(255);
        }
    }

}
