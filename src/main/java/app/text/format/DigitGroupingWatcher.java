package app.text.format;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Formats an editable field as digits in fixed-size groups split by a separator character,
 * forwarding every callback to an optional delegate watcher. afterTextChanged checks the layout
 * and, when it is wrong, rebuilds the text from its digits, capped at maxDigits.
 */
public final class DigitGroupingWatcher implements TextWatcher
{
    public final TextWatcher delegate;
    public final char separator;
    public final int groupSize;
    public final int groupPeriod;
    public final int maxLength;
    public final int maxDigits;


    public DigitGroupingWatcher(char sep, int divide, int len, int digit, TextWatcher watcher)
    {
        this.delegate = watcher;
        this.separator = sep;
        this.groupSize = divide;
        // A full period is one group plus its separator: groupSize 4 gives 5, as in "1234 5678".
        this.groupPeriod = this.groupSize + 1;
        this.maxLength = len;
        this.maxDigits = digit;
    }


    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        if (this.delegate != null)
            this.delegate.beforeTextChanged(s, start, count, after);
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if (this.delegate != null)
            this.delegate.onTextChanged(s, start, before, count);
    }

    public final void afterTextChanged(Editable s)
    {
        // Text longer than maxLength always counts as invalid and gets rebuilt.
        boolean valid = s.length() <= this.maxLength;

        int i;
        for(i = 0; i < s.length(); ++i)
        {
            // With period 5, indexes 4, 9, 14 must hold the separator and every other index a
            // digit.
            if (i > 0 && (i + 1) % this.groupPeriod == 0)
            {
                valid &= s.charAt(i) == this.separator;
            }
            else
            {
                valid &= Character.isDigit(s.charAt(i));
            }
        }

        if (!valid)
        {
            // Rebuild the text from its digits, inserting a separator after every group
            int len = s.length();
            // Digits beyond maxDigits are dropped; unused slots stay '\0', which the rebuild loop
            // skips.
            char[] digits = new char[this.maxDigits];
            int digitsLen = 0;

            for(int i2 = 0; i2 < s.length() && digitsLen < this.maxDigits; ++i2)
            {
                char ch = s.charAt(i2);
                if (Character.isDigit(ch))
                    digits[digitsLen++] = ch;
            }

            StringBuilder builder = new StringBuilder();

            for(int i3 = 0; i3 < this.maxDigits; ++i3)
            {
                char ch = digits[i3];
                if (ch != 0)
                {
                    builder.append(ch);
                    // A separator follows each full group except one ending at the last digit
                    // slot: groupSize 4, maxDigits 16 turns "123456789" into "1234 5678 9", and
                    // "12345678" into "1234 5678 " with a trailing separator.
                    if (i3 > 0 && i3 < this.maxDigits - 1 && (i3 + 1) % this.groupSize == 0)
                    {
                        builder.append(this.separator);
                    }
                }
            }
            // Replacing the text here makes the Editable call its watchers again for the new text,
            // so this method runs once more on the rebuilt value.
            s.replace(0, len, builder.toString());
        }

        // The delegate receives the text after any reformatting.
        if (this.delegate != null)
        {
            this.delegate.afterTextChanged(s);
        }

    }


}
