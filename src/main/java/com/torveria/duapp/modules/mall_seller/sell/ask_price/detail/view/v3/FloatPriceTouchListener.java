/*
 * Sends each touch to APDFloatPriceViewV3.handleTouch with the stored float price view rather than
 * the touched view; its result tells Android whether the event was consumed.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3;

import android.view.MotionEvent;
import android.view.View;

public final class FloatPriceTouchListener implements View.OnTouchListener {
    public final APDFloatPriceViewV3 view;

    public FloatPriceTouchListener(APDFloatPriceViewV3 aPDFloatPriceViewV3) {
        this.view = aPDFloatPriceViewV3;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return APDFloatPriceViewV3.handleTouch(this.view, motionEvent);
    }
}
