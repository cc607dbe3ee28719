/*
 * Prints the exception's stack trace and returns a builder holding message.
 */
package app.util4;

public final class ErrorTrace {

    public static StringBuilder stackTraceBuilder(String message, Exception e) {
        e.printStackTrace();
        return new StringBuilder(message);
    }
}
