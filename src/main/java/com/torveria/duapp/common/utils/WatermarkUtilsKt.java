/*
 * Returns a copy of a bitmap with a watermark tiled diagonally over it, or the original bitmap if
 * anything fails. The copy keeps the source size and config, falling back to ARGB_8888. The canvas
 * is rotated by -15 degrees, and tiling starts well outside the image so the rotated grid reaches
 * past its edges.
 */
package com.torveria.duapp.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.debug.EnvFlags;
import app.display.ScreenUtils;
import app.log2.AppLogger;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class WatermarkUtilsKt {

    @NotNull
    @JvmStatic
    public static Bitmap addWatermark(@NotNull Bitmap src, @NotNull Bitmap watermark, boolean isRecycleWatermark) {
        int eachWatermarkHeightDp = 10;

        try {
            int w = src.getWidth();
            int h = src.getHeight();
            int padding = 500;

            // This estimates ARGB memory in MB. A 2000 x 1500 image gives 2000*1500*4/1024/1024 =
            // 11, which is over 10, so the warning shows when EnvFlags.isEnabled is set.
            if (w * h * 4 / 1024 / 1024 > 10 && EnvFlags.isEnabled) {
                ToastUtils.showToast("传入图片过大, 注意内存消耗.");
            }

            int eachViewWidth = watermark.getWidth();
            int eachViewHeight = watermark.getHeight();
            Bitmap.Config config = src.getConfig();
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }

            Bitmap newB = Bitmap.createBitmap(w, h, config);
            Canvas canvas = new Canvas(newB);
            canvas.drawBitmap(src, 0f, 0f, null);
            canvas.rotate(-15);

            int eachH = ScreenUtils.dpToPx(eachWatermarkHeightDp);
            int eachW = eachViewWidth / 2;
            // Rows step by the tile height plus 10 dp, from -h to h + 500. Odd rows start one tile
            // width further right, and tiles in a row are spaced 1.5 tile widths apart.
            int initY = -h;
            int count = 0;

            // 奇数行水平错开一个水印宽度
            for (int y = initY; y <= h + padding; y += (eachViewHeight + eachH)) {
                int mInitX = (count % 2 == 0) ? 0 : eachViewWidth;

                for (float x = -w + mInitX; x < w + padding; x += (eachViewWidth + eachW)) {
                    canvas.drawBitmap(watermark, x, y, null);
                }
                count++;
            }

            canvas.save();
            canvas.restore();

            return newB;
        } catch (Throwable th) {
            AppLogger.tag("watermark==>>").error("add watermark failed, e:" + th);
            return src;
        } finally {
            // When requested, the watermark is recycled after success as well as failure, so
            // callers must not draw it again.
            if (isRecycleWatermark) {
                watermark.recycle();
            }
        }

    }
}
