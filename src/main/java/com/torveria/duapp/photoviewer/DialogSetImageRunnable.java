package com.torveria.duapp.photoviewer;

import android.net.Uri;

import java.io.File;

public final class DialogSetImageRunnable implements Runnable {

    public final PhotoFragmentOnlyForDialog dialog;
    public final File file;

    public DialogSetImageRunnable(PhotoFragmentOnlyForDialog dialog, File file) {
        this.dialog = dialog;
        this.file = file;
    }

    @Override
    public final void run() {
        // This runs later from a post, so the image is set only if the view still exists.
        if (dialog.isViewAlive()) {
            dialog.binding.scaleImageView.setImage(a2.a_2.b(Uri.fromFile(file)));
        }
    }

}
