/*
 * Forwards lifecycle events to a CommunityLiveView: ON_PAUSE calls onPause, ON_RESUME calls
 * onResume, and every other event is ignored. When a MethodCallsLogger is given, each call is made
 * only if the logger approves it. Without a logger the method is called directly.
 */
package com.torveria.duapp.modules.du_mall_common.views;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CommunityLiveView_LifecycleAdapter implements GeneratedAdapter {
    public final CommunityLiveView view;

    public CommunityLiveView_LifecycleAdapter(CommunityLiveView communityLiveView) {
        this.view = communityLiveView;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public final void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        // The any-event pass does nothing; only the specific pause and resume events are handled.
        if (onAny) {
            return;
        }
        Lifecycle.Event pauseEvent = Lifecycle.Event.ON_PAUSE;
        CommunityLiveView communityLiveView = this.view;
        if (event == pauseEvent) {
            if (!hasLogger || methodCallsLogger.approveCall("onPause", 1)) {
                communityLiveView.onPause();
            }
            return;
        }
        Lifecycle.Event resumeEvent = Lifecycle.Event.ON_RESUME;
        if (event == resumeEvent && (!hasLogger || methodCallsLogger.approveCall("onResume", 1))) {
            communityLiveView.onResume();
        }
    }
}
