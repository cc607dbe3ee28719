/*
 * Finishes the FloatingWithTitleContainer's activity once its floating view collapses, in the same
 * way FinishOnCloseListener does for the common container.
 */
package com.torveria.duapp.modules.du_mall_common.helper.floating;

import android.app.Activity;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

public final class FloatingWithTitleCloseListener implements FloatingContainerView.StateChangeListener {
    public final FloatingWithTitleContainer container;

    public FloatingWithTitleCloseListener(FloatingWithTitleContainer container) {
        this.container = container;
    }

    @Override
    public final void onStateChanged(FloatingContainerState state) {
        FloatingWithTitleContainer c = container;
        FloatingContainerState s2 = FloatingContainerView.Companion.getStateCollapsed();
        // Only the collapsed state acts; normal and other states leave the activity open.
        if (state == s2) {
            Activity activity = c.getActivity();
            // The labels given to onPreFinish name the titled container and its initView lambda as
            // the place where finish is called.
            ActivityAop.onPreFinish(activity,
                    "com.torveria.duapp.modules.du_mall_common.helper.floating.FloatingWithTitleContainer",
                    "initView$lambda$2");
            activity.finish();
        }
    }
}
