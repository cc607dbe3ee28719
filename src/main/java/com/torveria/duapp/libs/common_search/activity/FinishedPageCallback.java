/*
 * A LiveData Observer that dispatches on kind. Kind 0 passes the value and the Function1 target to
 * SearchResultVoiceComponent.notifyResult, and kind 1 invokes the Function1 with the value. Any
 * other kind casts the value to Long and calls tick on the CountDownButtonView target, passing the
 * view itself.
 */
package com.torveria.duapp.libs.common_search.activity;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_mall_common.order.view.CountDownButtonView;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSAddressConfirmDialog;

import kotlin.jvm.functions.Function1;

public final class FinishedPageCallback implements Observer {
    public final int kind;
    public final Object target;

    public FinishedPageCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                SearchResultVoiceComponent.notifyResult(obj, (Function1) obj2);
                return;
            case 1:
                int i2 = WBSAddressConfirmDialog.INIT_FLAG;
                ((Function1) obj2).invoke(obj);
                return;
            default:
                // The Long cast throws ClassCastException for any non-Long value before tick runs.
                Long remaining = (Long) obj;
                CountDownButtonView view = (CountDownButtonView) obj2;
                view.tick(view);
                return;
        }
    }
}
