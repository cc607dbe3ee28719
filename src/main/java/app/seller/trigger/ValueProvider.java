/*
 * Single-method supplier whose provide call may return null.
 */
package app.seller.trigger;

import org.jetbrains.annotations.Nullable;

public interface ValueProvider {
   @Nullable
   Object provide();
}
