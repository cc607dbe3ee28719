/*
 * Holds a mutable set of names and a Listener, which declares no methods.
 */
package app.storage3;

import java.util.HashSet;

public class CookieStore {

    public final HashSet<String> names = new HashSet<>();
    public final Listener listener;

    public interface Listener {
    }

    public CookieStore(Listener listener) {
        this.listener = listener;
    }
}
