/*
 * Focus listener for the V3 price field that reports an analytics event each time the field gains
 * focus. Losing focus reports nothing, and with no sensor helper no event is sent.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view;

import android.view.View;

import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel.WBSSensorHelper;

public final class WBSPriceInputV3FocusTrackListener implements View.OnFocusChangeListener {
    public final WBSPriceInputViewV3 inputView;

    public WBSPriceInputV3FocusTrackListener(WBSPriceInputViewV3 wBSPriceInputViewV3) {
        this.inputView = wBSPriceInputViewV3;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            WBSSensorHelper sensorHelper = this.inputView.getSensorHelper();
            if (sensorHelper != null) {
                sensorHelper.trade_product_bid_click_49_2165();
            }
        }
    }
}
