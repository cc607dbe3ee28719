/*
 * A click listener whose action depends on a type code. Type 0 invokes a Function0 target, and any
 * other type shows a ShareDialog target by posting to the clicked view. Both paths then pass the
 * click to the analytics auto-track helper.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.share.ShareDialog;
import com.torveria.duapp.modules.share.ShowDialogAnimRunnable;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;

    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // The target must match the type, or the cast throws ClassCastException.
            case 0:
                ((Function0) this.target).invoke();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                ShareDialog shareDialog = (ShareDialog) this.target;
                // Posted rather than run directly, so the dialog's close animation runs after this
                // click returns.
                view.post(new ShowDialogAnimRunnable(shareDialog));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
