package rx.fuseable;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

/**
 * 队列
 *
 * @param <T> the value type
 */
public interface SimpleQueue<T> {

    /**
     * offer.
     */
    boolean offer(@NonNull T value);

    /**
     * poll.
     */
    @Nullable
    T poll() throws Exception;

    /**
     * isEmpty.
     */
    boolean isEmpty();

    /**
     * clear.
     */
    void clear();
}
