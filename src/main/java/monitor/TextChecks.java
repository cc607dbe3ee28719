package monitor;

import android.text.TextUtils;

/** Text checks of the patch attributes (robustplus model). */
public final class TextChecks {

    private TextChecks() {
    }

    /** True when text holds at least one character. */
    public static boolean isNonEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }
}
