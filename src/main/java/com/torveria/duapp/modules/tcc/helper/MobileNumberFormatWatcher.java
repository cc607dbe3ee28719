/*
 * Keeps a mobile number field in the form of three, four and four digits split by single spaces.
 * Every callback is also forwarded to an optional wrapped TextWatcher. Only afterTextChanged
 * changes the text; the other two callbacks just pass through.
 */
package com.torveria.duapp.modules.tcc.helper;

import android.text.Editable;
import android.text.TextWatcher;



import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 手机号数字输入监听
 */
public final class MobileNumberFormatWatcher implements TextWatcher {
    @Nullable
    public final TextWatcher delegate;

    /**
     * @param textWatcher 代理监听
     */
    public MobileNumberFormatWatcher(@Nullable TextWatcher textWatcher) {
        this.delegate = textWatcher;
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
        TextWatcher textWatcher = this.delegate;
        if (textWatcher != null) {
            textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
        TextWatcher textWatcher = this.delegate;
        if (textWatcher != null) {
            textWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(@NotNull Editable editable) {
        // valid form is "XXX XXXX XXXX": spaces at index 3 and 8, digits elsewhere
        boolean z = editable.length() <= 13;
        int length = editable.length();
        for (int i = 0; i < length; i++) {
            boolean z2;
            if (i > 0 && (i == 3 || i == 8)) {
                z2 = ' ' == editable.charAt(i);
            } else {
                z2 = Character.isDigit(editable.charAt(i));
            }
            z &= z2;
        }
        // An invalid text is rebuilt from its first 11 digits, and every other character is
        // dropped; for example "13812345678x9" becomes "138 1234 5678".
        if (!z) {
            int length2 = editable.length();
            char[] cArr = new char[11];
            int i2 = 0;
            for (int i3 = 0; i3 < editable.length() && i2 < 11; i3++) {
                char charAt2 = editable.charAt(i3);
                if (Character.isDigit(charAt2)) {
                    cArr[i2] = charAt2;
                    i2++;
                }
            }
            StringBuilder sb = new StringBuilder();
            for (int i4 = 0; i4 < 11; i4++) {
                char c = cArr[i4];
                if (c != 0) {
                    sb.append(c);
                    // A space follows the third and seventh digit when that digit exists, so
                    // "1381234" becomes "138 1234 " with a trailing space.
                    if (i4 > 0 && i4 < 10 && (i4 == 2 || i4 == 6)) {
                        sb.append(' ');
                    }
                }
            }
            // Replacing the text calls the attached watchers again. The rebuilt text always passes
            // the check above, so that second pass leaves it as is.
            editable.replace(0, length2, sb.toString());
        }
        // The delegate sees the text after formatting.
        TextWatcher textWatcher = this.delegate;
        if (textWatcher != null) {
            textWatcher.afterTextChanged(editable);
        }
    }
}
