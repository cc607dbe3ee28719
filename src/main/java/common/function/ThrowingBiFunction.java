/*
 * Two-argument RxJava function with non-null inputs and result; may throw.
 */
package common.function;

import io.reactivex.annotations.NonNull;

public interface ThrowingBiFunction<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {
    @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2) throws Exception;
}
