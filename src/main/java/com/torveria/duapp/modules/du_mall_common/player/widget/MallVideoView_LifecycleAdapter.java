/*
 * Lifecycle adapter that routes the ON_DESTROY event to MallVideoView.onDestroy and ignores every
 * other event.
 */
package com.torveria.duapp.modules.du_mall_common.player.widget;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MallVideoView_LifecycleAdapter implements GeneratedAdapter {
    public final MallVideoView videoView;

    public MallVideoView_LifecycleAdapter(MallVideoView mallVideoView) {
        this.videoView = mallVideoView;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public final void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean z, MethodCallsLogger methodCallsLogger) {
        boolean z2 = methodCallsLogger != null;
        // The onAny pass (z true) returns at once, so only the pass for the specific event does
        // any work.
        if (z) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // When a MethodCallsLogger is given, approveCall lets onDestroy run only on the first
            // approval for that logger, so the destroy handler is not invoked twice for one event.
            if (!z2 || methodCallsLogger.approveCall("onDestroy", 1)) {
                this.videoView.onDestroy();
            }
        }
    }
}
