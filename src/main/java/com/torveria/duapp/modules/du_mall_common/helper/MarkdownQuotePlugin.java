package com.torveria.duapp.modules.du_mall_common.helper;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonVisitor;

import org.jetbrains.annotations.NotNull;

public final class MarkdownQuotePlugin extends AbstractMarkwonPlugin {
    @Override
    public final void configureVisitor(@NotNull MarkwonVisitor.Builder builder) {
        // Installs the quote renderer as the block handler for every markdown instance built with
        // this plugin.
        builder.blockHandler(new MarkdownQuoteRenderer());
    }
}
