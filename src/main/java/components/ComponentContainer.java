package components;

/**
 * Hands out the instances that a component's factory depends on, by their class.
 */
public interface ComponentContainer {
    <T> T get(Class<T> type);
}
