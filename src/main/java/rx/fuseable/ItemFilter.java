package rx.fuseable;

import io.reactivex.functions.Predicate;

/**
 * Adds a boolean-returning test method.
 *
 * @param <T> the parameter value type
 */
public interface ItemFilter<T> extends Predicate<T> {

    /**
     * Tests the value and returns a boolean.
     *
     * @param t the value
     * @return true or false
     */
    boolean test(T t);
}
