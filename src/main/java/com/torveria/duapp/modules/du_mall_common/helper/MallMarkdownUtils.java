package com.torveria.duapp.modules.du_mall_common.helper;

import android.app.Application;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.google.android.gms.common.api.internal.x0_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import app.display.ScreenUtils;

/**
 * Builds the shared markdown instances and renders strings with them.
 */
public final class MallMarkdownUtils {

    @NotNull
    public static final lv.f_2 richMarkdown = createMarkdown(com.blankj.utilcode.util.p_2.a(), true);

    @NotNull
    public static final lv.f_2 basicMarkdown = createMarkdown(com.blankj.utilcode.util.p_2.a(), false);

    @NotNull
    public static lv.f_2 createMarkdown(Application application, boolean rich) {
        // The capacity of 3 is only a starting size; seven plugins are added.
        ArrayList arrayList = new ArrayList(3);
        TextView.BufferType type = TextView.BufferType.SPANNABLE;
        arrayList.add(new mv.p_2());
        arrayList.add(new MarkdownTablePlugin(rich));
        arrayList.add(new qv.q());
        arrayList.add(new d2.a_2());
        io.noties.markwon.ext.tables.i_2.a_2 tableThemeBuilder = new io.noties.markwon.ext.tables.i_2.a_2();
        // c is assigned twice, and only the 1dp value remains.
        tableThemeBuilder.c = -1;
        tableThemeBuilder.a = ScreenUtils.dpToPx(10);
        tableThemeBuilder.c = ScreenUtils.dpToPx(1);
        tableThemeBuilder.b = -2039584;
        tableThemeBuilder.d = -657931;
        io.noties.markwon.ext.tables.i_2 tableTheme = new io.noties.markwon.ext.tables.i_2(tableThemeBuilder);
        arrayList.add(new io.noties.markwon.ext.tables.a_2(tableTheme));
        float density = application.getResources().getDisplayMetrics().density;
        arrayList.add(new uv.a_2());
        arrayList.add(new MarkdownQuotePlugin());
        if (arrayList.isEmpty()) {
            throw new IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them");
        }
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        HashSet hashSet = new HashSet(3);
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            lv.g_2 markwonPlugin = (lv.g_2) it.next();

            // Equal plugins are kept once, at their first position.
            if (arrayList2.contains(markwonPlugin)) {
                continue;
            } else {
                if (hashSet.contains(markwonPlugin)) {
                    throw new IllegalStateException("Cyclic dependency chain found: " + hashSet);
                }
                hashSet.add(markwonPlugin);
                hashSet.remove(markwonPlugin);
                if (!arrayList2.contains(markwonPlugin)) {
                    boolean isCorePlugin = mv.p_2.class.isAssignableFrom(markwonPlugin.getClass());

                    // The core plugin always goes first
                    if (isCorePlugin) {
                        arrayList2.add(0, markwonPlugin);
                    } else {
                        arrayList2.add(markwonPlugin);
                    }
                }
            }
        }
        xw.c_2.a_2 builder = new xw.c_2.a_2();
        float themeDensity = application.getResources().getDisplayMetrics().density;

        mv.q.a_2 builder2 = new mv.q.a_2();
        // These are theme defaults; plugin c calls below may overwrite them, as
        // MarkdownTablePlugin does for b, h and j.
        builder2.b = true;
        builder2.h = -1;
        builder2.j = -1;
        // Each dp value rounds to the nearest pixel. At density 2.75, 8dp gives (int)(22.0+0.5)=22
        // and 1dp gives (int)(2.75+0.5)=3.
        builder2.g = (int) (8 * themeDensity + 0.5f);
        builder2.c = (int) (24 * themeDensity + 0.5f);
        builder2.d = (int) (4 * themeDensity + 0.5f);
        builder2.e = (int) (1 * themeDensity + 0.5f);
        builder2.h = (int) (1 * themeDensity + 0.5f);
        builder2.j = (int) (4 * themeDensity + 0.5f);

        lv.e.a_2 renderContextBuilder = new lv.e.a_2();
        lv.m_2.a_2 visitorBuilder = new lv.m_2.a_2();
        lv.i_2.a_2 rendererRegistryBuilder = new lv.i_2.a_2();
        // Every plugin configures every builder in list order, so later plugins override earlier
        // ones, and the core plugin runs first.
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            lv.g_2 markwonPlugin2 = (lv.g_2) it2.next();

