/*
 * Renders text with clickable highlighted ranges into a TextView. The main render method takes a
 * flag mask that overrides some of its arguments, and the shorter overloads call it with fixed
 * masks. isValidRange guards every span, so ranges outside the text are skipped. renderLegacy is
 * the older path, which builds HyperlinkSpan2 spans and always installs LinkMovementMethod.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel;

import java.util.List;

import kotlin.ReplaceWith;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextHyperlinkHelper {

    /**
     * @param tvContent      显示区域
     * @param content        需要显示的完整文本
     * @param model          各个分段跳转的内部模型
     * @param initVisibility 是否初始化visibility
     * @param listener       跳转监听
     * @param flags          默认参数标记
     * @Desc：高亮文本支持加粗，越界的区间会被跳过
     */
    public static SpannableStringBuilder render(TextView tvContent, CharSequence content, List<TextHyperlinkModel> model,
                                                boolean initVisibility, Function2<? super TextHyperlinkModel, ? super String, Unit> listener,
                                                int flags) {
        // Bit 0x10 forces visibility handling on, 0x20 makes links bold and 0x40 drops the
        // listener. For example, flags 0x10|0x20|0x40 give bold links, hide the view for empty
        // text and install no tap handling.
        if ((flags & 0x10) != 0) {
            initVisibility = true;
        }
        boolean boldText = (flags & 0x20) != 0;
        if ((flags & 0x40) != 0) {
            listener = null;
        }
        if (initVisibility) {
            tvContent.setVisibility(content == null || content.length() == 0 ? View.GONE : View.VISIBLE);
        }
        SpannableStringBuilder builder = null;
        if (content != null && content.length() != 0) {
            // An existing SpannableStringBuilder is reused, so the caller's object receives the
            // new spans and keeps any spans it already had. Any other CharSequence is copied into
            // a new builder.
            if (content instanceof SpannableStringBuilder) {
                builder = (SpannableStringBuilder) content;
            } else {
                builder = new SpannableStringBuilder(content);
            }
            if (model != null) {
                for (TextHyperlinkModel it : model) {
                    // endIndex is exclusive: start 3 with length 4 covers indices 3 to 6.
                    int endIndex = it.getStartIndex() + it.getLength();
                    if (isValidRange(content, it.getStartIndex(), endIndex)) {
                        // Every span gets the same default color string, with bold taken from flag
                        // 0x20.
                        builder.setSpan(new HyperlinkSpan(listener, it, content, endIndex, boldText, "#01C2C3"),
                                it.getStartIndex(), endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            tvContent.setText(builder);
            // Without a listener, no movement method or touch listener is set, so this method does
            // not wire up taps on the spans.
            if (listener != null) {
                tvContent.setHighlightColor(Color.TRANSPARENT);
                // With end ellipsizing, a SpanTouchListener dispatches span taps instead of
                // LinkMovementMethod being installed.
                if (tvContent.getEllipsize() == TextUtils.TruncateAt.END) {
                    tvContent.setOnTouchListener(new SpanTouchListener(builder));
                } else {
                    tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
        return builder;
    }

    /** Bold links, visibility set from the content, no listener. */
    public static SpannableStringBuilder render(TextView tvContent, CharSequence content, List<TextHyperlinkModel> model) {
        return render(tvContent, content, model, true, null, 0x10 | 0x20 | 0x40);
    }

    /** Bold links, no listener. */
    public static SpannableStringBuilder render(TextView tvContent, CharSequence content, List<TextHyperlinkModel> model,
                                                boolean initVisibility) {
        return render(tvContent, content, model, initVisibility, null, 0x20 | 0x40);
    }

    /** Bold links, visibility set from the content. */
    public static SpannableStringBuilder render(TextView tvContent, CharSequence content, List<TextHyperlinkModel> model,
                                                Function2<? super TextHyperlinkModel, ? super String, Unit> listener) {
        return render(tvContent, content, model, true, listener, 0x10 | 0x20);
    }

    /** Bold links. */
    public static SpannableStringBuilder render(TextView tvContent, CharSequence content, List<TextHyperlinkModel> model,
                                                boolean initVisibility, Function2<? super TextHyperlinkModel, ? super String, Unit> listener) {
        return render(tvContent, content, model, initVisibility, listener, 0x20);
    }

    /**
     * Accepts only a non-empty range inside content, with endIndex exclusive. For a 5-character
     * text, (0,5) and (4,5) pass, while (5,6), (2,2) and (-1,3) fail. Null content always fails.
     */
    public static boolean isValidRange(@Nullable CharSequence content, int startIndex, int endIndex) {
        if (content == null) {
            return false;
        }
        return startIndex < endIndex
                && startIndex >= 0
                && startIndex <= StringsKt.getLastIndex(content)
                && endIndex >= 0
                && endIndex <= StringsKt.getLastIndex(content) + 1;
    }

    /**
     * @Desc：旧版渲染，请改用 render()
     */
    @kotlin.Deprecated(message = "\u5e9f\u5f03", replaceWith = @ReplaceWith(expression = "TextHyperlinkHelper.render()", imports = {}))
    @Nullable
    public static SpannableStringBuilder renderLegacy(@NotNull TextView tvContent, @Nullable String content, @Nullable List<TextHyperlinkModel> model, @Nullable Function2<? super TextHyperlinkModel, ? super String, Unit> listener) {
        // Unlike render, empty text here always hides the view, and the method returns before any
        // span work.
        if (content == null || content.length() == 0) {
            tvContent.setVisibility(View.GONE);
            return null;
        }
        tvContent.setVisibility(View.VISIBLE);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        if (model != null) {
            for (TextHyperlinkModel it : model) {
                int endIndex = it.getStartIndex() + it.getLength();
                if (isValidRange(content, it.getStartIndex(), endIndex)) {
                    builder.setSpan(new HyperlinkSpan2(listener, it, content, endIndex), it.getStartIndex(), endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        tvContent.setText(builder);
        // The movement method and transparent highlight are set even when the listener is null.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);
        return builder;
    }
}
