/*
 * Reports a cancel-push event on a dialog button click, and offers static helpers that print a
 * long as unsigned decimal or append values to a StringBuilder in a fixed order; none of them
 * share state.
 */
package com.danikula.videocache;

import com.afollestad.materialdialogs.MaterialDialog;

import legacy.VersionBaseReporter;

public final class PaymentPushDialogListener implements MaterialDialog.SingleButtonCallback {
    public static String unsignedLongToString(long value) {
        String result;
        if (value == 0L) {
            result = "0";
        } else if (value > 0L) {
            result = Long.toString(value, 10);
        } else {
            // negative values are printed as unsigned 64-bit numbers
            char[] digits = new char['@'];
            long radix = 10;
            // Shifting right once and then dividing by 5 gives the unsigned value over 10: for -1,
            // which is 18446744073709551615 unsigned, the quotient is 1844674407370955161.
            long quotient = (value >>> 1L) / 5L;
            // For -1, ten times that quotient wraps to -6 in 64 bits, so -1 minus -6 gives the
            // last digit 5.
            char lastDigit = Character.forDigit((int)(value - radix * quotient), 10);
            int i = 63;
            digits[63] = lastDigit;
            for (long rest = quotient; rest > 0L; rest /= radix) {
                i--;
                digits[i] = Character.forDigit((int)(rest % radix), 10);
            }
            result = new String(digits, i, 64 - i);
        }
        return result;
    }

    public static String appendExceptionString(Exception exception, StringBuilder builder) {
        builder.append(exception.toString());
        return builder.toString();
    }

    public static void appendValues(Long value, String first, String second, String third, StringBuilder builder) {
        builder.append(value);
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        VersionBaseReporter.onEvent("new_paymentSuccess", "cancelPush");
    }
}
