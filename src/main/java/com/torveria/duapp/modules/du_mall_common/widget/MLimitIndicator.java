/*
 * A ViewPager page-change listener view that sizes itself for a row of round dots. The dot radius,
 * spacing and count are kept in an IndicatorState. Attributes, or defaults of a 3dp radius and 8dp
 * spacing, fill the state at construction. onMeasure turns the number of entries in the state's
 * indicators array into a width and one dot's diameter into a height, and onDraw logs that count.
 * Page selection and setSelectedPosition both request a redraw.
 */
package com.torveria.duapp.modules.du_mall_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.display.ScreenUtils;
import app.log2.AppLogger;

public class MLimitIndicator extends View implements ViewPager.OnPageChangeListener {

    public final IndicatorState state;

    public MLimitIndicator(Context context) {
        this(context, null);
    }

    public MLimitIndicator(Context context, @Nullable AttributeSet attr) {
        this(context, attr, 0);
    }

    public MLimitIndicator(Context context, @Nullable AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        // These defaults apply when no attributes are given or one is missing.
        int radius = ScreenUtils.dpToPx(3.0F);
        int radiusMargin = ScreenUtils.dpToPx(8.0F);
        int radiusColor = Color.BLACK;
        int selectedColor = Color.GRAY;

        if (attr != null) {
            // Indexes read below are positions in this id array: 0 radius, 1 dot colour, 2
            // spacing, 3 selected colour.
            TypedArray typedArray = context.obtainStyledAttributes(attr,
                    new int[]{2130969560, 2130969562, 2130969564, 2130969565}, defStyle, 0);

            radius = typedArray.getDimensionPixelSize(0, radius);
            radiusMargin = typedArray.getDimensionPixelSize(2, radiusMargin);
            radiusColor = typedArray.getColor(1, radiusColor);
            selectedColor = typedArray.getColor(3, selectedColor);

            typedArray.recycle();
        }

        // The colours are fixed when the state is built; radius and spacing are assigned to it
        // afterwards.
        state = new IndicatorState(radiusColor, selectedColor);
        state.radius = radius;
        state.size = radiusMargin;
    }

    public void setIgnoreCount(int ignoreCount) {

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state != null) {
            AppLogger.tag("MLimitIndicator").info("draw: indicators.size()=" + state.indicators.size());
            state.indicators.size();
        }
    }

    public void setSelectedPosition(int position) {
        if (state != null) {
            state.getClass();

            // invalidate schedules another onDraw pass.
            invalidate();
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        if (state != null) {
            state.getClass();

            invalidate();
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthSize = 0;

        if (modeWidth == MeasureSpec.EXACTLY) {
            widthSize = sizeWidth;

        } else {
            // Content width is dots plus gaps plus padding. For example, 3 dots of radius 6 with
            // spacing 16 give 3*12 + 2*16 = 68. With no dots the gap total is negative and max
            // turns it into 0, leaving only padding.
            int width = 0;
            if (state != null) {
                int count = state.indicators.size();
                width = getPaddingLeft() + getPaddingRight()
                        + Math.max(0, count * state.radius * 2 + (count - 1) * state.size);
            }
            // AT_MOST clamps the content width to the limit; UNSPECIFIED takes it as is.
            if (modeWidth == MeasureSpec.AT_MOST) {
                widthSize = Math.min(width, sizeWidth);

            } else {
                widthSize = width;
            }
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int sizeHeight = 0;
        if (heightMode == MeasureSpec.EXACTLY) {
            sizeHeight = heightSize;
        } else {
            int height = 0;
            if (state != null) {
                // Height is one dot's diameter plus vertical padding.
                height = getPaddingTop() + getPaddingBottom() + state.radius * 2;
            }
            if (heightMode == MeasureSpec.AT_MOST) {
                sizeHeight = Math.min(height, heightSize);
            } else {
                sizeHeight = height;
            }
        }

        setMeasuredDimension(widthSize, sizeHeight);
    }

    /**
     * radius is each dot's radius in pixels and size is the gap between neighbours. indicators is
     * keyed by int, and its size is the count read by onMeasure and logged by onDraw.
     */
    public final class IndicatorState {
        public int radius;
        public final SparseArray<Object> indicators;
        public int size;

        public IndicatorState(@ColorInt int color, @ColorInt int selectedColor) {
            this.indicators = new SparseArray<>();

            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            final Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);

            paint.setColor(color);
            paint2.setColor(selectedColor);
        }

    }
}
