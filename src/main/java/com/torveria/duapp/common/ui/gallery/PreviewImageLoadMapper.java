/*
 * Background step of the preview save flow started by PreviewSaveRunnable. It decodes
 * PicturePreviewFragment's imageUrl at a square screen-width size, writes the bitmap to a file and
 * passes BitmapSaveUtil's result on to the main-thread consumers.
 */
package com.torveria.duapp.common.ui.gallery;

import com.torveria.duapp.common.utils.BitmapSaveUtil;
import com.torveria.duapp.libs.duimageloaderview.DuImage;
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions;
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize;

import common.function.ThrowingFunction;

import app.display.ScreenUtils;

public final class PreviewImageLoadMapper<T, R> implements ThrowingFunction {
    @Override
    public final Object apply(Object value) {
        // The value is only the trigger emitted by Observable.just(1) and has no effect on the
        // result.
        Integer it = (Integer) value;
        // The URL is read when the mapper runs, so a change to the fragment's imageUrl before then
        // is picked up.
        String url = this.fragment.imageUrl;
        DuRequestOptions options = DuImage.Companion.createOptions(url);
        int size;
        // Width and height are both the screen width: a 720-pixel-wide screen asks for 720x720.
        options.size = new ImageSize(size = ScreenUtils.screenWidth, size);
        return BitmapSaveUtil.saveBitmapToFile(DuImage.Companion.decodeBitmap(options), Boolean.TRUE);
    }

    public PreviewImageLoadMapper(PicturePreviewFragment fragment) {
        this.fragment = fragment;
    }

    public final PicturePreviewFragment fragment;
}
