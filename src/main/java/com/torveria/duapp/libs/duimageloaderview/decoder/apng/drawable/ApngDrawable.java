/*
 * Draws an APNG as a single still bitmap scaled to its bounds, while start and stop pass animation
 * control to the decoder and a listener. On the first draw, the first decoded frame is rendered
 * into a cached bitmap, which is reused until it is recycled. setBounds keeps a scale matrix in
 * step with the decoder's image rectangle, and the intrinsic size comes from that same rectangle.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.apng.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.torveria.duapp.libs.duimageloaderview.decoder.apng.decode.APNGDecoder;
import com.torveria.duapp.libs.duimageloaderview.decoder.apng.decode.ApngFrame;
import com.torveria.duapp.libs.duimageloaderview.decoder.duanimation.NoOpAnimationListener;
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig;

import java.util.List;

/**
 * 动画的drawble，继承自Drawable并实现了Animatable接口，View控制Drawable的动画是通过Animatable接口实现的
 *
 */
public final class ApngDrawable extends Drawable implements Animatable {
    public final Paint paint = new Paint();
    public final PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Matrix matrix = new Matrix();
    /**
     * Rendered first frame; null until the first successful draw, and rebuilt whenever it is found
     * recycled.
     */
    public Bitmap cachedBitmap;
    public static final NoOpAnimationListener NO_OP_SCHEDULER = new NoOpAnimationListener();
    public final Bitmap.Config bitmapConfig;

    /**
     * 解码器
     */
    public final APNGDecoder decoder;

    /**
     * 缩放
     */
    public final int scale = 1;

    /**
     * 允许的次数
     */
    public int loopCount = 0;

    /**
     * 当前播至此次数
     */
    public int currentLoop = 0;

    /**
     * 是否停止
     */
    public boolean stopped = false;

    /**
     * Listener told of start and stop; stop swaps it back to the shared no-op instance.
     */
    public NoOpAnimationListener scheduler = NO_OP_SCHEDULER;

    /**
     * 构造
     *
     * @param decoder APNGDecoder对象
     */
    public ApngDrawable(APNGDecoder decoder, Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
        paint.setAntiAlias(true);
        // Replaces any listener already on the decoder with an anonymous one that overrides no
        // methods.
        decoder.listener = new APNGDecoder.ApngListener() {
        };
        this.decoder = decoder;
    }

    /**
     * 动画是否满足循环条件
     *
     * @return 是否满足循环
     */
    public boolean shouldAnimate() {
        // A loopCount of 0 means no limit; for example, loopCount 3 with currentLoop 3 gives
        // false.
        return !stopped && (loopCount == 0 || currentLoop < loopCount);
    }

    /**
     * 绘制
     *
     * @param canvas 画布
     */
    @Override
    public void draw(Canvas canvas) {
        if (cachedBitmap == null || cachedBitmap.isRecycled()) {
            List<ApngFrame> frames = decoder.frames;
            // Nothing is drawn until the decoder has produced at least one frame.
            if (frames.isEmpty()) {
                return;
            }
            ApngFrame frame = frames.get(0);
            // ARGB_8888 is used unless the global switch enables the caller's bitmap
            // configuration.
            Bitmap.Config config = DuImageGlobalConfig.useCustomBitmapConfig ? bitmapConfig : Bitmap.Config.ARGB_8888;
            int width = frame.width;
            int height = frame.height;
            Bitmap bitmap = Bitmap.createBitmap(width, height, config);
            frame.renderFrame(frame.width, height, bitmap);
            if (bitmap.isRecycled()) {
                return;
            }
            // The bitmap is cached only if rendering left it usable, so a recycled result is
            // retried on the next draw.
            cachedBitmap = bitmap;
        }
        canvas.setDrawFilter(drawFilter);
        canvas.drawBitmap(cachedBitmap, matrix, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    /**
     * 半透明
     *
     * @return 半透明
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * @param left   left
     * @param top    top
     * @param right  right
     * @param bottom bottom
     */
    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Maps image pixels onto the bounds; for example, bounds of 200x100 over a 100x50 image
        // rectangle give a scale of 2 on both axes, with scale fixed at 1.
        matrix.setScale(1f * scale * getBounds().width() / decoder.imageRect.width(), 1f * scale * getBounds().height() / decoder.imageRect.height());
    }

    /**
     * 自动调整Drawable的宽度
     *
     * @return 宽度
     */
    @Override
    public int getIntrinsicWidth() {
        return decoder.imageRect.width();
    }

    /**
     * 自动调整Drawable的高度
     *
     * @return 高度
     */
    @Override
    public int getIntrinsicHeight() {
        return decoder.imageRect.height();
    }

    /**
     * APNG动画开始
     */
    @Override
    public void start() {
        // While stopped is set, start runs stop and then returns, because shouldAnimate is false.
        if (stopped) {
            stop();
        }
        if (!shouldAnimate()) {
            return;
        }
        // The listener hears about the start before the decoder begins.
        scheduler.onStart(this);
        decoder.start();
    }

    /**
     * 是否正在运行
     *
     * @return 是否正在运行
     */
    @Override
    public boolean isRunning() {
        return decoder.isRunning();
    }

    /**
     * APNG动画停止
     */
    @Override
    public void stop() {
        // The decoder halts first, then the current listener is notified and dropped.
        decoder.stop();
        scheduler.onStop(this);
        scheduler = NO_OP_SCHEDULER;
    }
}
