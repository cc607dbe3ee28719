/*
 * Serves as a text span that draws an Android View inline in text, centred on the text's vertical
 * middle. getSize measures and lays out the view and, when asked, widens the line's font metrics
 * to fit it. draw then translates the canvas to the view's top-left and draws it there. draw
 * relies on the measure and layout done in getSize.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewReplacementSpan extends ReplacementSpan {
    @NotNull
    public final View view;

    public ViewReplacementSpan(@NotNull View view) {
        this.view = view;
        // The value -2 is WRAP_CONTENT for both sides, so the view sizes itself from its content
        // when getSize measures it.
        view.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(@NotNull Canvas canvas, @Nullable CharSequence charSequence, int i2, int i4, float f, int i5, int i6, int i7, @NotNull Paint paint) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // i6 is the baseline. The result is the midpoint of the baseline+ascent and
        // baseline+descent lines minus half the view height. For example, baseline 100, ascent
        // -30, descent 10 and view height 60 give (110+70)/2-30 = 60, so the view spans 60..120.
        int i8 = ((((fontMetricsInt.descent + i6) + i6) + fontMetricsInt.ascent) / 2) - (this.view.getMeasuredHeight() / 2);
        // Saving and restoring the canvas keeps the translation from moving anything drawn after
        // this span.
        canvas.save();
        canvas.translate(f, i8);
        this.view.draw(canvas);
        canvas.restore();
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(@NotNull Paint paint, @Nullable CharSequence charSequence, int i2, int i4, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        // makeMeasureSpec(0, 0) is an UNSPECIFIED spec, so the view takes its natural size with no
        // limit from the text.
        this.view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        // Laying out at the origin makes getRight equal the measured width, and that is returned
        // as the span's advance.
        this.view.layout(0, 0, this.view.getMeasuredWidth(), this.view.getMeasuredHeight());
        if (fontMetricsInt != null) {
            int measuredHeight = this.view.getMeasuredHeight();
            // Centres the metrics on the text's middle. For example, ascent -30, descent 10 and
            // view height 60 give a middle of -10, so ascent and top become -40 and descent and
            // bottom become 20, and the line grows to fit the view.
            int i5 = (fontMetricsInt.descent + fontMetricsInt.ascent) / 2;
            int i6 = measuredHeight / 2;
            fontMetricsInt.ascent = i5 - i6;
            fontMetricsInt.top = i5 - i6;
            fontMetricsInt.descent = i5 + i6;
            fontMetricsInt.bottom = i5 + i6;
        }
        return this.view.getRight();
    }
}
