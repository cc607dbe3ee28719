/*
 * Applies one fixed text appearance, given as a raw resource integer, to the text view it is
 * passed.
 */
package com.torveria.duapp.modules.mall_seller.correction.widget;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextStyleHelper {

    public static void setTextStyle(AppCompatTextView textView) {
        textView.setTextAppearance(2131821080);
    }
}
