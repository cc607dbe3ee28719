/*
 * Fills a text view with as many tags as fit its measured content width, separating them with a
 * drawable shown through an image span. It reads getMeasuredWidth, so its result depends on the
 * view having been measured first.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.span2.AlignedImageSpan;

import java.util.List;

public final class EllipsizedTagsRunnable implements Runnable {
    public View view;
    public final TextView textView;
    public final List tags;
    public final Drawable separator;

    public EllipsizedTagsRunnable(AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, List list, Drawable drawable) {
        this.textView = appCompatTextView2;
        this.tags = list;
        this.separator = drawable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i;
        TextView textView = this.textView;
        int measuredWidth = (textView.getMeasuredWidth() - textView.getPaddingLeft()) - textView.getPaddingRight();
        Paint paint = textView.getPaint();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        i = 0;
        int totalWidth = 0;
        // Append tags separated by the drawable until the available width is used up
        for (Object item : this.tags) {
            String str = (String) item;
            int i2 = i + 1;
            int i3 = 0;
            if (i != 0) {
                i3 = this.separator.getIntrinsicWidth();
            }
            totalWidth += (int) (paint.measureText(str) + i3);
            // The first tag is always kept; later tags stop the loop once the running width plus
            // the separator reaches the available width. With 100 px available, a 5 px separator
            // and tags of 40, 30 and 30 px, the totals are 40, then 75 (check 80, kept), then 110
            // (check 115, stop), so two tags show.
            if (i3 + totalWidth >= measuredWidth && i > 0) {
                break;
            }
            if (i > 0) {
                // A single "#" is appended under the image span so the separator drawable draws in
                // its place; flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
                spannableStringBuilder.append("#", new AlignedImageSpan(this.separator, 2, 0, 0, 0, 28), 17);
            }
            spannableStringBuilder.append(str);
            i = i2;
        }
        textView.setText(spannableStringBuilder);
    }
}
