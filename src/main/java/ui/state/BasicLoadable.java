/*
 * Tracks load state for one key: a first-load flag consumed once, a loaded flag, and fixed
 * cacheable and retryable switches set true by both constructors. isReady allows a load while the
 * first is still pending or caching is on, and never for a null or empty key.
 */
package ui.state;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class BasicLoadable<T> implements Loadable<T> {
   public boolean firstPending;
   public final boolean cacheable;
   public final String key;
   public boolean loaded;
   public final boolean retryable;

   public BasicLoadable(@NonNull String key) {
      this.firstPending = true;
      this.key = key;
      this.cacheable = true;
      this.retryable = true;
   }

   public BasicLoadable(@NonNull String key, int i) {
      this.firstPending = true;
      this.key = key;
      this.cacheable = true;
      this.retryable = true;
      this.loaded = false;
   }

   @Override
   public final boolean isLoaded() {
      return this.loaded;
   }

   @Override
   public boolean consumeFirst() {
      // Returns true once per instance, then false; e.g. two calls give true, then false.
      if (this.firstPending) {
         this.firstPending = false;
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean isRetryable() {
      return this.retryable;
   }

   @Override
   public boolean isCacheable() {
      return this.cacheable;
   }

   @Override
   public final String getKey() {
      return this.key;
   }

   @Override
   public final boolean isReady() {
      return (this.firstPending || this.isCacheable()) && !TextUtils.isEmpty(this.key);
   }
}
