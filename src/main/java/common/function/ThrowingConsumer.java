package common.function;

/**
 * Single-argument consumer that may throw checked exceptions.
 */
public interface ThrowingConsumer<T> {
    void accept(T t) throws Exception;
}
