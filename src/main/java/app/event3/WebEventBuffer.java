/*
 * Holds two public, initially empty raw lists: one for listeners, one for callbacks.
 */
package app.event3;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class WebEventBuffer {
  @NotNull
  public final ArrayList listeners = new ArrayList();
  @NotNull
  public final ArrayList callbacks = new ArrayList();
}
