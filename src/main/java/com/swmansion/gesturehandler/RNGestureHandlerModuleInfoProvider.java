/*
 * Builds React Native module metadata for RNGestureHandlerModule from its ReactModule annotation,
 * returning a one-entry mutable map keyed by that module's name string.
 */
package com.swmansion.gesturehandler;

import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.swmansion.gesturehandler.react.RNGestureHandlerModule;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class RNGestureHandlerModuleInfoProvider implements ReactModuleInfoProvider {
   @Override
   public final Map getReactModuleInfos() {
      ReactModule annotation = RNGestureHandlerModule.class.getAnnotation(ReactModule.class);
      // Every flag except the last is copied from the annotation; the last is always false.
      Pair entry = TuplesKt.to("RNGestureHandlerModule", new ReactModuleInfo(annotation.name(), RNGestureHandlerModule.class.getName(), annotation.canOverrideExistingModule(), annotation.needsEagerInit(), annotation.hasConstants(), annotation.isCxxModule(), false));
      return MapsKt.mutableMapOf(entry);
   }
}