            markwonPlugin2.j(builder);
            markwonPlugin2.c(builder2);
            markwonPlugin2.e(renderContextBuilder);
            markwonPlugin2.f(visitorBuilder);
            markwonPlugin2.h(rendererRegistryBuilder);
        }
        mv.q markdownTheme = new mv.q(builder2);
        // The registry map is wrapped read-only only after all plugins have added to it.
        lv.i_2 rendererRegistry = new lv.i_2(Collections.unmodifiableMap(rendererRegistryBuilder.a));
        renderContextBuilder.a = markdownTheme;
        renderContextBuilder.g = rendererRegistry;
        // Render context parts get defaults only if no plugin set them during configuration.
        if (renderContextBuilder.b == null) {
            renderContextBuilder.b = new qv.f_2();
        }
        if (renderContextBuilder.c == null) {
            renderContextBuilder.c = new vv.a_2();
        }
        if (renderContextBuilder.d == null) {
            renderContextBuilder.d = new lv.d_2();
        }
        if (renderContextBuilder.e == null) {
            renderContextBuilder.e = new sv.a_2.a_3();
        }
        if (renderContextBuilder.f == null) {
            renderContextBuilder.f = new qv.o_2();
        }

        lv.e renderContext = new lv.e(renderContextBuilder);
        lv.k_2 configuredRenderContext = new lv.k_2(visitorBuilder, renderContext);
        return new lv.f_2(type, new xw.c_2(builder), configuredRenderContext, Collections.unmodifiableList(arrayList2));
    }

    @NotNull
    public static List getLinkRanges(@NotNull CharSequence charSequence) {
        if (!(charSequence instanceof Spanned)) {
            return CollectionsKt.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        Spanned spanned = (Spanned) charSequence;
        Object[] spans = spanned.getSpans(0, spanned.length(), URLSpan.class);
        for (Object obj : spans) {
            URLSpan uRLSpan = (URLSpan) obj;
            int spanStart = spanned.getSpanStart(uRLSpan);
            int spanEnd = spanned.getSpanEnd(uRLSpan);
            // A detached span reports -1 and is skipped, as is an empty range.
            if (spanStart >= 0 && spanEnd > spanStart) {
                arrayList.add(new Triple(Integer.valueOf(spanStart), Integer.valueOf(spanEnd), "link"));
            }
        }
        return arrayList;
    }

    @NotNull
    public static SpannableStringBuilder render(@NotNull String str, boolean rich) {
        if (str.length() == 0) {
            return new SpannableStringBuilder();
        }
        // Paragraph breaks are masked so single newlines can become hard breaks: "a\nb\n\nc"
        // becomes "a  \nb\n\nc". Any "¶¶" already in the input also turns into a blank line.
        String strX = StringsKt.x(str, "\n\n", "¶¶");

        String strX2 = StringsKt.x(StringsKt.x(strX, "\n", "  " + '\n'), "¶¶", "\n\n");

        // rich picks richMarkdown; otherwise basicMarkdown is used.
        lv.f_2 textViewSetter = (rich ? richMarkdown : null) != null ? richMarkdown : basicMarkdown;

        List<lv.g_2> list = textViewSetter.d;
        String strB = strX2;
        // Each plugin's b may rewrite the text, in list order, before parsing.
        for (lv.g_2 markwonPlugin : list) {
            strB = markwonPlugin.b(strB);
        }
        xw.c_2 commonmarkParser = textViewSetter.b;
        if (strB == null) {
            throw new NullPointerException("input must not be null");
        }
        Object parserDefaults = org.commonmark.internal.h_2.p;
        ArrayList blockParserFactories = commonmarkParser.a;
        ArrayList delimiterProcessors = commonmarkParser.b;
        xw.b_2 inlineParserFactory = commonmarkParser.c;
        org.commonmark.internal.h_2 documentParser = new org.commonmark.internal.h_2(blockParserFactories, inlineParserFactory, delimiterProcessors);
        // Lines are fed one at a time; "\n", "\r" and "\r\n" each end a line.
        int lineStart = 0;
        String previousLine = "";
        while (true) {
            int length = strB.length();
            int lineBreak = lineStart;
            while (true) {
                if (lineBreak >= length) {
                    lineBreak = -1;
                    break;
                }
                char charAt = strB.charAt(lineBreak);
                if (charAt == '\n' || charAt == '\r') {
                    break;
                }
                lineBreak++;
            }
            if (lineBreak == -1) {
                // The final line is fed only if it lacks a trailing break. Input ending in a break
                // feeds nothing more here.
                if (strB.length() > 0 && (lineStart == 0 || lineStart < strB.length())) {
                    documentParser.i(strB.substring(lineStart));
                }
                documentParser.f(documentParser.n);
                LinkedHashMap definitions = documentParser.m;
                ArrayList<zw.a_2> processors = (ArrayList) documentParser.k;
                x0_2 inlineContext = new x0_2(processors, definitions);
                org.commonmark.internal.m_2 inlineParser = new org.commonmark.internal.m_2(inlineContext);
                Iterator blockParsers = documentParser.o.iterator();
                while (blockParsers.hasNext()) {
                    ((yw.c_2) blockParsers.next()).d(inlineParser);
                }
                ww.t nodeG = documentParser.l.a;
                for (xw.d_2 postProcessor : (ArrayList<xw.d_2>) commonmarkParser.d) {
                    nodeG = postProcessor.a();
                }
                for (lv.g_2 markwonPlugin2 : list) {
                    markwonPlugin2.d();
                }
                lv.k_2 markdownTheme = (lv.k_2) textViewSetter.c;
                com.renralin.cpuprofiler.core.data.a_2 renderProps = new com.renralin.cpuprofiler.core.data.a_2(2);
                lv.m_2.a_2 listener = (lv.m_2.a_2) markdownTheme.a;
                lv.j_2.a_2 listener2 = listener.b;
                if (listener2 == null) {
                    listener2 = new lv.b_2();
                }
                lv.p_2 spannedStringBuilder = new lv.p_2();
                Map unmodifiableMap = Collections.unmodifiableMap(listener.a);
                lv.e renderContext = markdownTheme.b;

                lv.m_2 markdownVisitor = new lv.m_2(renderContext, renderProps, spannedStringBuilder, unmodifiableMap, listener2);
                nodeG.a(markdownVisitor);
                // Plugin i calls run after the visit, so MarkdownTablePlugin sees the fully
                // rendered buffer.
                for (lv.g_2 markwonPlugin3 : list) {
                    markwonPlugin3.i(nodeG, markdownVisitor);
                }
                lv.p_2 sb = markdownVisitor.c;

                // Spans are copied onto a fresh builder in the order they were recorded.
                SpannableStringBuilder spannableStringBuilder = new lv.p_2.b_2(sb.b);
                Iterator<lv.p_2.a_2> it = ((ArrayDeque<lv.p_2.a_2>) sb.c).iterator();
                while (it.hasNext()) {
                    lv.p_2.a_2 next = it.next();
                    Object span = next.a;
                    int end = next.c;
                    int flags = next.d;
                    spannableStringBuilder.setSpan(span, next.b, end, flags);
                }
                // Falls back to the prepared plain text only when rendering produced nothing,
                // textViewSetter.e is set, and that text is non-empty.
                if (!TextUtils.isEmpty(spannableStringBuilder) || !textViewSetter.e || TextUtils.isEmpty(strX2)) {
                    return spannableStringBuilder;
                }
                return new SpannableStringBuilder(strX2);
            }
            String line = strB.substring(lineStart, lineBreak);
            // A table row right after a non-table line needs a blank line before it
            if (line.contains("|") && !previousLine.isEmpty() && !previousLine.contains("|")) {
                StringBuilder builder = new StringBuilder(strB);
                // Rereading from the same lineStart makes the next pass see an empty line. That
                // empty line becomes previousLine and stops a second insert, so "text\n|a|" is fed
                // as "text", "" and "|a|".
                builder.insert(lineStart, '\n');
                strB = builder.toString();
                continue;
            }
            documentParser.i(line);
            lineStart = lineBreak + 1;
            // For "\r\n", lineStart skips both characters so the "\n" is not read as an extra
            // empty line.
            if (lineStart < strB.length() && strB.charAt(lineBreak) == '\r' && strB.charAt(lineStart) == '\n') {
                lineBreak += 2;
                lineStart = lineBreak;
            }
            previousLine = line;
        }
    }
}
