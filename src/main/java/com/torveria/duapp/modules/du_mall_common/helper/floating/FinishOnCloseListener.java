/*
 * Finishes the owning container's activity when the floating container view reports the collapsed
 * state. Every other state is ignored.
 */
package com.torveria.duapp.modules.du_mall_common.helper.floating;

import android.app.Activity;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

public final class FinishOnCloseListener implements FloatingContainerView.StateChangeListener {
    public final CommonFloatingContainer container;
    public FinishOnCloseListener(CommonFloatingContainer container) {
        this.container = container;
    }

    @Override
    public final void onStateChanged(FloatingContainerState state) {
        CommonFloatingContainer c = container;
        FloatingContainerState s2 = FloatingContainerView.Companion.getStateCollapsed();
        if (state == s2) {
            Activity activity = c.getActivity();
            // onPreFinish runs before finish and receives the container's class name and the
            // method name as labels for this finish site.
            ActivityAop.onPreFinish(activity,
                    "com.torveria.duapp.modules.du_mall_common.helper.floating.CommonFloatingContainer",
                    "onStateChanged");
            activity.finish();
        }
    }
}
