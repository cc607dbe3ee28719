/*
 * Keeps the newest text in view. When the text view wraps past maxLines, it scrolls the scroll
 * view to the bottom, then shows hintView only while content remains hidden above.
 */
package com.torveria.duapp.libs.common_search.widget.voice;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class ScrollToBottomRunnable implements Runnable {
    public final TextView textView;
    public final int maxLines;
    public final NestedScrollView scrollView;
    public final View hintView;

    public ScrollToBottomRunnable(TextView textView, int maxLines, NestedScrollView scrollView, View hintView) {
        this.textView = textView;
        this.maxLines = maxLines;
        this.scrollView = scrollView;
        this.hintView = hintView;
    }

    @Override
    public final void run() {
        // Example: with maxLines 3 and text laid out on 5 lines, the view scrolls down, can then
        // scroll up, and the hint becomes visible.
        if (this.textView.getLineCount() > this.maxLines) {
            this.scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
        }

        View hintView = this.hintView;
        if (hintView != null) {
            hintView.setVisibility(this.scrollView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
        }
    }
}
