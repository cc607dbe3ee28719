/*
 * Input filter that drops every proposed insertion by returning an empty string in place of the
 * source range, leaving existing text as it is.
 */
package com.torveria.duapp.hawk.render.components;

import android.text.InputFilter;
import android.text.Spanned;

// Rejects every inserted character sequence.
public final class EmptyInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        return "";
    }
}
