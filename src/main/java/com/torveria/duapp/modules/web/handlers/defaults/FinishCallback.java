/*
 * Navigation callback that closes the given activity once routing ends, whether the target route
 * was reached or lost. Each path first reports the pending finish to ActivityAop, labelled with a
 * fixed class name and the name of the callback method.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

public final class FinishCallback extends NavCallback {
    public final Activity activity;

    public FinishCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onArrival(Postcard postcard) {
        Activity activity = this.activity;
        ActivityAop.onPreFinish(activity, "com.torveria.duapp.modules.web.handlers.defaults.RouterAndFinishHandler$1", "onArrival");
        activity.finish();
    }

    @Override
    public final void onLost(Postcard postcard) {
        // The superclass hook runs first, then the activity is closed just as on arrival.
        super.onLost(postcard);
        Activity activity = this.activity;
        ActivityAop.onPreFinish(activity, "com.torveria.duapp.modules.web.handlers.defaults.RouterAndFinishHandler$1", "onLost");
        activity.finish();
    }
}
