package app.utils2;

/**
 * Holder that TaskTracker publishes from its main-thread handler; readers take the class lock.
 */
public final class SharedHolder {
    public static SharedHolder instance;
}
