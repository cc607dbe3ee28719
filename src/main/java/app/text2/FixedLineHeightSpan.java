/*
 * Forces every line it covers to one fixed pixel height by rewriting the font metrics passed to
 * chooseHeight. It picks one of four cases by how the current metrics compare with the target
 * height.
 */
package app.text2;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import action.AppLogBridge;

import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public final int lineHeight;

    public FixedLineHeightSpan(float height) {
        // Rounded up, so 20.2 becomes 21 and a line is never shorter than requested.
        this.lineHeight = (int) Math.ceil(height);
    }

    @Override
    public final void chooseHeight(
            @Nullable CharSequence text,
            int start,
            int end,
            int spanStartV,
            int v,
            @NotNull Paint.FontMetricsInt fm
    ) {
        int h = lineHeight;
        String logTag = "HawkLineHeightSpan";
        // Descent alone is taller than the target: descent and bottom become h, and ascent and top
        // become 0, so the line runs exactly h below the baseline.
        if (fm.descent > h) {
            fm.descent = Math.min(h, fm.descent);
            fm.bottom = fm.descent;
            fm.ascent = 0;
            fm.top = 0;
            AppLogBridge.logDebug(logTag, "fm.descent > mHeight");
        } else if (-fm.ascent + fm.bottom > h) {
            fm.top = fm.ascent;
            fm.bottom = fm.ascent + h;
            AppLogBridge.logDebug(logTag, "-fm.ascent + fm.bottom > mHeight");
        } else if (-fm.top + fm.bottom > h) {
            fm.top = fm.bottom - h;
            AppLogBridge.logDebug(logTag, "-fm.top + fm.bottom > mHeight");
        } else {
            // spread the remaining space evenly above and below the line
            int extent = fm.bottom - fm.top;
            int needAdd = h - extent;
            // Example: with height 30, top -12 and bottom 8 the gap is 10, so top becomes -17 and
            // bottom 13. An odd gap of 7 rounds 3.5 up to 4 above and leaves 3 below.
            int topNeedAdd = MathKt.roundToInt((float) needAdd / 2.0F);
            // Ascent and descent are padded by their own gap, so both pairs end exactly h apart.
            // Example: h 30, ascent -10, descent 4 give gap 16, ascent -18 and descent 12.
            extent = fm.descent - fm.ascent;
            needAdd = h - extent;
            int ascentNeedAdd = MathKt.roundToInt((float) needAdd / 2.0F);
            fm.top -= topNeedAdd;
            fm.bottom = fm.top + h;
            fm.ascent -= ascentNeedAdd;
            fm.descent = fm.ascent + h;
            AppLogBridge.logDebug(logTag, "普通");
        }
    }
}
