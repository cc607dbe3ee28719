/*
 * Holds one static Marker instance; Marker is an empty nested class.
 */
package app.util;

public final class AppHolder {
    public static final Marker marker = new Marker();

    public static final class Marker {
    }
}
