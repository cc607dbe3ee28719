/*
 * Each get call builds and returns a new RNGestureHandlerButtonViewManager.
 */
package com.swmansion.gesturehandler;

import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager;

import javax.inject.Provider;

public final class RNGestureHandlerButtonViewManagerProvider implements Provider {
   @Override
   public final Object get() {
      return new RNGestureHandlerButtonViewManager();
   }
}
