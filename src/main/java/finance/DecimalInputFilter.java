/*
 * Keeps a text field to a non-negative amount with up to ten integer digits and two decimals. Each
 * edit is applied to a copy of the current text, and the edit is kept only if the resulting text
 * still matches the pattern.
 */
package finance;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class DecimalInputFilter implements InputFilter {
    // Empty, or up to 10 integer digits without a leading zero, with at most 2 decimals.
    public final Pattern pattern = Pattern.compile("^$|^(0(\\.\\d{0,2})?|[1-9]\\d{0,9}(\\.\\d{0,2})?)$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source == null || source.length() == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        String destText = "";
        if (dest != null) {
            destText = dest.toString();
        }
        sb.append(destText);
        sb.replace(dstart, dend, source.subSequence(start, end).toString());
        // For example, "12.3" with "4" typed at the end becomes "12.34", which matches, so null
        // keeps the edit; typing "5" next gives "12.345", so "" discards the keystroke.
        return this.pattern.matcher(sb.toString()).matches() ? null : "";
    }
}
