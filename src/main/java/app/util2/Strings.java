package app.util2;

import androidx.annotation.RestrictTo;

/**
 * Lightweight String utility methods.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class Strings {

    /**
     * Both arguments must be non-null. Example: ("abc", "ab") gives true and ("ab", "abc") gives
     * false.
     */
    public static boolean startsWith(String s, String prefix) {

        int thisLen = s.length();
        int otherLen = prefix.length();

        // a prefix longer than the string cannot match; an empty prefix always matches
        if (thisLen < otherLen) {
            return false;
        } else {
            int i;
            int towOffsets = 0;

            // The length check above keeps every charAt index inside s.
            for(i = 0; --otherLen >= 0; i++) {
                int index = i;

                char chars = s.charAt(index);


                char value = prefix.charAt(towOffsets++);
                if (chars != value) {
                    return false;
                }
            }
        }


        return true;
    }
}
