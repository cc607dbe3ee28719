/*
 * Joins CharSequence items into one styled string and puts a filled rectangle drawable between
 * neighbours. One GradientDrawable sized i2 by i3 in colour i4 is shared by every separator, and
 * i5 goes twice to appendDrawableSpan$default.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import com.torveria.duapp.modules.du_mall_common.extension.SpannableExtensionsKt;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class SeparatedSpanBuilder {

    public static SpannedString joinWithSeparator(Collection collection, int i2, int i3, int i4, int i5) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(i4);
        gradientDrawable.setBounds(0, 0, i2, i3);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        Iterator it = collection.iterator();
        int i6 = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i7 = i6 + 1;
            if (i6 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Each item must be a CharSequence, or the cast throws.
            spannableStringBuilder.append((CharSequence) next);
            // 除最后一项外，每项后追加一个分隔块
            if (i6 != collection.size() - 1) {
                SpannableExtensionsKt.appendDrawableSpan$default(spannableStringBuilder, i5, i5, gradientDrawable, 0, 8);
            }
            i6 = i7;
        }
        // The builder is copied into an immutable SpannedString.
        return new SpannedString(spannableStringBuilder);
    }
}
