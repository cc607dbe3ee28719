/*
 * Exposes a view's PointerEvents setting, which may be null.
 */
package com.torveria.duapp.hawk.render;

import org.jetbrains.annotations.Nullable;

public interface PointerEventsProvider {
  @Nullable
  PointerEvents getPointerEvents();
}
