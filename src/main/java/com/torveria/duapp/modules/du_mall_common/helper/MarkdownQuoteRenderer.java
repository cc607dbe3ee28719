/*
 * Ends each Markdown block that has a following sibling with a newline and 8dp of extra line
 * height on that newline. Block quotes also get one more, nearly empty, line.
 */
package com.torveria.duapp.modules.du_mall_common.helper;

import android.text.style.AbsoluteSizeSpan;

import app.display.ScreenUtils;

import com.torveria.duapp.modules.du_mall_common.widget.ExtraNewlineLineHeightSpan;

import io.noties.markwon.BlockHandlerDef;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.SpannableBuilder;

import org.commonmark.node.BlockQuote;
import org.commonmark.node.Node;
import org.jetbrains.annotations.NotNull;

public final class MarkdownQuoteRenderer extends BlockHandlerDef {
    @Override
    public final void blockEnd(@NotNull MarkwonVisitor visitor, @NotNull Node node) {
        // Nothing is added unless another node follows.
        if (visitor.hasNext(node)) {
            visitor.ensureNewLine();

            SpannableBuilder sb = visitor.builder();
            boolean isQuote = node instanceof BlockQuote;

            if (isQuote) {
                // The extra newline after a quote is sized 1dip, so it adds a thin gap instead of
                // a full text line. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                sb.append('\n');
                int offset = sb.length() - 1;
                sb.setSpan(new AbsoluteSizeSpan(1, true), offset, sb.length(), 33);
            }

            int extraThisBlock = sb.length();
            if (sb.length() > 0) {
                // The span goes on the newline that ends the block, so
                // MarkdownTablePlugin.afterRender finds it already spaced and skips it.
                sb.setSpan(new ExtraNewlineLineHeightSpan(ScreenUtils.dpToPx(8)), extraThisBlock - 1, extraThisBlock, 33);
            }
        }
    }
}
