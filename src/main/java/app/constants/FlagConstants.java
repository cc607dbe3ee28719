/*
 * Holds DEFAULT_VALUE, which a static initializer sets to zero when the class loads.
 */
package app.constants;

public final class FlagConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        FlagConstants.class.getName().replace('.', '/');
    }
}
