/*
 * Restarts the bid view's exposure tracking each time a bid exposure event is posted.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BidExposureEvent;

public final class ExposureObserver implements Observer {
    public final BaseBidViewV3 view;

    public ExposureObserver(BaseBidViewV3 view) {
        this.view = view;
    }

    @Override
    public final void onChanged(Object e) {
        // The event is only cast and never read. A non-null value of another type would throw
        // here.
        BidExposureEvent event = (BidExposureEvent) e;
        BaseBidViewV3 baseBidViewV3 = view;
        baseBidViewV3.getViewExposureHelper().startExposure(false);
    }
}
