/*
 * Password transformation that hides text by returning a view of the source in which every
 * character reads as the first character of maskString, while the real length is kept.
 */
package password.mask;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public final class MaskedPasswordTransformation extends PasswordTransformationMethod {

    /**
     * Must be non-empty before masked text is read, since charAt takes its first character. It is
     * read at each call, so a change also affects sequences already returned.
     */
    public String maskString;

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }

    public final class MaskedCharSequence implements CharSequence {
        public final CharSequence text;

        public MaskedCharSequence(CharSequence text) {
            this.text = text;
        }

        @Override
        public char charAt(int index) {
            // every position is shown as the first character of maskString
            return maskString.charAt(0);
        }

        @Override
        public int length() {
            return text.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return new MaskedCharSequence(text.subSequence(start, end));
        }
    }
}
