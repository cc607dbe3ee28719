/*
 * Text view helpers: one colors the first asterisk in the text, the other sets or clears the left
 * compound drawable.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextViewExtensionsKt {
    public static final void highlightFirstStar(@NotNull TextView textView) {
        int n2 = textView.getText().toString().indexOf('*');
        if (n2 == -1) {
            return;
        }
        // Building from getText() keeps any spans already on the text. The color covers only the
        // star character, with SPAN_EXCLUSIVE_EXCLUSIVE (33).
        SpannableString spannableString = new SpannableString(textView.getText());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("")), n2, n2 + 1, 33);
        textView.setText(spannableString);
    }

    public static final void setLeftDrawable(@NotNull TextView textView, @Nullable Integer num) {
        Drawable drawable;
        if (num != null) {
            drawable = ContextCompat.getDrawable(DuDCGlobal.getContext(), num.intValue());
        } else {
            drawable = null;
        }
        if (drawable != null) {
            // setCompoundDrawables uses the bounds as given, so they are set to the drawable's
            // minimum size here.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // The top, right and bottom drawables are cleared as well.
        textView.setCompoundDrawables(drawable, null, null, null);
    }
}
