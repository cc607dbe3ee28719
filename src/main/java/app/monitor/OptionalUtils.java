/*
 * Returns the Optional's value or null; a null Optional argument throws NullPointerException.
 */
package app.monitor;

import java.util.Optional;

public final class OptionalUtils {
    public static Object unwrapOrNull(Optional optional) {
        return optional.orElse(null);
    }
}
