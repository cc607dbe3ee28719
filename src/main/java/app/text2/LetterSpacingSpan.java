/*
 * Applies a fixed letter spacing to both the drawing and the measuring paint; a NaN spacing leaves
 * either paint as it is.
 */
package app.text2;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import org.jetbrains.annotations.NotNull;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public LetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public final void updateDrawState(@NotNull TextPaint ds) {
        float spacing = this.letterSpacing;
        if (Float.isNaN(spacing)) return;
        ds.setLetterSpacing(spacing);
    }

    @Override
    public final void updateMeasureState(@NotNull TextPaint p) {
        // Measuring must use the same spacing as drawing, or line breaks would be computed for
        // narrower or wider text than what is shown.
        float spacing = this.letterSpacing;
        if (Float.isNaN(spacing)) return;
        p.setLetterSpacing(spacing);
    }
}
