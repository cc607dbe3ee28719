/*
 * Runs a navigation action for MallRNRouteNavigator, but only while the navigator's enabledCheck
 * returns true. An exception thrown by the action is caught and wrapped as a Result failure. The
 * failure is then reported by calling onLost with a null postcard on the navigator's callback.
 */
package com.torveria.duapp.modules.du_mall_common.router;

import com.alibaba.android.arouter.facade.callback.NavCallback;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

public final class NavigationRunnable implements Runnable {
    public final MallRNRouteNavigator navigator;
    public final Function0 action;

    public NavigationRunnable(MallRNRouteNavigator mallRNRouteNavigator, Function0 function0) {
        this.navigator = mallRNRouteNavigator;
        this.action = function0;
    }

    @Override
    public final void run() {
        Object obj;
        MallRNRouteNavigator mallRNRouteNavigator = this.navigator;
        Function0 function0 = this.action;
        if (mallRNRouteNavigator.enabledCheck.invoke().booleanValue()) {
            try {
                obj = function0.invoke();
            } catch (Throwable th) {
                obj = ResultKt.createFailure(th);
            }
            if (obj instanceof Result.Failure) {
                NavCallback navCallback = mallRNRouteNavigator.callback;
                // When no callback is set, a failed action goes unreported.
                if (navCallback != null) {
                    navCallback.onLost(null);
                }
            }
        }
    }
}
