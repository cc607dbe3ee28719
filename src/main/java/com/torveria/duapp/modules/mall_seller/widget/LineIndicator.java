/*
 * Draws a banner indicator as one rounded bar the full width of the view, plus a segment in the
 * selected color at the current page. Each page gets an equal share of the width. Nothing past the
 * base drawing is shown when there is at most one page.
 */
package com.torveria.duapp.modules.mall_seller.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

/**
 * banner indicator
 */
public class LineIndicator extends BaseIndicator {
    /**
     * Reused on each draw, so onDraw allocates no new rect.
     */
    public final RectF rect = new RectF();

    public LineIndicator(Context context) {
        this(context, null);
    }

    public LineIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) return;
        rect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(config.getNormalColor());
        canvas.drawRoundRect(rect, config.getRadius(), config.getRadius(), mPaint);
        mPaint.setColor(config.getSelectedColor());
        // With width 300 and 4 pages each segment is 75 wide, so position 2 fills 150 to 225.
        float gap = getWidth() * 1.0f / count;
        float left = gap * config.getCurrentPosition();
        rect.set(left, 0, left + gap, getHeight());
        canvas.drawRoundRect(rect, config.getRadius(), config.getRadius(), mPaint);
    }

}
