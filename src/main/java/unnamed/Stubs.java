package unnamed;

/**
 * Holds one static method with an empty body and no state.
 */
public final class Stubs {
    public static void noop() {
        // No-op implementation for function that doesn't do anything
    }
}
