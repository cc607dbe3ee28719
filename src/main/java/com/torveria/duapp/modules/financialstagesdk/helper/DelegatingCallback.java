/*
 * Forwards each of the four network callback events (start, business error, success, finish) to
 * the inherited handling first, then passes the same argument to an optional second callback.
 */
package com.torveria.duapp.modules.financialstagesdk.helper;

import android.app.Activity;

import api.model.SimpleErrorMsg;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

import org.jetbrains.annotations.Nullable;

public final class DelegatingCallback extends BaseNetCallback<Object> {

    /**
     * May be null, in which case every override runs only the inherited handling.
     */
    @Nullable
    public final BaseNetCallback<Object> delegate;

    public DelegatingCallback(Activity activity, @Nullable BaseNetCallback<Object> delegate) {
        super(activity);
        this.delegate = delegate;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg<Object> simpleErrorMsg) {
        // The base handling runs before the delegate, and the delegate gets the same error object.
        super.onBzError(simpleErrorMsg);
        BaseNetCallback<Object> delegate = this.delegate;
        if (delegate != null)
            delegate.onBzError(simpleErrorMsg);
    }

    @Override
    public final void onFinish() {
        // The order matches the other events: inherited finish handling first, then the
        // delegate's.
        super.onFinish();
        BaseNetCallback<Object> delegate = this.delegate;
        if (delegate != null)
            delegate.onFinish();
    }

    @Override
    public final void onStart() {
        super.onStart();
        BaseNetCallback<Object> delegate = this.delegate;
        if (delegate != null)
            delegate.onStart();
    }

    @Override
    public final void onSuccess(@Nullable Object o) {
        super.onSuccess(o);
        BaseNetCallback<Object> delegate = this.delegate;
        if (delegate != null)
            delegate.onSuccess(o);
    }

}
