/*
 * Contract for something loaded by key, with first-load, cache and retry flags.
 */
package ui.state;

import androidx.annotation.NonNull;

public interface Loadable<T> {
   boolean isLoaded();

   boolean consumeFirst();

   boolean isRetryable();

   boolean isCacheable();

   @NonNull
   String getKey();

   boolean isReady();
}
