/*
 * Drawable that paints one string in the iconfont.ttf typeface, swapping to a second string while
 * its state set contains the value stored in the local named selected. The constructor builds the
 * Paint, then updateColor derives the paint color from the tint list and current state and scales
 * its alpha by the value given to setAlpha. setTintList, setAlpha and onStateChange all rerun
 * updateColor. Intrinsic size comes from the font metrics plus the padding rect, and draw places
 * the text inside the bounds, offset by that padding.
 */
package icon.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.font.TypefaceLoader;

import kotlin.collections.ArraysKt;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IconFontDrawable extends Drawable {

    @Nullable
    public ColorStateList tintList;
    @NotNull
    public final String text;
    @Nullable
    public final String selectedText;
    @NotNull
    public final Rect padding;
    @NotNull
    public final Paint paint;
    public boolean selected;
    /**
     * Scales the tint's own alpha in updateColor; 255 leaves it unchanged, since a * 255 / 255
     * equals a.
     */
    private int alpha = 255;

    public static final int DEFAULT_CODE = 0;

    public IconFontDrawable(@NotNull Context context, @NotNull String text, float textSize,
        @Nullable String selectedText, @Nullable ColorStateList tintList, @NotNull Rect padding) {
        this.text = text;
        this.selectedText = selectedText;
        this.tintList = tintList;
        this.padding = padding;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(TypefaceLoader.getInstance(context).getTypeface("iconfont.ttf"));
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(textSize);
        // The paint must be assigned before updateColor, which both reads and writes it.
        this.paint = paint;

        updateColor();

        int[] state = getState();
        int selected = 16842913;
        this.selected = ArraysKt.contains(state, selected);
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        // The selected string is used only while selected is set and selectedText exists;
        // otherwise the plain text is drawn.
        String text = selected && selectedText != null ? selectedText : this.text;
        // Offsetting by -top puts the glyph's top at bounds.top + padding.top.
        canvas.drawText(text,
            getBounds().left + ((float) padding.left),
            getBounds().top + (-paint.getFontMetrics().top) + ((float) padding.top),
            paint);
    }

    @Override
    public int getIntrinsicWidth() {
        // Measures only text, so the width ignores selectedText even when that string is the one
        // drawn.
        return MathKt.roundToInt(paint.measureText(text)) + padding.left + padding.right;
    }

    @Override
    public int getIntrinsicHeight() {
        Paint.FontMetrics metrics = this.paint.getFontMetrics();
        // For example, top -20.3 and bottom 5.2 give 25.5, rounded to 26; padding of 2 and 2 then
        // makes 30.
        int roundToInt = MathKt.roundToInt(metrics.bottom - metrics.top);
        Rect rect = this.padding;
        return roundToInt + rect.top + rect.bottom;
    }

    @Override
    public int getOpacity() {
        return -3;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public boolean onStateChange(@NotNull int[] state) {
        boolean colorChange = updateColor();
        boolean oldSelected = selected;
        int[] state1 = getState();
        int selected = 16842913;
        boolean newSelected = ArraysKt.contains(state1, selected);
        // A selection change matters only when a distinct selected string exists, because
        // otherwise the same text is drawn; the result therefore reports a color change or that
        // swap.
        boolean changed = oldSelected != newSelected && selectedText != null;
        this.selected = newSelected;
        return colorChange || changed;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        updateColor();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public void setTintList(@Nullable ColorStateList tint) {
        super.setTintList(tint);
        this.tintList = tint;
        updateColor();
    }

    public final boolean updateColor() {
        int color;
        ColorStateList colorStateList = this.tintList;
        if (colorStateList != null) {
            int[] state = getState();
            int defaultColor = colorStateList.getDefaultColor();
            color = colorStateList.getColorForState(state, defaultColor);
        } else {
            color = -16777216;
        }
        // Keeps the RGB bits and replaces the alpha byte with sourceAlpha * alpha / 255; for
        // example, a source alpha of 255 with setAlpha(128) gives 128.
        color = (color & 0x00FFFFFF) | ((((color >>> 24) * this.alpha) / 255) << 24);
        boolean changed = paint.getColor() != color;
        paint.setColor(color);
        return changed;
    }
}
