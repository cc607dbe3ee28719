/*
 * Router callback for URI redirects. Arrival needs no action, while a route the router cannot
 * resolve is reported and the redirect value is opened in a browser instead.
 */
package com.torveria.duapp.common.helper;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.torveria.duapp.common.bean.RedirectModel;

import app.router.RouterHelper;

public final class RedirectNavCallback extends NavCallback {

    public final RedirectModel redirectModel;
    public final Context context;

    public RedirectNavCallback(Context context, RedirectModel model) {
        this.redirectModel = model;
        this.context = context;
    }

    @Override
    public final void onArrival(Postcard postcard) {

    }

    @Override
    public final void onLost(Postcard postcard) {
        super.onLost(postcard);
        RouterHelper.reportRouterJump(postcard);
        RouterHelper.openBrowser(this.context, this.redirectModel.val);
    }
}
