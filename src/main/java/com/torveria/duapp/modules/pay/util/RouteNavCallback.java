/*
 * An ARouter callback that, when the first navigation arrives, starts a second navigation to the
 * stored route through Navigator, using the stored context.
 */
package com.torveria.duapp.modules.pay.util;

import android.content.Context;

import app.router.Navigator;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

public final class RouteNavCallback extends NavCallback {
    public final String route;
    public final Context context;

    public RouteNavCallback(String str, Context context2) {
        this.route = str;
        this.context = context2;
    }

    @Override
    public final void onArrival(Postcard postcard) {
        Navigator.getInstance();
        Navigator.toRouteRequest(this.route).navigate(this.context);
    }
}
