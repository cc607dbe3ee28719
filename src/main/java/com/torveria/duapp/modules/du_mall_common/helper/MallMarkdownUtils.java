package com.torveria.duapp.modules.du_mall_common.helper;

import android.app.Application;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.ext.tables.TablePlugin;
import io.noties.markwon.ext.tables.TableTheme;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import app.display.ScreenUtils;

/**
 * Builds the shared markdown instances and renders strings with them.
 */
public final class MallMarkdownUtils {

    @NotNull
    public static final Markwon richMarkdown = createMarkdown(Utils.getApp(), true);

    @NotNull
    public static final Markwon basicMarkdown = createMarkdown(Utils.getApp(), false);

    /**
     * Markwon's builder puts its core plugin first and the theme defaults (24dp block margin, 4dp
     * quote width, 1dp bullet stroke and heading break, 4dp thematic break, 8dp code block margin)
     * before the plugins configure it, so MarkdownTablePlugin's theme values win.
     */
    @NotNull
    public static Markwon createMarkdown(Application application, boolean rich) {
        ArrayList<MarkwonPlugin> plugins = new ArrayList<>(3);
        plugins.add(new MarkdownTablePlugin(rich));
        TableTheme.Builder tableThemeBuilder = new TableTheme.Builder();
        // The border width is set twice, and only the 1dp value remains.
        tableThemeBuilder.tableBorderWidth(-1);
        tableThemeBuilder.tableCellPadding(ScreenUtils.dpToPx(10));
        tableThemeBuilder.tableBorderWidth(ScreenUtils.dpToPx(1));
        tableThemeBuilder.tableBorderColor(-2039584);
        tableThemeBuilder.tableOddRowBackgroundColor(-657931);
        TableTheme tableTheme = tableThemeBuilder.build();
        plugins.add(TablePlugin.create(tableTheme));
        plugins.add(new MarkdownQuotePlugin());
        return Markwon.builder(application)
                .bufferType(TextView.BufferType.SPANNABLE)
                .usePlugins(plugins)
                .build();
    }

    @NotNull
    public static List<Triple<Integer, Integer, String>> getLinkRanges(@NotNull CharSequence charSequence) {
        if (!(charSequence instanceof Spanned)) {
            return CollectionsKt.emptyList();
        }
        ArrayList<Triple<Integer, Integer, String>> arrayList = new ArrayList<>();
        Spanned spanned = (Spanned) charSequence;
        Object[] spans = spanned.getSpans(0, spanned.length(), URLSpan.class);
        for (Object obj : spans) {
            URLSpan uRLSpan = (URLSpan) obj;
            int spanStart = spanned.getSpanStart(uRLSpan);
            int spanEnd = spanned.getSpanEnd(uRLSpan);
            // A detached span reports -1 and is skipped, as is an empty range.
            if (spanStart >= 0 && spanEnd > spanStart) {
                arrayList.add(new Triple<>(Integer.valueOf(spanStart), Integer.valueOf(spanEnd), "link"));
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
        String strX = str.replace("\n\n", "¶¶");

        String strX2 = strX.replace("\n", "  " + '\n').replace("¶¶", "\n\n");

        // rich picks richMarkdown; otherwise basicMarkdown is used.
        Markwon markwon = rich ? richMarkdown : basicMarkdown;

        // Markwon's parse lets each plugin rewrite the text, in list order, before parsing; its
        // render runs each plugin's afterRender, so MarkdownTablePlugin sees the fully rendered
        // buffer.
        Spanned rendered = markwon.render(markwon.parse(separateTableRows(strX2)));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(rendered);
        // Falls back to the prepared plain text only when rendering produced nothing and that
        // text is non-empty.
        if (!TextUtils.isEmpty(spannableStringBuilder) || TextUtils.isEmpty(strX2)) {
            return spannableStringBuilder;
        }
        return new SpannableStringBuilder(strX2);
    }

    /**
     * A table row right after a non-table line needs a blank line before it, so "text\n|a|" is
     * parsed as "text", "" and "|a|". Lines end at "\n", "\r" or "\r\n".
     */
    @NotNull
    static String separateTableRows(@NotNull String text) {
        StringBuilder out = new StringBuilder(text.length());
        String previousLine = "";
        int lineStart = 0;
        while (lineStart <= text.length()) {
            int lineBreak = lineStart;
            while (lineBreak < text.length() && text.charAt(lineBreak) != '\n' && text.charAt(lineBreak) != '\r') {
                lineBreak++;
            }
            String line = text.substring(lineStart, lineBreak);
            if (line.contains("|") && !previousLine.isEmpty() && !previousLine.contains("|")) {
                out.append('\n');
            }
            out.append(line);
            if (lineBreak == text.length()) {
                break;
            }
            // "\r\n" counts as one break.
            int breakLength = text.charAt(lineBreak) == '\r' && lineBreak + 1 < text.length() && text.charAt(lineBreak + 1) == '\n' ? 2 : 1;
            out.append('\n');
            lineStart = lineBreak + breakLength;
            previousLine = line;
        }
        return out.toString();
    }
}
