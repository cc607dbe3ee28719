/*
 * Mutable pair of a message string and a long timestamp, with public fields and no logic.
 */
package app.apm.model;

public final class TimedMessage {
    public String message;
    public long timestamp;
}
