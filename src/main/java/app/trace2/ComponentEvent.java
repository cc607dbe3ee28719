/*
 * One timing record: component name, handler message code and elapsed milliseconds.
 */
package app.trace2;

public final class ComponentEvent {
    public String component;
    public int code;
    public long elapsedMillis;
}
