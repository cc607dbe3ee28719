/*
 * Draws a white rule-of-thirds grid, two vertical and two horizontal lines, across its own bounds
 * unless showGridLine is off; CropFrameLayout turns it off when it inflates.
 */
package com.torveria.duapp.modules.imagepicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CropImageOverlayView extends View {
    public Paint gridPaint;
    public boolean showGridLine = true;

    public CropImageOverlayView(@NonNull Context context) {
        super(context);
        initPaint();
    }

    public CropImageOverlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CropImageOverlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        gridPaint = new Paint();
        gridPaint.setColor(Color.WHITE);
        gridPaint.setStrokeWidth(2);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showGridLine) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        //绘制三等分网格线
        int space = width / 3;
        canvas.drawLine(space, 0, space, height, gridPaint);
        canvas.drawLine(width-space, 0, width-space, height, gridPaint);
        space = height / 3;
        canvas.drawLine(0, space, width, space, gridPaint);
        canvas.drawLine(0, height-space, width, height-space, gridPaint);

    }

    public void setDisplayGridLine(boolean show) {
        // Stores the flag without invalidating, so the change shows at the next redraw.
        showGridLine = show;
    }
}
