/*
 * An ARouter callback that, when an earlier navigation arrives, opens the raffle list route with
 * the raffle id as the int extra "timeRaffleId".
 */
package com.torveria.duapp.modules.pay.util;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

public final class RaffleListNavCallback extends NavCallback {
    public final Context context;
    public final String raffleId;

    public RaffleListNavCallback(Context context2, String str) {
        this.context = context2;
        this.raffleId = str;
    }

    @Override
    public final void onArrival(Postcard postcard) {
        // The id is parsed only here, so a null or non-numeric string throws NumberFormatException
        // at arrival.
        ARouter.getInstance().build("/raffle/raffle/list").withInt("timeRaffleId", Integer.valueOf(this.raffleId).intValue()).navigation(this.context);
    }
}
