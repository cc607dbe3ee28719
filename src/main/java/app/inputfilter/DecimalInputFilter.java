/*
 * Limits a text field to non-negative decimals by checking the whole text an edit would produce,
 * not just the inserted characters. Returning null keeps the edit; returning an empty string drops
 * it.
 */
package app.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DecimalInputFilter implements InputFilter {
    public final Pattern pattern;

    public DecimalInputFilter(int i) {
        // The integer part is 0, or up to eight digits with no leading zero. It may be followed by
        // a dot with at most i digits; a negative i is treated as 0. With i = 2, "12.34" and "12."
        // pass, while "012" and "12.345" fail.
        this.pattern = Pattern.compile("^(([1-9]\\d{0,7})|0)?(\\.\\d{0," + RangesKt.coerceAtLeast(i, 0) + "})?$");
    }

    @Override
    @Nullable
    public final CharSequence filter(@NotNull CharSequence source, int sourceStart, int sourceEnd, @NotNull Spanned dest, int destStart, int destEnd) {

        CharSequence destPrefix = dest.subSequence(0, destStart);
        CharSequence modifiedSource = source.subSequence(sourceStart, sourceEnd);
        CharSequence destSuffix = dest.subSequence(destEnd, dest.length());
        // Splices the replacement into dest to get the text as it would read after the edit.
        String modifiedDest = "" + destPrefix + modifiedSource + destSuffix;
        // Clearing the field is always allowed.
        if (modifiedDest.length() == 0) {
            return null;
        }
        // A leading dot is refused even though the pattern alone would accept ".5".
        return modifiedDest.startsWith(".") ? "" : !pattern.matcher(modifiedDest).matches() ? "" : null;
    }
}
