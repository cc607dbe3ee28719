package com.torveria.duapp.modules.du_mall_common.helper;

import android.graphics.Color;

import app.display.ScreenUtils;

import com.torveria.duapp.modules.du_mall_common.widget.ExtraNewlineLineHeightSpan;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class MarkdownTablePlugin extends lv.a_2 {
    /**
     * Chooses how text colors are registered in h; MallMarkdownUtils passes its rich flag here.
     */
    public final boolean enabled;

    public MarkdownTablePlugin(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void c(@NotNull mv.q.a_2 builder) {
        // These override the theme defaults set in MallMarkdownUtils because plugins run c after
        // those are set. For example, h and j end up 0, not 1dp and 4dp.
        builder.f = ScreenUtils.dpToPx(5);
        builder.a = Color.parseColor("#029999");
        builder.b = false;
        builder.i = new float[]{1.05f, 1.04f, 1.03f, 1.02f, 1.01f, 1.0f};
        builder.h = 0;
        builder.j = 0;
    }

    @Override
    public final void h(@NotNull lv.i_2.a_2 registryBuilder) {
        if (enabled) {
            DarkTextColorSpanFactory factory = new DarkTextColorSpanFactory();
            HashMap factories = registryBuilder.a;
            lv.o_2 existing = (lv.o_2) factories.get(ww.x.class);
            // Put this factory in front of any factory already registered for text nodes
            if (existing == null) {
                factories.put(ww.x.class, factory);
            } else if (existing instanceof lv.i_2.b_2) {
                ((lv.i_2.b_2) existing).a.add(0, factory);
            } else {
                factories.put(ww.x.class, new lv.i_2.b_2(factory, existing));
            }
        } else {
            // Non-rich mode registers through registryBuilder.a rather than the manual prepend
            // above.
            registryBuilder.a(ww.x.class, new DefaultTextColorSpanFactory());
        }
    }

    @Override
    public final void i(@NotNull ww.t node, @NotNull lv.m_2 markdownVisitor) {
        lv.f_2 richMarkdown = MallMarkdownUtils.richMarkdown;
        int lineSpacing = androidx.appcompat.view.menu.a_2.a(8);
        // Runs after rendering. For ww.v or ww.f_2 nodes it gives every newline in the whole
        // buffer extra line height.
        if (node instanceof ww.v || node instanceof ww.f_2) {
            lv.p_2 spannedStringBuilder = markdownVisitor.c;
            if (spannedStringBuilder.b.length() != 0) {
                int start = 0;
                while (start < spannedStringBuilder.b.length()) {
                    // The search starts at start; -1 ends the pass because no later newline
                    // exists.
                    int newline = StringsKt.n('\n', start, 4, spannedStringBuilder);
                    if (newline == -1) {
                        return;
                    }
                    int next = newline + 1;
                    Iterable<lv.p_2.a_2> intersectingSpans = (Iterable) spannedStringBuilder.c(newline, next);
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : intersectingSpans) {
                        if (obj instanceof ExtraNewlineLineHeightSpan) {
                            arrayList.add(obj);
                        }
                    }
                    // Only add spacing to line breaks that have none yet
                    if (arrayList.isEmpty()) {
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
