/*
 * Each get call builds and returns a new RNGestureHandlerRootViewManager.
 */
package com.swmansion.gesturehandler;

import com.swmansion.gesturehandler.react.RNGestureHandlerRootViewManager;

import javax.inject.Provider;

public final class RNGestureHandlerRootViewManagerProvider implements Provider {
   @Override
   public final Object get() {
      return new RNGestureHandlerRootViewManager();
   }
}
