/*
 * Holds one mutable int count, starting at 0, with no synchronization of its own.
 */
package app.netstats;

public final class TrafficCounter {
    public int count;
}
