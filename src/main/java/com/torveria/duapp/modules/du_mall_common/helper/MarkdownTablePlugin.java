package com.torveria.duapp.modules.du_mall_common.helper;

import android.graphics.Color;
import android.text.TextUtils;

import app.display.ScreenUtils;

import com.torveria.duapp.modules.du_mall_common.widget.ExtraNewlineLineHeightSpan;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.SpannableBuilder;
import io.noties.markwon.core.MarkwonTheme;

import org.commonmark.node.Document;
import org.commonmark.node.Node;
import org.commonmark.node.Text;
import org.jetbrains.annotations.NotNull;

public final class MarkdownTablePlugin extends AbstractMarkwonPlugin {
    /**
     * Chooses how text colors are registered; MallMarkdownUtils passes its rich flag here.
     */
    public final boolean enabled;

    public MarkdownTablePlugin(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void configureTheme(@NotNull MarkwonTheme.Builder builder) {
        // These override the theme defaults that Markwon's builder sets first. For example, the
        // heading and thematic break heights end up 0, not 1dp and 4dp.
        builder.bulletWidth(ScreenUtils.dpToPx(5));
        builder.linkColor(Color.parseColor("#029999"));
        builder.isLinkUnderlined(false);
        builder.headingTextSizeMultipliers(new float[]{1.05f, 1.04f, 1.03f, 1.02f, 1.01f, 1.0f});
        builder.headingBreakHeight(0);
        builder.thematicBreakHeight(0);
    }

    @Override
    public final void configureSpansFactory(@NotNull MarkwonSpansFactory.Builder registryBuilder) {
        if (enabled) {
            // Put this factory in front of any factory already registered for text nodes
            registryBuilder.prependFactory(Text.class, new DarkTextColorSpanFactory());
        } else {
            // Non-rich mode registers the plain factory in place of any other.
            registryBuilder.setFactory(Text.class, new DefaultTextColorSpanFactory());
        }
    }

    @Override
    public final void afterRender(@NotNull Node node, @NotNull MarkwonVisitor markdownVisitor) {
        int lineSpacing = ScreenUtils.dpToPx(8);
        // Runs after rendering. For the document it gives every newline in the whole buffer extra
        // line height.
        if (node instanceof Document) {
            SpannableBuilder spannedStringBuilder = markdownVisitor.builder();
            if (spannedStringBuilder.length() != 0) {
                int start = 0;
                while (start < spannedStringBuilder.length()) {
                    // The search starts at start; -1 ends the pass because no later newline
                    // exists.
                    int newline = TextUtils.indexOf(spannedStringBuilder, '\n', start);
                    if (newline == -1) {
                        return;
                    }
                    int next = newline + 1;
                    boolean spaced = false;
                    for (SpannableBuilder.Span span : spannedStringBuilder.getSpans(newline, next)) {
                        if (span.what instanceof ExtraNewlineLineHeightSpan) {
                            spaced = true;
                        }
                    }
                    // Only add spacing to line breaks that have none yet
                    if (!spaced) {
                        spannedStringBuilder.setSpan(new ExtraNewlineLineHeightSpan(lineSpacing), newline, next, 33);
                    }
                    // Moving past the newline visits each one once; for example, "a\nb\n" checks
                    // offsets 1 and 3.
                    start = newline + 1;
                }
            }
        }
    }
}
