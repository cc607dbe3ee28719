/*
 * A one-argument RxJava Function on a non-null input that may throw.
 */
package common.function;

import io.reactivex.annotations.NonNull;

public interface ThrowingFunction<T, R> extends io.reactivex.functions.Function<T, R> {
    R apply(@NonNull T t) throws Exception;
}
