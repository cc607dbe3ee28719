package app.callback;

/**
 * Implemented by objects that report whether they are currently enabled.
 */
public interface Enableable {
    boolean isEnabled();
}
