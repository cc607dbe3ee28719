/*
 * Recycler item component that inherits everything from its base class and only supplies its own
 * view id.
 */
package com.torveria.duapp.hawk.render.components;

import com.torveria.duapp.hawk.runtime.HawkRuntimeContext;

public final class HWSimpleComponentInstance extends HawkRecyclerItemComponent {
    @Override
    public final long getViewId() {
        return 5173399L;
    }

    public HWSimpleComponentInstance(HawkRuntimeContext runtimeContext) {
        super(runtimeContext);
    }
}
