/*
 * An InputFilter that delegates to an inner filter created lazily and shows a toast when that
 * filter shortens typed or pasted text. The nested ByteLengthFilter limits text by weight:
 * characters up to code 255 count 1, any other character counts wideCharWeight, and maxLength is
 * the cap.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import android.text.InputFilter;
import android.text.Spanned;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LengthLimitFilter implements InputFilter {
    @Nullable
    public final String message;

    public final int unitWeight;

    @NotNull
    public final Lazy lengthFilter;

    /**
     * unitWeight is fixed at 1, and the inner filter is built on first use through
     * LengthFilterSupplier, which receives this instance.
     */
    public LengthLimitFilter(String message) {
        this.message = message;
        this.unitWeight = 1;
        this.lengthFilter = LazyKt.lazy(new LengthFilterSupplier(this));
    }

    public static final class ByteLengthFilter implements InputFilter {
        public final int maxLength;
        public final int wideCharWeight;

        public ByteLengthFilter(int i2, int i3) {
            this.maxLength = i2;
            this.wideCharWeight = i3;
        }

        @Override
        @Nullable
        public final CharSequence filter(@NotNull CharSequence charSequence, int i2, int i3, @NotNull Spanned spanned, int i4, int i5) {
            // 单字节字符计1，其余字符按 wideCharWeight 计
            int i6 = 0;
            int i7 = 0;
            // Weighs the existing text outside the replaced range first and stops as soon as the
            // sum passes maxLength.
            while (i6 <= this.maxLength && i7 < spanned.length()) {
                // A character inside the replaced range i4..i5 counts 0, since the new text takes
                // its place.
                i6 += (i7 >= i4 && i7 < i5) ? 0 : (spanned.charAt(i7) & 65535) <= 255 ? 1 : this.wideCharWeight;
                i7++;
            }
            if (i6 > this.maxLength) {
                // Existing text alone is over the limit, so nothing of the insertion is kept.
                return "";
            }
            String obj = charSequence.toString();
            int i8 = 0;
            // The loop stops after the first character that pushes the sum past maxLength, so i8
            // also counts that character.
            while (i6 <= this.maxLength && i8 < obj.length()) {
                i6 += (obj.charAt(i8) & 65535) <= 255 ? 1 : this.wideCharWeight;
                i8++;
            }
            if (i6 > this.maxLength) {
                // Example: with maxLength 10 and weight 2, existing "abcdefgh" weighs 8, and
                // inserting two wide characters reaches 10 and then 12, so only the first is kept.
                return obj.subSequence(0, i8 - 1);
            }
            // null tells the framework to keep the inserted text as it is.
            return null;
        }
    }

    @Override
    @Nullable
    public CharSequence filter(@Nullable CharSequence charSequence, int i2, int i3, @Nullable Spanned spanned, int i4, int i5) {
        CharSequence filter = ((InputFilter) lengthFilter.getValue()).filter(charSequence, i2, i3, spanned, i4, i5);
        // A toast shows only when something was inserted and the result is shorter, including the
        // empty result, so deletions and unchanged input pass silently.
        if (filter != null && (i3 - i2) > 0 && filter.length() < i3 - i2) {
            String str = this.message;
            if (str == null) {
                str = ResourceExtensionsKt.getStringRes(2131756248);
            }
            ToastUtils.showToast(str);
        }
        return filter;
    }
}
