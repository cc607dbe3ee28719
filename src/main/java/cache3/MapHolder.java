/*
 * Final class with no fields, created only through its no-argument constructor.
 */
package cache3;

import java.util.HashMap;

public final class MapHolder {
    public MapHolder() {
        new HashMap<>();
    }
}
