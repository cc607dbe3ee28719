/*
 * A one-argument RxJava Consumer whose accept may throw any exception.
 */
package common.function;

public interface ThrowingConsumer<T> extends io.reactivex.functions.Consumer<T> {
    void accept(T t) throws Exception;
}
