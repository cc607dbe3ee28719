/*
 * Lets the image pipeline turn an ApngImage into an ApngDrawable, decoding it with the options
 * stored on that image.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.apng.drawable;

import android.graphics.drawable.Drawable;

import com.facebook.common.logging.FLog;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableImage;

import org.jetbrains.annotations.NotNull;

/**
 * 动画Fresco DrawableFactory
 *
 */
public final class ApngDrawableFactory implements DrawableFactory {

    /**
     * 根据CloseableImage创建对应的Drawable
     *
     * @param closeableImage 图像对象
     * @return 创建好的Drawable
     */
    @Override
    public Drawable createDrawable(CloseableImage closeableImage) {
        ApngDrawable drawable = null;
        try {
            // Any failure, including a cast error for a non-APNG image, is logged with the image
            // extras and yields null instead of throwing.
            drawable = ((ApngImage) closeableImage).decodeDrawable(((ApngImage) closeableImage).options);
        } catch (Exception e) {
            FLog.e("APNGDrawableFactory", "exception when create a APNG Drawable," + closeableImage.getExtras(), e);
        }
        return drawable;
    }

    /**
     * 是否支持该图像的解析
     *
     * @param closeableImage 图像对象
     * @return closeableImage instanceof ApngImage
     */
    @Override
    public boolean supportsImageType(@NotNull CloseableImage closeableImage) {
        // This check is what keeps createDrawable's cast valid for the images it accepts.
        return closeableImage instanceof ApngImage;
    }
}
