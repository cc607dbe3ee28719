/*
 * Saves an image by loading it through DuImage with save-only success and error callbacks. It
 * first derives a size limit from the screen height. It asks DuImage to resize the path only when
 * both the fixed 1280 width and the given height fit under that limit; otherwise the raw path is
 * loaded.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.libs.duimageloaderview.DuImage;

import app.display.ScreenUtils;

import kotlin.ranges.RangesKt;

public final class ImageSaveTask implements Runnable {

    public final FragmentActivity activity;

    public final String path;
    public final int maxWidth;
    public final int height;

    public ImageSaveTask(FragmentActivity fragmentActivity, String str, int height) {
        this.activity = fragmentActivity;
        this.path = str;
        this.maxWidth = 1280;
        this.height = height;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean supportDoubleScreen = RemoteConfigHelper.getBoolean("productDetails", "v558_support_2screen_long_img_save", true);
        FragmentActivity fragmentActivity = this.activity;
        // Measuring the screen fills ScreenUtils' height (as MallWatermarkUtil does).
        MallScreenGridUtils.INSTANCE.getScreenWidthPx(fragmentActivity);
        int screenHeight = ScreenUtils.screenHeight;
        // The limit is the screen height, doubled when the remote flag is on (it defaults to
        // true), then capped at 16000. For example, a 2400 px screen gives 4800, so a height of
        // 3000 is resized while 6000 loads the raw path.
        int iCoerceAtMost = RangesKt.coerceAtMost(supportDoubleScreen ? screenHeight * 2 : screenHeight, 16000);
        int width = this.maxWidth;
        int imageHeight = this.height;
        String strProcessString = (imageHeight <= iCoerceAtMost && width <= iCoerceAtMost) ? DuImage.Companion.processString(width, imageHeight, this.path, false, false) : this.path;
        DuImage.Companion.loadFile(strProcessString, new SaveImageOnlyCallback(fragmentActivity), SaveImageOnlyErrorCallback.INSTANCE);
    }
}
