/*
 * Colours Markdown text nodes with a new ForegroundColorSpan per call in one fixed colour. In
 * non-rich mode MarkdownTablePlugin installs it as the only factory for text nodes.
 */
package com.torveria.duapp.modules.du_mall_common.helper;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import org.jetbrains.annotations.NotNull;

public final class DefaultTextColorSpanFactory implements SpanFactory {
    @Override
    public final Object getSpans(@NotNull MarkwonConfiguration configuration, @NotNull RenderProps props) {
        return new ForegroundColorSpan(Color.parseColor("#14151A"));
    }
}
