package com.torveria.duapp.modules.du_mall_common.helper;

import android.text.style.AbsoluteSizeSpan;

import app.display.ScreenUtils;

import com.torveria.duapp.modules.du_mall_common.widget.ExtraNewlineLineHeightSpan;

import org.jetbrains.annotations.NotNull;

public final class MarkdownQuoteRenderer extends lv.b_2 {
    @Override
    public final void b(@NotNull lv.j_2 visitor, @NotNull ww.t node) {
        lv.m_2 markdownVisitor = (lv.m_2) visitor;
        // Nothing is added unless node.e is non-null.
        if (node.e != null) {
            markdownVisitor.c();

            lv.p_2 sb = markdownVisitor.c;
            boolean isQuote = node instanceof sw.a_2;

            // A quote gets a trailing newline sized 1dp, so that line break adds almost no height.
            if (isQuote) {
                sb.a('\n');
                int offset = sb.b.length() - 1;
                sb.setSpan(new AbsoluteSizeSpan(1, true), offset, sb.b.length(), 33);
            }

            int extraThisBlock = sb.b.length();
            // The last character, whatever block it ends, gets 8dp of extra line height. An empty
            // buffer gets nothing.
            if (sb.b.length() > 0) {
                sb.setSpan(new ExtraNewlineLineHeightSpan(ScreenUtils.dpToPx(8)), extraThisBlock - 1, extraThisBlock, 33);
            }
        }
    }
}
