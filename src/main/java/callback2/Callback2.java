package callback2;

/**
 * A view or callback that can be run with no arguments; lists of callbacks run each one that
 * implements it (for example to report an item's exposure).
 */
public interface Callback2 {
    void run();
}
