/*
 * Round progress indicator: a white ring, with a white pie wedge that fills clockwise from the top
 * in proportion to percent. setPercent stores the value and requests a redraw. onDraw derives both
 * shapes from the measured size with a 2dp inset, and onMeasure adds padding to exact sizes.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.display.ScreenUtils;

public class PieProgressView extends View {

    public int width;
    public int height;
    public final Paint fillPaint = new Paint();
    public final Paint strokePaint = new Paint(); // 设置描边宽度、颜色

    public int percent;
    public final RectF arcRect = new RectF();

    public PieProgressView(Context context) {
        this(context, null);
    }

    public PieProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{2130968669, 2130968982, 2130969197}, defStyle, 0);
        ta.recycle();

        strokePaint.setStrokeWidth(ScreenUtils.dpToPx(2.0F));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.WHITE);

        fillPaint.setColor(Color.WHITE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int centerW = getMeasuredWidth();
        int centerH = getMeasuredHeight();

        // The 2dp stroke is centred on its path, so the 2dp inset keeps the ring inside the view.
        arcRect.set(ScreenUtils.dpToPx(2.0F), ScreenUtils.dpToPx(2.0F), centerW - ScreenUtils.dpToPx(2.0F),
                centerH - ScreenUtils.dpToPx(2.0F));
        canvas.drawCircle(centerW / 2, centerH / 2, (centerW / 2) - ScreenUtils.dpToPx(2.0F), strokePaint);

        // The sweep uses integer math starting from -90, the top: percent 37 gives 13320/100 = 133
        // degrees, and 100 gives a full circle; useCenter closes the arc into a wedge.
        canvas.drawArc(arcRect, -90, 360 * percent / 100, true, fillPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        final int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        // EXACTLY adds padding to the given size, so 100 plus 8 on each side gives 116; AT_MOST
        // keeps only the padding; UNSPECIFIED leaves width as it was, initially 0.
        switch (modeWidth) {
            case MeasureSpec.EXACTLY:
                width = sizeWidth + getPaddingLeft() + getPaddingRight();
                break;
            case MeasureSpec.AT_MOST:
                width = getPaddingLeft() + getPaddingRight();
                break;
        }

        // 计算高度
        final int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        final int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Height follows the same three cases as width.
        switch (modeHeight) {
            case MeasureSpec.EXACTLY:
                height = sizeHeight + getPaddingTop() + getPaddingBottom();
                break;
            case MeasureSpec.AT_MOST:
                height = getPaddingTop() + getPaddingBottom();
                break;
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Values are not clamped: anything above 100 draws the full disc, and a negative value sweeps
     * counter-clockwise.
     */
    public void setPercent(int percent) {
        this.percent = percent;
        invalidate();
    }
}
