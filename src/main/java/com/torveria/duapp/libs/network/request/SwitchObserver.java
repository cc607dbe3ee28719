/*
 * Observer that dispatches on kind. Kinds 0 and 1 forward the value to a Function1 target, and
 * kind 1 first reads a view class's static field. Any other kind opens the add-bank-card flow for
 * a QuickBindCardActivity target. That flow builds an intent from the activity's view model and
 * the observed nullable flag, then launches it through the activity's result launcher, so the
 * outcome returns there.
 */
package com.torveria.duapp.libs.network.request;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.BatchBidTopSpuView;
import com.torveria.duapp.modules.pay.ui.QuickBindCardActivity;

import model.flag.NullableBooleanFlag;
import app.bindcard.FinanceRouter;

import kotlin.jvm.functions.Function1;

public final class SwitchObserver implements Observer {
    public final int kind;
    public final Object target;

    public SwitchObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(obj);
                return;
            case 1:
                // reads a static field so the view class is initialized first
                int viewType = BatchBidTopSpuView.VIEW_TYPE;
                ((Function1) this.target).invoke(obj);
                return;
            default:
                NullableBooleanFlag flag = (NullableBooleanFlag) obj;
                // This value may be null and is passed to the router unchanged.
                Boolean enabled = flag.value;
                QuickBindCardActivity quickBindCardActivity = (QuickBindCardActivity) this.target;
                // The fourth argument is always false on this path.
                Intent intent = FinanceRouter.INSTANCE.addBankCardIntent(quickBindCardActivity,
                        quickBindCardActivity.getViewModel().getSecondSource(),
                        quickBindCardActivity.getViewModel().getFundChannelCode(), false,
                        quickBindCardActivity.getViewModel().getExtraInfoModelJsonStr(), enabled);
                ActivityResultLauncher<Intent> launcher = quickBindCardActivity.getBindResultLauncher();
                // The result comes back to whatever callback the activity registered with this
                // launcher.
                launcher.launch(intent);
                return;
        }
    }
}
