/*
 * Recycler view component that keeps all the behavior of its parent class and differs only in the
 * view id it reports.
 */
package com.torveria.duapp.hawk.render.components;

import com.torveria.duapp.hawk.runtime.HawkRuntimeContext;

public final class HWRecyclerViewChildComponentInstance extends HWRecyclerViewComponentInstance {
    @Override
    public final long getViewId() {
        return 4058044L;
    }

    public HWRecyclerViewChildComponentInstance(HawkRuntimeContext runtimeContext) {
        super(runtimeContext);
    }
}
