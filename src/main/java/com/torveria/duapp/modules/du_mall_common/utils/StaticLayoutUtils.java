/*
 * Builds StaticLayouts that copy a TextView's text settings, so text can be measured off-screen at
 * the view's content width or at a given width. On API 23+ it uses StaticLayout.Builder and copies
 * alignment, direction, spacing, font padding, break strategy, hyphenation, max lines,
 * justification and ellipsize. Older versions use the constructor, which copies fewer of these.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.torveria.duapp.hawk.render.view.LayoutEllipsizeHelper;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StaticLayoutUtils {
    public static StaticLayout createStaticLayout(TextView textView, SpannableStringBuilder spannableStringBuilder) {
        // Content width is the measured width minus the left and right compound padding. It is 0
        // or less before the view is measured, and it is not clamped here, unlike in
        // getLineCount2.
        int availableWidth = (textView.getMeasuredWidth() - textView.getCompoundPaddingLeft()) - textView.getCompoundPaddingRight();
        if (Build.VERSION.SDK_INT >= 23) {
            return createStaticLayoutApi23(textView, spannableStringBuilder, availableWidth);
        }
        // The pre-23 constructor takes spacing as (multiplier, extra) and uses the same width for
        // ellipsizing. Max lines, text direction and break strategy are not applied on this path.
        return new StaticLayout(spannableStringBuilder, 0, spannableStringBuilder.length(), textView.getPaint(), availableWidth, Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), textView.getIncludeFontPadding(), textView.getEllipsize(), availableWidth);
    }

    /**
     * Requires API 23, which is when StaticLayout.Builder was added. Callers check the SDK level
     * before calling.
     */
    @RequiresApi(23)
    public static StaticLayout createStaticLayoutApi23(TextView textView, CharSequence charSequence, int i) {
        // The Builder takes line spacing as (extra, multiplier), the reverse of the old
        // constructor's order.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(charSequence, 0, charSequence.length(), textView.getPaint(), i).setAlignment(Layout.Alignment.ALIGN_NORMAL).setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR).setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier()).setIncludePad(textView.getIncludeFontPadding()).setBreakStrategy(textView.getBreakStrategy());
        builder.setHyphenationFrequency(textView.getHyphenationFrequency());
        // A getMaxLines value of -1 is treated as no limit, mapped to Integer.MAX_VALUE.
        builder.setMaxLines(textView.getMaxLines() == -1 ? Integer.MAX_VALUE : textView.getMaxLines());
        // Justification mode exists only from API 26, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setJustificationMode(textView.getJustificationMode());
        }
        // Ellipsize is applied only when the TextView has an ellipsize mode and no key listener.
        // The builder and width are then handed to LayoutEllipsizeHelper.
        if (textView.getEllipsize() != null && textView.getKeyListener() == null) {
            LayoutEllipsizeHelper.applyEllipsizedWidth(builder.setEllipsize(textView.getEllipsize()), i);
        }
        return builder.build();
    }

    /**
     * Counts the lines the text would take in this TextView. The width is num when given,
     * otherwise the content width, clamped at 0. Example: num null, measured width 300 and
     * paddings 10+10 give 280; a measured width of 0 gives -20, clamped to 0. On API 23+ the count
     * is capped by the view's max lines.
     */
    public static int getLineCount2(@NotNull TextView textView, @NotNull CharSequence charSequence, @Nullable Integer num) {
        Layout layout;
        int width = RangesKt.coerceAtLeast(num != null ? num.intValue() : (textView.getMeasuredWidth() - textView.getCompoundPaddingLeft()) - textView.getCompoundPaddingRight(), 0);
        if (Build.VERSION.SDK_INT >= 23) {
            layout = createStaticLayoutApi23(textView, charSequence, width);
        } else {
            layout = new StaticLayout(charSequence, 0, charSequence.length(), textView.getPaint(), width, Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), textView.getIncludeFontPadding(), textView.getEllipsize(), width);
        }
        return layout.getLineCount();
    }
}
