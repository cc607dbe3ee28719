/*
 * A touch listener that makes ClickableSpans in a TextView respond to touches. It turns the touch
 * point into a character offset in the view's layout and looks up spans at that offset in the
 * stored Spannable. It selects the first span's range on press and clicks that span on release. It
 * returns true only when a span was hit, so other touches stay with the view.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import android.annotation.SuppressLint;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.jetbrains.annotations.Nullable;

public final class SpanTouchListener implements View.OnTouchListener {
    @Nullable
    public final Spannable spannable;

    /**
     * The Spannable must be the text the TextView shows, because offsets taken from the view's
     * layout are used to index it.
     */
    public SpanTouchListener(@Nullable SpannableStringBuilder spannableStringBuilder) {
        this.spannable = spannableStringBuilder;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouch(@Nullable View view, @Nullable MotionEvent motionEvent) {
        Integer num;
        if (motionEvent != null) {
            num = Integer.valueOf(motionEvent.getAction());
        } else {
            num = null;
        }
        if (!(view instanceof TextView)) {
            return false;
        }
        Spannable spannable2 = this.spannable;
        if (spannable2 == null) {
            return false;
        }
        // Only action 0 (press) and action 1 (release) are handled, and moves, cancels and a null
        // event return false.
        if ((num == null || num.intValue() != 1) && (num == null || num.intValue() != 0)) {
            return false;
        }
        // Padding is subtracted and scroll is added to get the point in text coordinates; for
        // example, x 120 with total left padding 20 and scrollX 0 gives 100.
        int totalPaddingLeft = ((int) motionEvent.getX()) - ((TextView) view).getTotalPaddingLeft();
        int totalPaddingTop = ((int) motionEvent.getY()) - ((TextView) view).getTotalPaddingTop();
        int scrollX = ((TextView) view).getScrollX() + totalPaddingLeft;
        int scrollY = ((TextView) view).getScrollY() + totalPaddingTop;
        Layout layout = ((TextView) view).getLayout();
        int offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical(scrollY), scrollX);
        ClickableSpan[] clickableSpanArr = spannable2.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class);
        if (!(clickableSpanArr.length == 0)) {
            if (num != null && num.intValue() == 1) {
                clickableSpanArr[0].onClick(view);
            } else if (num != null && num.intValue() == 0) {
                Selection.setSelection(spannable2, spannable2.getSpanStart(clickableSpanArr[0]), spannable2.getSpanEnd(clickableSpanArr[0]));
            }
            return true;
        }
        // A touch outside every span clears the selection.
        Selection.removeSelection(spannable2);
        return false;
    }
}
