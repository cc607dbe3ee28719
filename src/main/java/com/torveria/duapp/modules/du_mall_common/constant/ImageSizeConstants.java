/*
 * Holds three shared image sizes in pixels, converted from dp once when the class loads, so they
 * follow the screen density seen at that moment: large is 180 by 180 dp, medium 177 by 177 dp, and
 * small 177 by 236 dp.
 */
package com.torveria.duapp.modules.du_mall_common.constant;

import com.torveria.duapp.libs.duimageloaderview.options.ImageSize;

import org.jetbrains.annotations.NotNull;

import app.display.ScreenUtils;

public final class ImageSizeConstants {
    @NotNull
    public static final ImageSize largeImageOptions;
    @NotNull
    public static final ImageSize mediumImageOptions;
    @NotNull
    public static final ImageSize smallImageOptions;

    static {
        largeImageOptions = new ImageSize(ScreenUtils.dpToPx(180), ScreenUtils.dpToPx(180));
        ScreenUtils.dpToPx(180);
        ScreenUtils.dpToPx(210);
        mediumImageOptions = new ImageSize(ScreenUtils.dpToPx(177), ScreenUtils.dpToPx(177));
        // Small is the only size that is not square: it is taller than it is wide.
        smallImageOptions = new ImageSize(ScreenUtils.dpToPx(177), ScreenUtils.dpToPx(236));
        ScreenUtils.dpToPx(147);
        ScreenUtils.dpToPx(147);
        ScreenUtils.dpToPx(110);
        ScreenUtils.dpToPx(110);
        ScreenUtils.dpToPx(100);
        ScreenUtils.dpToPx(100);
    }
}
