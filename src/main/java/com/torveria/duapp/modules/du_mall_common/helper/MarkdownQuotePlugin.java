package com.torveria.duapp.modules.du_mall_common.helper;

import org.jetbrains.annotations.NotNull;

public final class MarkdownQuotePlugin extends lv.a_2 {
    @Override
    public final void f(@NotNull lv.m_2.a_2 builder) {
        // Installs the quote renderer into builder.b for every markdown instance built with this
        // plugin.
        builder.b = new MarkdownQuoteRenderer();
    }
}
