/*
 * Input filter that caps text length with Android's LengthFilter and shows a toast whenever
 * inserted text is cut to fit.
 */
package app.input;

import android.text.InputFilter;
import android.text.Spanned;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.R;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LengthLimitFilter implements InputFilter {

    @NotNull
    public final LengthFilter lengthFilter;

    public LengthLimitFilter(int maxLength) {
        lengthFilter = new LengthFilter(maxLength);
    }

    @Nullable
    @Override
    public final CharSequence filter(@Nullable CharSequence source, int start, int end, @Nullable Spanned dest, int dstart, int dend) {
        CharSequence charSequence = lengthFilter.filter(source, start, end, dest, dstart, dend);
        // LengthFilter returns null when the input fits whole, so a shorter non-null result means
        // text was cut; with room for 2 characters, pasting 5 yields 2, and 2 < 5 shows the toast,
        // while deletions (end equals start) never do.
        if (charSequence != null && end - start > 0 && charSequence.length() < end - start) {
            ToastUtils.showToast(ResourceExtensionsKt.getStringRes(R.string.du_mall_common_limit_hit_max));
        }
        return charSequence;
    }
}
