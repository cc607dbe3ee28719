/*
 * Holds one static Object slot that any code in the process can read or replace.
 */
package app.apm.io;

public final class SharedState {
    public static Object sharedValue;
}
