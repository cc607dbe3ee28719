/*
 * A one-argument RxJava Predicate on a non-null value that may throw.
 */
package common.function;

import io.reactivex.annotations.NonNull;

public interface ThrowingPredicate<T> extends io.reactivex.functions.Predicate<T> {
    boolean test(@NonNull T t) throws Exception;
}
