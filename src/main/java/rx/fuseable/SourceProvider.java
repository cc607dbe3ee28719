package rx.fuseable;

import io.reactivex.Observable;

/**
 * Provides a source of items.
 *
 * @param <T> the item type
 */
public interface SourceProvider<T> {

    /**
     * Returns the source.
     *
     * @return a source of items
     */
    Observable<T> toSource();
}
