/*
 * Draws its text rotated by degrees about the view centre, and forces the view to be square, using
 * the measured width for both sides.
 */
package com.torveria.duapp.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class LeanTextView extends AppCompatTextView {
    /**
     * Angle passed to Canvas.rotate, where positive values turn clockwise; the two-argument
     * constructor reads it as a dimension attribute.
     */
    public int degrees;

    public LeanTextView(Context context) {
        // This constructor leaves gravity at its default and degrees at 0, so the text is not
        // rotated.
        super(context, null);
    }

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);

        setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{2130968973});
        degrees = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    public int getmDegrees() {
        return degrees;
    }

    public void setmDegrees(int mDegrees) {
        this.degrees = mDegrees;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // save/restore keeps the translate and rotate from reaching later drawing; the pivot is
        // applied after the padding translate, so it is offset by the left and top padding.
        canvas.save();
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        canvas.rotate(degrees, getWidth() / 2f, (float) getHeight() / 2);
        super.onDraw(canvas);
        canvas.restore();

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is replaced by the measured width; e.g. a measured 120x40 becomes 120x120.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
