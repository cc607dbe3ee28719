/*
 * Value type whose only state is a fixed type string, so every PushType equals every other and all
 * of them share one hash, computed once in the constructor from that same string.
 */
package push.framework;

import android.text.TextUtils;

import java.util.Arrays;

public final class PushType {
    public final int typeHash;
    public final String type = "push_type_default";

    public PushType() {
        this.typeHash = Arrays.hashCode(new Object[] { "push_type_default" });
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null) {
            Class<?> clazz = other.getClass();
            // Requires the exact class, not a subclass match, before the strings are compared.
            if (PushType.class == clazz) {
                PushType pushType = (PushType) other;
                return TextUtils.equals(this.type, pushType.type);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.typeHash;
    }
}
