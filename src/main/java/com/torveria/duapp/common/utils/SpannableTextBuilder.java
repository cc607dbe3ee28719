/*
 * Builds styled text for one TextView by appending pieces, each with spans covering only its own
 * characters, then writes the text and a size back in apply. The builder starts empty or with the
 * view's current text, and the size is captured once, in sp, at construction. Spans.wideBold
 * supplies a typeface span from a bundled font file.
 */
package com.torveria.duapp.common.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import app.font.TypefaceLoader;
import app.span2.TypefaceSpan;

public final class SpannableTextBuilder {

    @NotNull
    public final TextView textView;
    public float textSize;

    @NotNull
    public final SpannableStringBuilder builder;

    public static final class Spans {

        public static TypefaceSpan wideBold(Context context) {
            Typeface typeface = TypefaceLoader.getInstance(context).getTypeface("DWSans-Wide-Bold.ttf");
            return new TypefaceSpan(typeface);
        }
    }

    public SpannableTextBuilder(@NotNull TextView textView, boolean z) {
        this.textView = textView;
        // Example: 44 px at scaledDensity 3.0 is 14.67, and adding 0.5 then truncating gives 15;
        // apply passes this to setTextSize, which takes sp.
        Context context = textView.getContext();
        // Text size in sp, rounded to whole units.
        this.textSize = (int) (textView.getTextSize() / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
        // With z true the view's existing text is dropped; otherwise appended pieces follow it.
        this.builder = z ? new SpannableStringBuilder() : new SpannableStringBuilder(textView.getText());
    }

    public final void append(@NotNull CharSequence charSequence, @NotNull Object... spans) {
        int length = this.builder.length();
        this.builder.append(charSequence);
        int appendedLength = charSequence.length();
        for (Object span : spans) {
            if (span != null) {
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so later appends do not extend the span.
                // Example: appending "abc" after 5 characters covers 5 to 8. Null entries are
                // skipped.
                this.builder.setSpan(span, length, appendedLength + length, 33);
            }
        }
    }

    /** append, returning this builder so calls chain. */
    @NotNull
    public final SpannableTextBuilder appendSpan(@NotNull CharSequence charSequence, @NotNull Object... spans) {
        append(charSequence, spans);
        return this;
    }

    public final void apply() {
        // The size is set before the text and is applied even if it was never changed.
        this.textView.setTextSize(this.textSize);
        this.textView.setText(this.builder);
    }
}
