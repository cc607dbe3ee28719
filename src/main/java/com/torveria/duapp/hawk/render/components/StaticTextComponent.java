/*
 * A component that creates a HawkStaticTextView, pairs it with a plain BaseEventEmitter for its
 * view id and reports a fixed type id. It declares no props of its own. getView narrows the base
 * view to HawkStaticTextView.
 */
package com.torveria.duapp.hawk.render.components;

import android.view.View;

import com.torveria.duapp.hawk.event.BaseEventEmitter;
import com.torveria.duapp.hawk.event.EventEmitterWrapper;
import com.torveria.duapp.hawk.render.view.HawkStaticTextView;
import com.torveria.duapp.hawk.runtime.HawkRuntimeContext;

import org.jetbrains.annotations.NotNull;

public final class StaticTextComponent extends BaseViewComponent {
  @Override
  @NotNull
  public final EventEmitterWrapper createEventEmitter(long viewId) {
    return new BaseEventEmitter(viewId);
  }

  @Override
  public final long getViewId() {
    return 2784654L;
  }

  @Override
  @NotNull
  public final View createView(@NotNull HawkRuntimeContext runtime) {
    return new HawkStaticTextView(runtime);
  }

  public StaticTextComponent(HawkRuntimeContext runtime) {
    super(runtime);
  }

  @Override
  public final View getView() {
    // A null view passes the cast; a view of any other type throws ClassCastException.
    return (HawkStaticTextView) super.getView();
  }
}
