/*
 * Sends a React Native gesture event through the event dispatcher of the context's
 * UIManagerModule.
 */
package com.swmansion.gesturehandler;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.Event;

import org.jetbrains.annotations.NotNull;

public final class GestureHandlerEventDispatcher {
   public static final void dispatchGestureEvent(@NotNull ReactApplicationContext context, @NotNull Event event) {
      try {
         try {
            context.getNativeModule(UIManagerModule.class).getEventDispatcher().dispatchEvent(event);
            return;
         } catch (NullPointerException e) {
            throw new Exception("Couldn't get an instance of UIManagerModule. Gesture Handler is unable to send an event.", e);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
