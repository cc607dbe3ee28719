/*
 * Reads only the dimensions of an image file and passes them back through the fragment's handler.
 * With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating pixels.
 * The Options are then posted inside a BigImageSizeTask.
 */
package com.torveria.duapp.photoviewer.v2;

import android.graphics.BitmapFactory;

import java.io.File;

public final class PhotoFileDecodeTask implements Runnable {
    public final File file;
    public final PhotoFragmentV2 fragment;

    public PhotoFileDecodeTask(PhotoFragmentV2 photoFragmentV2, File file) {
        this.file = file;
        this.fragment = photoFragmentV2;
    }

    @Override
    public final void run() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // If the file cannot be decoded, BitmapFactory sets outWidth and outHeight to -1, and
        // those are the values BigImageSizeTask receives.
        BitmapFactory.decodeFile(this.file.getPath(), options);
        PhotoFragmentV2 photoFragmentV2 = this.fragment;
        photoFragmentV2.handler.post(new BigImageSizeTask(photoFragmentV2, this.file, options));
    }
}
