package com.swmansion.gesturehandler;

import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager;

import javax.inject.Provider;

public final class RNGestureHandlerButtonViewManagerProvider implements Provider {
   @Override
   public final Object get() {
      // Touches the viewManagers lambda so its class is initialized.
      RNGestureHandlerPackage$viewManagers$2 viewManagers = RNGestureHandlerPackage$viewManagers$2.INSTANCE;
      // Every call creates a new manager; nothing is cached.
      return new RNGestureHandlerButtonViewManager();
   }
}
