/*
 * Recycler item component that takes all its behavior from its base class and only reports a
 * distinct view id.
 */
package com.torveria.duapp.hawk.render.components;

import com.torveria.duapp.hawk.runtime.HawkRuntimeContext;

public final class HWTextInputComponentInstance extends HawkRecyclerItemComponent {
    @Override
    public final long getViewId() {
        return 9920377L;
    }

    public HWTextInputComponentInstance(HawkRuntimeContext runtimeContext) {
        super(runtimeContext);
    }
}
