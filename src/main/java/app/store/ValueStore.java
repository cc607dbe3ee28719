/*
 * Holds one process-wide, insertion-ordered raw map through a static field.
 */
package app.store;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class ValueStore {

    @NotNull
    public static final LinkedHashMap registry = new LinkedHashMap();

}
