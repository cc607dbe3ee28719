/*
 * A Kotlin one-argument function whose behaviour depends on type. With 0, target is treated as a
 * BaseActivity: its onLeaveForeground is called and true is returned. With any other value, target
 * is treated as a TraceableScheduledExecutor and the argument Runnable is returned after passing
 * through wrapTask.
 */
package com.torveria.duapp.common.ui;

import android.view.View;

import com.torveria.peldalio.threadpool.canary.trace.TraceableScheduledExecutor;

import kotlin.jvm.functions.Function1;

public final class BaseActivityFunction implements Function1 {
    // selects which body invoke runs
    public final int type;
    public final Object target;

    /**
     * obj must have the type that i selects, because invoke casts target without checking.
     */
    public BaseActivityFunction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean z;
        int i = this.type;
        if (i == 0) {
            View it = (View) obj;
            z = BaseActivity.isPreNougat;
            ((BaseActivity) this.target).onLeaveForeground();
            return true;
        } else {
            return TraceableScheduledExecutor.wrapTask((TraceableScheduledExecutor) this.target, (Runnable) obj);
        }
    }
}
