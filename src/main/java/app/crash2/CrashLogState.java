/*
 * Mutable flag and counters handed to crash log processing.
 */
package app.crash2;

public final class CrashLogState {
    public boolean uploaded;
    public int lastIndex;
    public int retryCount;
}
