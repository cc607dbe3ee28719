package com.torveria.duapp.common.widget.scan;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.scanbox.ScanBoxAnimator;
import app.scanbox.ScanBoxParams;

/**
 * The scan screen's overlay: a mask around the scan box, the box's border and corners, and a scan
 * line that runs down the box while the animation runs. The scan screen stops the animation when
 * it finds codes (animator dropped, animatorRunning set) and starts it again by clearing
 * animatorRunning and redrawing.
 */
public class DuScanBoxView extends View {
    public ScanBoxParams scanBoxParams;
    public int maskColor = 0x99000000;
    public int cornerColor = Color.WHITE;
    public int borderColor = Color.WHITE;
    public int borderWidth = 1;
    public boolean hasCustomParams;
    public Bitmap scanLineBitmap;
    public boolean showScanLine = true;
    public int scanDuration = 1500;
    public Drawable boxBackground;

    /** The running scan-line animation, or null when there is none. */
    public ValueAnimator animator;
    /** Set while the scan screen holds the animation stopped; no new animation starts then. */
    public boolean animatorRunning;

    /** Where the scan line is, from the top of the box, and the box's top-left corner. */
    public float scanLinePosition;
    public int frameLeft;
    public int frameTop;
    public int scanLineHeight;

    private int scanLineColor = Color.GREEN;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();

    public DuScanBoxView(Context context) {
        this(context, null);
    }

    public DuScanBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanLineHeight = dp(2);
    }

    /** The colour of the drawn scan line when no scan-line image is set; null keeps green. */
    public void setScanLineColor(Integer color) {
        scanLineColor = color == null ? Color.GREEN : color;
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** The box from the params, or a centred square two thirds of the view's width. */
    private Rect computeFrame() {
        ScanBoxParams params = scanBoxParams;
        if (params != null && params.boxRect != null && !params.boxRect.isEmpty()) {
            frame.set(params.boxRect);
        } else {
            int size = Math.min(getWidth(), getHeight()) * 2 / 3;
            int left = (getWidth() - size) / 2;
            int top = (getHeight() - size) / 2;
            frame.set(left, top, left + size, top + size);
        }
        frameLeft = frame.left;
        frameTop = frame.top;
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect box = computeFrame();
        if (box.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        paint.setStyle(Paint.Style.FILL);
        if (maskColor != 0) {
            paint.setColor(maskColor);
            canvas.drawRect(0, 0, width, box.top, paint);
            canvas.drawRect(0, box.top, box.left, box.bottom, paint);
            canvas.drawRect(box.right, box.top, width, box.bottom, paint);
            canvas.drawRect(0, box.bottom, width, height, paint);
        }
        if (boxBackground != null) {
            boxBackground.setBounds(box);
            boxBackground.draw(canvas);
        }
        if (borderColor != 0 && borderWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            canvas.drawRect(box, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        drawCorners(canvas, box);
        if (showScanLine) {
            drawScanLine(canvas, box);
        }
    }

    private void drawCorners(Canvas canvas, Rect box) {
        ScanBoxParams params = scanBoxParams;
        int length = params != null && params.cornerLength > 0 ? params.cornerLength : dp(20);
        int thickness = params != null && params.cornerWidth > 0 ? params.cornerWidth : dp(3);
        paint.setColor(cornerColor);
        canvas.drawRect(box.left, box.top, box.left + length, box.top + thickness, paint);
        canvas.drawRect(box.left, box.top, box.left + thickness, box.top + length, paint);
        canvas.drawRect(box.right - length, box.top, box.right, box.top + thickness, paint);
        canvas.drawRect(box.right - thickness, box.top, box.right, box.top + length, paint);
        canvas.drawRect(box.left, box.bottom - thickness, box.left + length, box.bottom, paint);
        canvas.drawRect(box.left, box.bottom - length, box.left + thickness, box.bottom, paint);
        canvas.drawRect(box.right - length, box.bottom - thickness, box.right, box.bottom, paint);
        canvas.drawRect(box.right - thickness, box.bottom - length, box.right, box.bottom, paint);
    }

    private void drawScanLine(Canvas canvas, Rect box) {
        if (animator == null && !animatorRunning) {
            startScanAnimation(box);
        }
        float top = box.top + scanLinePosition;
        if (scanLineBitmap != null) {
            scanLineHeight = scanLineBitmap.getHeight() * box.width() / Math.max(1, scanLineBitmap.getWidth());
            canvas.drawBitmap(scanLineBitmap, null,
                    new RectF(box.left, top, box.right, top + scanLineHeight), paint);
        } else {
            paint.setColor(scanLineColor);
            canvas.drawRect(box.left, top, box.right, top + scanLineHeight, paint);
        }
    }

    private void startScanAnimation(Rect box) {
        float end = Math.max(0, box.height() - scanLineHeight);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, end);
        valueAnimator.setDuration(scanDuration > 0 ? scanDuration : 1500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.addUpdateListener(new ScanBoxAnimator(this, box.width()));
        animator = valueAnimator;
        valueAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ValueAnimator current = animator;
        if (current != null) {
            current.removeAllUpdateListeners();
            current.cancel();
            animator = null;
        }
    }
}
