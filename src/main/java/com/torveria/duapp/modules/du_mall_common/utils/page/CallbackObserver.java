/*
 * LiveData observer whose behaviour is chosen by kind: 0 attaches a FragmentLifecycleObserver to
 * each new fragment view lifecycle, and any other kind passes the value to a Function1 held in
 * target.
 */
package com.torveria.duapp.modules.du_mall_common.utils.page;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class CallbackObserver implements Observer {

    public final int kind;
    public final Object target;

    public CallbackObserver(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) obj;
                // bind after obtain(lifecycle or view lifecycle)
                FragmentViewCallback callback = (FragmentViewCallback) target;
                // The view owner LiveData holds null while no view exists, so only a real view
                // lifecycle gets an observer.
                if (lifecycleOwner != null) {
                    lifecycleOwner.getLifecycle().addObserver(new FragmentLifecycleObserver(callback));
                }
                return;

            default:
                Function1 tmp0 = (Function1) target;
                tmp0.invoke(obj);
        }
    }
}
