/*
 * A LiveData Observer that dispatches on kind. Kind 0 passes the value and the Function1 target to
 * SearchResultVoiceComponent.notifyResult, kind 1 invokes the Function1 with the value, and any
 * other kind disables the exposure helper of the WantBuySubmitActivity target.
 */
package com.torveria.duapp.libs.common_search.activity;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallScrollStateExposureHelper;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.WantBuySubmitActivity;

import app.livebus.LiveEventName;

import kotlin.jvm.functions.Function1;

public final class BubbleClickAction implements Observer {
    public final int kind;
    public final Object target;

    public BubbleClickAction(Object obj, int i) {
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
                ((Function1) obj2).invoke(obj);
                return;
            default:
                // The cast to LiveEventName throws ClassCastException for any other value type
                // before the exposure helper is disabled; a null value passes the cast.
                LiveEventName it = (LiveEventName) obj;
                ((WantBuySubmitActivity) obj2).getExposureHelper().setEnabled(false);
                return;
        }
    }
}
