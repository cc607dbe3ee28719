/*
 * Deferred task that hands a local file to the dialog's scale image view as a file-URI image
 * source.
 */
package com.torveria.duapp.photoviewer;

import com.davemorrissey.labs.subscaleview.ImageSource;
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
        // When the task runs after the view is gone, nothing is set.
        if (dialog.isViewAlive()) {
            dialog.binding.scaleImageView.setImage(ImageSource.uri(Uri.fromFile(file)));
        }
    }

}
