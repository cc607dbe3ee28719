package common.function;

/**
 * A Runnable-like action whose body may throw checked exceptions.
 */
public interface ThrowingAction {
    void run() throws Exception;
}
