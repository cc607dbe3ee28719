/*
 * The constructor creates a HashMap and discards it, and the class keeps no state.
 */
package app.util5;

import java.util.HashMap;

public final class HashMapHolder {

    public HashMapHolder() {
        new HashMap<>();
    }
}
