/*
 * Blocking mapping step of the save stream. It ignores its input, decodes the stored URL into a
 * bitmap of square size, saves it to a file and returns what BitmapSaveUtil gives back.
 */
package com.torveria.duapp.common.photo;

import com.torveria.duapp.common.utils.BitmapSaveUtil;
import com.torveria.duapp.libs.duimageloaderview.DuImage;
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions;
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize;

import app.display.ScreenUtils;
import io.reactivex.functions.Function;

public final class PhotoSaveMapper<T, R> implements Function {
    public final String imageUrl;

    public PhotoSaveMapper(String str) {
        this.imageUrl = str;
    }

    @Override
    public final Object apply(Object o) {
        // decodeBitmap runs synchronously, so this mapper must run off the main thread.
        DuRequestOptions createOptions = DuImage.Companion.createOptions(this.imageUrl);
        // Square target size, one screen width on each side
        int size = ScreenUtils.screenWidth;
        // A screen width of 1080 requests a 1080 by 1080 bitmap.
        createOptions.size = new ImageSize(size, size);
        return BitmapSaveUtil.saveBitmapToFile(DuImage.Companion.decodeBitmap(createOptions), Boolean.TRUE);
    }
}
