/*
 * Turns bid guide text into a SpannableStringBuilder that has one BidGuideLinkSpan for each link
 * model whose range fits inside the text. It shows the result in the TextView and installs tap
 * handling. Null or empty text hides the view, and the method then returns null.
 */
package com.torveria.duapp.modules.du_mall_common.seller.helper;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.torveria.duapp.modules.du_mall_common.seller.model.BidGuideTextHyperlinkModel;
import com.torveria.duapp.modules.du_mall_common.utils.SpanTouchListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class BidGuideTextHelper {

    public static SpannableStringBuilder render(TextView tvContent, String content, List<BidGuideTextHyperlinkModel> model, Function2<BidGuideTextHyperlinkModel, String, Unit> listener) {
        tvContent.setVisibility(content == null || content.length() == 0 ? View.GONE : View.VISIBLE);
        SpannableStringBuilder builder = null;
        if (content != null && content.length() != 0) {
            builder = new SpannableStringBuilder(content);
            if (model != null) {
                for (BidGuideTextHyperlinkModel it : model) {
                    // endIndex is exclusive: start 8 with length 4 covers indices 8 to 11.
                    int endIndex = it.getStartIndex() + it.getLength();
                    // Empty, negative or overlong ranges are skipped rather than passed to
                    // setSpan. For a 12-character text, start 8 with length 5 gives endIndex 13,
                    // which is more than 12, so that link is dropped.
                    if (it.getStartIndex() < endIndex
                            && it.getStartIndex() >= 0
                            && it.getStartIndex() <= StringsKt.getLastIndex(content)
                            && endIndex >= 0
                            && endIndex <= StringsKt.getLastIndex(content) + 1) {
                        // Links are non-bold unless the model sets bold, and the flag keeps text
                        // typed at the span start inside it.
                        builder.setSpan(new BidGuideLinkSpan(listener, it, content, endIndex, false, "#01C2C3"), it.getStartIndex(), endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            tvContent.setText(builder);
            // A transparent highlight stops a tapped link from showing a colored background.
            tvContent.setHighlightColor(Color.TRANSPARENT);
            // With end ellipsizing, a SpanTouchListener dispatches span taps instead of
            // LinkMovementMethod being installed as the movement method.
            if (tvContent.getEllipsize() == TextUtils.TruncateAt.END) {
                tvContent.setOnTouchListener(new SpanTouchListener(builder));
            } else {
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        return builder;
    }
}
