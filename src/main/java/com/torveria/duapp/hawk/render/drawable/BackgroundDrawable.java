package com.torveria.duapp.hawk.render.drawable;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import schema.LinearGradientSpec;

/**
 * A component's background: its colour inside the rounded outline, and a border with a width and
 * colour per side (0 left, 1 top, 2 right, 3 bottom) and a radius per corner (0 left-bottom,
 * 1 left-top, 2 right-top, 3 right-bottom).
 */
public class BackgroundDrawable extends Drawable {
    /** The colour, width or radius of a side or corner that no prop has set. */
    public static final int DEFAULT_VALUE = 0;
    /** Path radii (x, y per corner) in Path order: top-left, top-right, bottom-right, bottom-left. */
    public final float[] cornerRadii = new float[8];
    /** The same radii: left = top-left, top = top-right, right = bottom-right, bottom = bottom-left. */
    public final RectF borderRadii = new RectF();
    public final Path borderPath = new Path();
    public final int[] borderColors = {Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK};
    public final int[] borderStyles = new int[4];
    public int color;
    private final RectF borderWidths = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF outline = new RectF();

    @NonNull
    public RectF getBorderWidths() {
        return borderWidths;
    }

    public void setBorderWidth(int side, float width) {
        switch (side) {
            case 0: borderWidths.left = width; break;
            case 1: borderWidths.top = width; break;
            case 2: borderWidths.right = width; break;
            default: borderWidths.bottom = width; break;
        }
        invalidateSelf();
    }

    public void setBorderColor(int side, int borderColor) {
        borderColors[side] = borderColor;
        invalidateSelf();
    }

    public void setBorderStyle(int side, int style) {
        borderStyles[side] = style;
        invalidateSelf();
    }

    public void setCornerRadius(int corner, float radius) {
        // corner 0 left-bottom, 1 left-top, 2 right-top, 3 right-bottom
        int pathCorner = corner == 1 ? 0 : corner == 2 ? 1 : corner == 3 ? 2 : 3;
        cornerRadii[pathCorner * 2] = radius;
        cornerRadii[pathCorner * 2 + 1] = radius;
        borderRadii.set(cornerRadii[0], cornerRadii[2], cornerRadii[4], cornerRadii[6]);
        invalidateSelf();
    }

    public void setColor(int color) {
        this.color = color;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        outline.set(getBounds());
        borderPath.reset();
        borderPath.addRoundRect(outline, cornerRadii, Path.Direction.CW);
        if (Color.alpha(color) != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.drawPath(borderPath, paint);
        }
        // Each side is stroked inside the outline with its own width and colour.
        paint.setStyle(Paint.Style.FILL);
        drawSide(canvas, 0, outline.left, outline.top, outline.left + borderWidths.left, outline.bottom);
        drawSide(canvas, 1, outline.left, outline.top, outline.right, outline.top + borderWidths.top);
        drawSide(canvas, 2, outline.right - borderWidths.right, outline.top, outline.right, outline.bottom);
        drawSide(canvas, 3, outline.left, outline.bottom - borderWidths.bottom, outline.right, outline.bottom);
    }

    private void drawSide(Canvas canvas, int side, float left, float top, float right, float bottom) {
        if (right <= left || bottom <= top) {
            return;
        }
        paint.setColor(borderColors[side]);
        canvas.save();
        canvas.clipPath(borderPath);
        canvas.drawRect(left, top, right, bottom, paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** Builds the shader of a background's linear gradient prop. */
    public static final class GradientFactory {
        private GradientFactory() {
        }

        @Nullable
        public static LinearGradient create(@NonNull LinearGradientSpec spec) {
            int[] colors = spec.getColors();
            if (colors.length < 2) {
                return null;
            }
            float[] positions = spec.getPositions();
            if (positions != null && positions.length != colors.length) {
                positions = null;
            }
            return new LinearGradient(spec.getX0(), spec.getY0(), spec.getX1(), spec.getY1(),
                    colors, positions, Shader.TileMode.CLAMP);
        }
    }
}
