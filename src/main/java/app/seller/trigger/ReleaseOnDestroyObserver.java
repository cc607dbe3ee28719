/*
 * Lifecycle observer tied to one TriggerRequest. When the owner reaches ON_DESTROY, it calls
 * release(true), which cancels any pending load, unregisters this observer and destroys the
 * handler.
 */
package app.seller.trigger;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ReleaseOnDestroyObserver implements LifecycleEventObserver {
   public final TriggerRequest request;

   public ReleaseOnDestroyObserver(TriggerRequest request) {
      this.request = request;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      if (event == Lifecycle.Event.ON_DESTROY) {
         this.request.release(true);
      }
   }
}
