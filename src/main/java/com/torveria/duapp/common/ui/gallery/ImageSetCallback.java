/*
 * Success callback that PictureFragmentWeaver passes to DuImage.loadFile: it takes the downloaded
 * File and hands it to the fragment's subsampling image view as a file URI. It returns null
 * because Function1 requires a return value.
 */
package com.torveria.duapp.common.ui.gallery;

import android.net.Uri;

import java.io.File;

import kotlin.jvm.functions.Function1;

import com.davemorrissey.labs.subscaleview.ImageSource;

public final class ImageSetCallback implements Function1 {
    @Override
    public final Object invoke(Object value) {
        File file = (File) value;
        // This only sets the image source; the progress view is hidden later, by
        // ImageEventHideListener when the view reports ready or loaded.
        this.fragment.imageView.setImage(ImageSource.uri(Uri.fromFile(file)));
        return null;
    }

    public ImageSetCallback(PictureFragment fragment) {

        this.fragment = fragment;
    }

    public final PictureFragment fragment;
}
