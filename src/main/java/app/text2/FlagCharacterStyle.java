/*
 * A character style whose updateDrawState leaves the paint untouched, so attaching it changes no
 * drawing. Its four public fields only carry values for code that reads the span.
 */
package app.text2;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import org.jetbrains.annotations.Nullable;

public final class FlagCharacterStyle extends CharacterStyle {
    public boolean enabled;
    public boolean pressed;
    public int count;
    public float scale;

    public FlagCharacterStyle() {}

    @Override
    public final void updateDrawState(@Nullable TextPaint tp) {
    }
}
