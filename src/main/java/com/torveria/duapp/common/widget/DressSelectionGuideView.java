/*
 * Animates a guide in which a bitmap slides across the view while a stroke with a
 * transparent-to-white gradient grows behind it along a fixed baseline. An ObjectAnimator drives
 * the "process" property through getProcess and setProcess. Each setProcess at or below 100
 * invalidates the view, and onDraw rebuilds the gradient from the measured width and maps process,
 * as a percentage, onto both the line end and the bitmap's x position. direction is final and set
 * to RIGHT_TO_LEFT, so that drawing branch is the one taken. onMeasure falls back to 111dp wide
 * and the bitmap's height for wrap_content sides.
 */
package com.torveria.duapp.common.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.display.ScreenUtils;

public class DressSelectionGuideView extends AppCompatImageView {

    /**
     * Baseline y of the stroke and the horizontal insets that bound it, converted from dp once
     * when the class loads.
     */
    public static final int LINE_Y = ScreenUtils.dpToPx(6.0f);
    public static final int START_MARGIN = ScreenUtils.dpToPx(15.0f);
    public static final int END_MARGIN = ScreenUtils.dpToPx(25.0f);
    public static final int STROKE_WIDTH = ScreenUtils.dpToPx(8.0f);

    public final Paint paint = new Paint();
    public Bitmap bitmap;
    public int defaultWidth;
    public int defaultHeight;
    public int bitmapHeight;
    public final ObjectAnimator animator;
    /**
     * Progress as a percentage; the animator runs it from 0 to 150, and values above 100 are
     * stored but trigger no redraw, so the last drawn frame shows at most 100.
     */
    public float process = 0;

    public enum AnimationDirection {
        LEFT_TO_RIGHT, RIGHT_TO_LEFT
    }

    public final AnimationDirection direction = AnimationDirection.RIGHT_TO_LEFT;

    public DressSelectionGuideView(Context context) {
        super(context);
        // ObjectAnimator finds getProcess/setProcess by the property name "process", so those
        // method names must stay as they are.
        animator = ObjectAnimator.ofFloat(this, "process", 0, 150);
        initBitmap();

    }

    public DressSelectionGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator = ObjectAnimator.ofFloat(this, "process", 0, 150);
        initBitmap();
    }

    public DressSelectionGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animator = ObjectAnimator.ofFloat(this, "process", 0, 150);
        initBitmap();
    }

    public final void initBitmap() {
        // The image is decoded once; defaultHeight follows its height, so a wrap_content height
        // fits the bitmap exactly.
        bitmap = BitmapFactory.decodeResource(getResources(), 2131558414);
        int bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        defaultWidth = ScreenUtils.dpToPx(111.0f);
        defaultHeight = bitmapHeight;

        updateGradient();
    }

    /**
     * The gradient runs from transparent at startX to white at endX. For RIGHT_TO_LEFT that span
     * goes from width - END_MARGIN leftward to START_MARGIN, so the stroke whitens toward its
     * growing left end. CLAMP holds the end colours outside the span. It depends on the measured
     * width, which is why onDraw rebuilds it.
     */
    public final void updateGradient() {
        int startX, endX;
        if (direction == AnimationDirection.RIGHT_TO_LEFT) {
            startX = getMeasuredWidth() - END_MARGIN;
            endX = START_MARGIN;
        } else if (direction == AnimationDirection.LEFT_TO_RIGHT) {
            startX = START_MARGIN;
            endX = getMeasuredWidth() - START_MARGIN;
        } else {
            startX = getMeasuredWidth() - END_MARGIN;
            endX = START_MARGIN;
        }
        LinearGradient linearGradient = new LinearGradient(startX, 0,
                endX, 0, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        paint.setStrokeWidth(STROKE_WIDTH);
    }

    /**
     * Replaces the animator's value range, which otherwise runs from 0 to 150.
     */
    public void setAnimatorProcessValues(int... values) {
        if (animator != null) {
            animator.setIntValues(values);
        }
    }

    public void setDuration(int duration) {
    }

    public void setRepeatCount(int repeatCount) {
    }

    public float getProcess() {
        return process;
    }

    /**
     * The value is stored before the check, so getProcess stays accurate even when a frame is
     * skipped.
     */
    public void setProcess(float process) {
        this.process = process;
        if (process > 100) {
            return;
        }
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        updateGradient();
        // Example with measured width 300, START_MARGIN 45 and END_MARGIN 75: at process 50 the
        // line runs from x 225 to 225 - 180 * 50 / 100 = 135, and a 100-wide bitmap sits at (300 -
        // 100) * 50 / 100 = 100. At 0 the bitmap touches the right edge; at 100 it touches the
        // left edge.
        if (direction == AnimationDirection.RIGHT_TO_LEFT) {
            //从右向左
            canvas.drawLine(getMeasuredWidth() - END_MARGIN, LINE_Y,
                    (int) (getMeasuredWidth() - END_MARGIN - (getMeasuredWidth() - START_MARGIN - END_MARGIN) * process / 100),
                    LINE_Y, paint);
            canvas.drawBitmap(bitmap, (getMeasuredWidth() - bitmap.getWidth()) * (100 - process) / 100, 0, null);
        } else if (direction == AnimationDirection.LEFT_TO_RIGHT) {
            //从左向右
            canvas.drawLine(START_MARGIN, LINE_Y,
                    (int) (START_MARGIN + (getMeasuredWidth() - START_MARGIN - END_MARGIN) * process / 100),
                    LINE_Y, paint);
            canvas.drawBitmap(bitmap, (getMeasuredWidth() - bitmap.getWidth()) * process / 100, 0, null);

        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the wrap_content cases override super's result; exact or match_parent sides keep
        // it. getLayoutParams is read without a null check, so the view needs layout params by
        // measure time.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT
                && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // 两个都是wrap_content时的处理
            setMeasuredDimension(defaultWidth, defaultHeight);
        } else if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // 宽度wrap_content时的处理
            setMeasuredDimension(defaultWidth, heightSize);
        } else if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // 高度wrap_content时的处理
            setMeasuredDimension(widthSize, defaultHeight);
        }
    }
}
