/*
 * Shows every character of a password as the first character of maskChar while keeping the text
 * length, by wrapping the source in a sequence that masks every index. maskChar must be non-null
 * and non-empty before the text is drawn.
 */
package com.torveria.duapp.libs.du_finance_widgets.view;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * 密码 遮蔽字符 自定义
 */
public final class PasswordMaskTransformation extends PasswordTransformationMethod {
    public String maskChar;

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }

    public final class MaskedCharSequence implements CharSequence {
        public final CharSequence source;

        public MaskedCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public char charAt(int index) {
            return maskChar.charAt(0);
        }

        @Override
        public int length() {
            return source.length();
        }

        /**
         * Masked ranges stay masked because the sub-range is wrapped again.
         */
        @Override
        public CharSequence subSequence(int start, int end) {
            // Returns the masked text for the given range.
            return new MaskedCharSequence(source.subSequence(start, end));
        }

    }
}
