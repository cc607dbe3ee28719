/*
 * Span that replaces the paint's typeface for both drawing and measuring. Where the old style had
 * bold or italic that the new typeface lacks, it fakes them on the paint.
 */
package app.span2;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TypefaceSpan extends MetricAffectingSpan {
    @Nullable
    public final Typeface typeface;
    /**
     * A null typeface leaves the paint unchanged. The fake bits are the old style bits the new
     * typeface lacks, so an old BOLD_ITALIC (3) replaced by a plain typeface sets fake bold and a
     * skew of -0.25.
     */
    public static void applyTypeface(Paint paint, Typeface tf) {
        if (tf == null) {
            return;
        }
        Typeface old = paint.getTypeface();
        int oldStyle = old != null ? old.getStyle() : 0;
        int fake = oldStyle & (~tf.getStyle());
        if ((fake & 1) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & 2) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(tf);
    }
    public TypefaceSpan(@Nullable Typeface tf) {
        super();
        this.typeface = tf;
    }

    @Override
    public void updateDrawState(@NotNull TextPaint textPaint) {
        applyTypeface(textPaint, typeface);
    }

    /**
     * Measuring applies the same changes as drawing, so the measured width matches the drawn text,
     * including faked bold.
     */
    @Override
    public void updateMeasureState(@NotNull TextPaint paint) {
        applyTypeface(paint, typeface);
    }
}
