/*
 * Accumulates styled text for one TextView. append adds a piece and attaches the given spans to
 * exactly that piece, and apply writes the text and a recorded font size back to the view. The
 * size is read once in the constructor, so apply resets the view to that size in sp.
 */
package app.span;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

/**
 * Text 文本构造器
 */
public final class SpannableTextBuilder {

    public final @NotNull TextView textView;
    public final @NotNull SpannableStringBuilder builder;
    public float textSizeSp;

    public SpannableTextBuilder(final @NotNull TextView textView, boolean clearExistingText) {
        this.textView = textView;

        Context context = textView.getContext();
        // The pixel size is divided by scaledDensity and rounded half up to a whole sp. For
        // example, at scaledDensity 3, 42 px gives 14 sp, and 44 px gives 14.67 + 0.5, truncated
        // to 15.
        textSizeSp = (int) (textView.getTextSize() / context.getResources().getDisplayMetrics().scaledDensity + 0.5f); // px 转 sp

        if (clearExistingText) {
            builder = new SpannableStringBuilder();
        } else {
            builder = new SpannableStringBuilder(textView.getText());
        }
    }

    /**
     * 添加内容
     */
    public final @NotNull void append(final @NotNull CharSequence text, final @NotNull Object... spans) {
        final SpannableStringBuilder spannable = this.builder;
        final int start = spannable.length();
        spannable.append(text);

        final int length = text.length();
        for (final Object span : spans) {
            // Null entries are skipped. Each span covers only the appended range and, being
            // exclusive at both ends, does not grow when more text is appended next to it. Empty
            // text with a non-null span makes setSpan throw, because such spans may not have zero
            // length.
            if (span != null) {
                spannable.setSpan(span, start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * 将字号和文本应用到 TextView
     */
    public final void apply() {
        this.textView.setTextSize(this.textSizeSp);
        this.textView.setText(this.builder);
    }
}
