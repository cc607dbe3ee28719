/*
 * Applies a maximum text length to an input field and shows a toast when inserted text had to be
 * cut.
 */
package app.utils;

import android.text.InputFilter;
import android.text.Spanned;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.seller_homes.common.extension.ResourceExtensionKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LengthLimitFilter implements InputFilter {

    @NotNull
    public final InputFilter.LengthFilter lengthFilter;

    public LengthLimitFilter(int max) {
        this.lengthFilter = new InputFilter.LengthFilter(max);
    }

    @Override
    @Nullable
    public final CharSequence filter(@Nullable CharSequence source, int start, int end, @Nullable Spanned dest, int dstart, int dend) {
        CharSequence filter = this.lengthFilter.filter(source, start, end, dest, dstart, dend);
        if (filter != null) {
            // LengthFilter returns null when the input fits unchanged, so a shorter result means
            // the insertion was trimmed. For example, with a maximum of 5, existing text "abcd"
            // and an inserted "xyz", only "x" is kept; 1 is less than 3, so the toast shows.
            // Deletions never trigger it.
            if (end - start > 0 && filter.length() < end - start) {
                // 字数超过限制
                ToastUtils.showToast(ResourceExtensionKt.getString(2131756797));
            }
        }
        return filter;
    }
}
