/*
 * Background step of PictureFragment's save flow: decodes the fragment's image URL into a bitmap
 * sized to the screen, writes the bitmap to a file and passes on what BitmapSaveUtil returns,
 * which SaveImageConsumer then reads as the saved path.
 */
package com.torveria.duapp.common.ui.gallery;

import com.torveria.duapp.common.utils.BitmapSaveUtil;
import com.torveria.duapp.libs.duimageloaderview.DuImage;
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions;
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize;

import common.function.ThrowingFunction;

import app.display.ScreenUtils;

public final class ImageLoadMapper implements ThrowingFunction {
    @Override
    public final Object apply(Object value) {
        // The value is only the trigger emitted by Observable.just(1) in SaveImageRunnable and has
        // no effect on the result.
        Integer it = (Integer) value;
        // imageUrl is read when the mapper runs, not when it is built, so it is the URL that
        // onCreateView chose (originUrl if non-empty, otherwise url).
        String url = this.fragment.imageUrl;
        DuRequestOptions options = DuImage.Companion.createOptions(url);
        int size;
        // The requested size is square, with width and height both set to ScreenUtils.screenWidth:
        // a 1080-pixel-wide screen asks for 1080x1080.
        options.size = new ImageSize(size = ScreenUtils.screenWidth, size);
        return BitmapSaveUtil.saveBitmapToFile(DuImage.Companion.decodeBitmap(options), Boolean.TRUE);
    }

    public ImageLoadMapper(PictureFragment fragment) {

        this.fragment = fragment;
    }

    public final PictureFragment fragment;
}
