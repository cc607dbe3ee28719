/*
 * Loads a file into the fragment's photo view as a file-URI image source, but only while the view
 * is alive, because the task runs later from the handler queue.
 */
package com.torveria.duapp.photoviewer.v2;

import android.net.Uri;

import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerFragmentPhotoV2Binding;

import com.davemorrissey.labs.subscaleview.ImageSource;

import java.io.File;

public final class PhotoImageSetTask implements Runnable {
    public final PhotoFragmentV2 fragment;
    public final File file;

    public PhotoImageSetTask(PhotoFragmentV2 photoFragmentV2, File file) {
        this.fragment = photoFragmentV2;
        this.file = file;
    }

    @Override
    public final void run() {
        if (this.fragment.isViewAlive()) {
            PhotoviewerFragmentPhotoV2Binding photoviewerFragmentPhotoV2Binding = this.fragment.binding;
            if (photoviewerFragmentPhotoV2Binding == null) {
                photoviewerFragmentPhotoV2Binding = null;
            }
            // A URI source lets the subsampling view decode the image from disk itself instead of
            // receiving a bitmap already held in memory.
            photoviewerFragmentPhotoV2Binding.pvPhotoView.setImage(ImageSource.uri(Uri.fromFile(this.file)));
        }
    }
}
