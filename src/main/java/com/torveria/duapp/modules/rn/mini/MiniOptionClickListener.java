/*
 * Click handler shared by two unrelated callers and chosen by an integer type. Type 0 opens the
 * dev-options dialog of a React fragment's delegate; any other type runs a bill item's own click
 * callback. Each click is tracked for analytics afterward.
 */
package com.torveria.duapp.modules.rn.mini;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.tcc.model.BillItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MiniOptionClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public MiniOptionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // target must match type: a fragment for 0 and a BillItem otherwise, or the cast throws
        // ClassCastException.
        switch (type) {
            case 0: {
                MiniReactDelegate2 delegate = ((MiniReactFragment) target).delegate;
                if (delegate != null) {
                    delegate.showDevOptionsDialog();
                }
            }
            break;
            default: {
                BillItem item = (BillItem) target;
                Function1<BillItem, Unit> billItemClickListener = item.getBillItemClickListener();
                if (billItemClickListener != null) {
                    billItemClickListener.invoke(item);
                }
            }
            break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
