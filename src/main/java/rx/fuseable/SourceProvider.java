package rx.fuseable;

import reactive.ApiCall;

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
    ApiCall<T> toSource();
}
