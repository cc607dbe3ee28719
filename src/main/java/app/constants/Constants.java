/*
 * Holds DEFAULT_VALUE, set to zero at class load; the constructor always throws AssertionError.
 */
package app.constants;

public final class Constants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Constants.class.getName().replace('.', '/');
    }

    public Constants() {
        throw new AssertionError();
    }
}
