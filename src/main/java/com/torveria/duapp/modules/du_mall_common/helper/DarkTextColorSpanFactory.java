/*
 * Colours Markdown text nodes: each call returns a new ForegroundColorSpan in one fixed colour,
 * the same colour DefaultTextColorSpanFactory uses. MarkdownTablePlugin puts it first in rich
 * mode.
 */
package com.torveria.duapp.modules.du_mall_common.helper;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import org.jetbrains.annotations.NotNull;

public final class DarkTextColorSpanFactory implements SpanFactory {
    @Override
    public final Object getSpans(@NotNull MarkwonConfiguration configuration, @NotNull RenderProps props) {
        return new ForegroundColorSpan(Color.parseColor("#14151A"));
    }
}
