/*
 * Recycler item component: creates HawkRecyclerItemView instances with a plain BaseEventEmitter
 * and adds prop 77 for pointer events. getViewId stays overridable, while the view and emitter
 * factories are final.
 */
package com.torveria.duapp.hawk.render.components;

import android.view.View;

import com.torveria.duapp.hawk.annotations.HawkProp;
import com.torveria.duapp.hawk.event.BaseEventEmitter;
import com.torveria.duapp.hawk.render.PointerEvents;
import com.torveria.duapp.hawk.render.view.recycle.HawkRecyclerItemView;
import com.torveria.duapp.hawk.runtime.HawkRuntimeContext;

import org.jetbrains.annotations.NotNull;

public class HawkRecyclerItemComponent extends ViewGroupComponent2<HawkRecyclerItemView, BaseEventEmitter> {

    @Override
    public long getViewId() {
        return 3479413L;
    }

    @Override
    public final HawkRecyclerItemView createView(HawkRuntimeContext context) {
        return new HawkRecyclerItemView(context);
    }

    @Override
    public final BaseEventEmitter createEventEmitter(long instanceId) {
        return new BaseEventEmitter(instanceId);
    }

    /**
     * The incoming string is turned into a PointerEvents value by PointerEvents.Companion.parse
     * before the view receives it.
     */
    @HawkProp(name = 77)
    public final void setPointerEvents(@NotNull HawkRecyclerItemView view, @NotNull String pointerEvents) {
        PointerEvents pe = PointerEvents.Companion.parse(pointerEvents);
        view.setPointerEvents(pe);
    }

    public HawkRecyclerItemComponent(HawkRuntimeContext context) {
        super(context);
    }
}
