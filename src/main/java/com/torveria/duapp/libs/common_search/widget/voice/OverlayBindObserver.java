/*
 * LiveData observer that forwards each emitted value to a one-argument callback. Kind 0 passes the
 * value and the callback to DuVoiceOverlayComponent.invokeUiStateObserverOne. Every other kind
 * invokes the callback directly with the value.
 */
package com.torveria.duapp.libs.common_search.widget.voice;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard.BatchBidSkuIncomeView;

import kotlin.jvm.functions.Function1;

public final class OverlayBindObserver implements Observer {
    public final Function1 callback;
    public final int kind;

    public OverlayBindObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onChanged(Object obj) {
        // kind is fixed at construction, so a given instance always takes the same branch.
        switch (kind) {
            case 0:
                Function1 fn = callback;
                DuVoiceOverlayComponent.invokeUiStateObserverOne(obj, fn);
                break;
            default: {
                Function1 fn2 = callback;
                int endTime = BatchBidSkuIncomeView.DEFAULT_INT_VALUE;
                fn2.invoke(obj);
            }
        }
    }
}
