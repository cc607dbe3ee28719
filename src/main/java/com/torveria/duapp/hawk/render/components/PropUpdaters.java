/*
 * Holds a registry of prop updaters keyed by class, plus a reflective updater.
 * ReflectivePropUpdater builds its prop-id-to-setter map once per component class through
 * PropSetterCache. For each update it converts the TableJ value with the matching setter and
 * invokes that setter's method on the component, passing the view and the converted value. Unknown
 * ids and null values are ignored, and failures are logged rather than thrown.
 */
package com.torveria.duapp.hawk.render.components;

import android.view.View;

import app.event.RenderComponentBase;
import schema.TableJ;
import action.AppLogBridge;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PropUpdaters {
  @NotNull
  public static final LinkedHashMap<Class<?>, PropUpdater<?, ?>> registry;

  static {
    // LinkedHashMap keeps entries in insertion order; no locking surrounds it here.
    registry = new LinkedHashMap<>();
  }

  public interface PropUpdater<T extends RenderComponentBase<V, ?>, V extends View> {
    void updateProp(@NotNull T component, @NotNull V view, int propId, @Nullable TableJ value);
  }

  public static final class ReflectivePropUpdater<T extends RenderComponentBase<V, ?>, V extends View> implements PropUpdaters.PropUpdater<T, V> {
    @NotNull
    public final Map<Integer, PropSetterCache.PropSetter> methodsByProp;

    @Override
    public final void updateProp(@NotNull T component, @NotNull V view, int propId, @Nullable TableJ value) {
      Map<Integer, PropSetterCache.PropSetter> $this$getValue$iv = this.methodsByProp;
      Integer key$iv = propId;
      PropSetterCache.PropSetter it = $this$getValue$iv.get(key$iv);
      if (it != null) {
        if (value != null) {
          try {
            // The arguments travel in a pooled array instead of a fresh one for each update.
            Object[] args = PropSetterCache.Companion.getArgsPool().get();
            if (args == null) {
              args = new Object[0];
            }

            args[0] = view;
            view.getContext();
            Object converted = args[1] = it.readValue(value);
            it.getMethod().invoke(component, args[0], converted);
            // Clearing drops the pooled array's references to the view and the value. This step is
            // skipped when conversion or invoke throws.
            Arrays.fill(args, null);
          } catch (Throwable error) {
            String tag = RenderComponentBase.class.getSimpleName();
            int failedPropId = it.getId();
            error.printStackTrace();
            AppLogBridge.logError(tag, "Error while updating prop " + failedPropId + Unit.INSTANCE);
          }
        }

      }
    }

    public ReflectivePropUpdater(@NotNull Class<? extends RenderComponentBase<?, ?>> componentClass) {
      this.methodsByProp = PropSetterCache.Companion.propSettersOf(componentClass);
    }
  }
}
