package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import android.view.View;

public final class BuyerAgingFocusListener implements View.OnFocusChangeListener {
    public final BidBuyerAgingViewV3 view;

    @Override
    public final void onFocusChange(View v, boolean z) {
        // Only gaining focus is recorded, as input 3. Losing focus leaves inputFocusType unchanged.
        if (z) {
            this.view.getVm().inputFocusType.setValue(3);
        }
    }

    public BuyerAgingFocusListener(BidBuyerAgingViewV3 bidBuyerAgingViewV3) {
        this.view = bidBuyerAgingViewV3;
    }
}
