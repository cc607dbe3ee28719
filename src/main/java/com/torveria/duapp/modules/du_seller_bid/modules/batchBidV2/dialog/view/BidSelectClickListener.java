/*
 * A single click listener class shared by two views and chosen by mode. Mode 0 treats the parent
 * as a BidSelectIncomeAndSellingPriceView and switches its selection to the clicked option. Any
 * other mode treats the parent as a ShareLightCommonView. Every path ends by reporting the click
 * to SensorsDataAutoTrackHelper.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.view;

import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.share.view.ShareLightCommonView;

public final class BidSelectClickListener implements View.OnClickListener {
    /**
     * 0 selects the price-view branch and every other value the default branch; the parent is cast
     * to match, so a mismatched pairing throws ClassCastException.
     */
    public final int mode;
    public final ViewGroup parentGroup;

    public BidSelectClickListener(ViewGroup viewGroup, int i) {
        this.mode = i;
        this.parentGroup = viewGroup;
    }

    @Override
    public final void onClick(View view) {
        ViewGroup viewGroup = this.parentGroup;
        switch (this.mode) {
            case 0:
                int selection = BidSelectIncomeAndSellingPriceView.DEFAULT_SELECTION;
                // Tapping the option that is already selected only records the click, so the
                // listener is not fired again for the same choice.
                if (view.isSelected()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                BidSelectIncomeAndSellingPriceView bidSelectIncomeAndSellingPriceView = (BidSelectIncomeAndSellingPriceView) viewGroup;
                // The clicked view and the parent's income view are handed to selectOption, which
                // moves the selection to the clicked view.
                bidSelectIncomeAndSellingPriceView.selectOption(view, bidSelectIncomeAndSellingPriceView.getIncomeView());
                BidSelectIncomeAndSellingPriceView.OnIncomeAndSellingPriceClickListener onIncomeAndSellingPriceClickListener = bidSelectIncomeAndSellingPriceView.getOnIncomeAndSellingPriceClickListener();
                // The price listener is optional; without one, the selection changes silently
                // apart from tracking.
                if (onIncomeAndSellingPriceClickListener != null) {
                    bidSelectIncomeAndSellingPriceView.getLowestPriceView().getText().toString();
                    onIncomeAndSellingPriceClickListener.onSellingPriceClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                // In this branch the only effects are the cast of the parent and click tracking.
                int index = ShareLightCommonView.defaultIndex;
                ((ShareLightCommonView) viewGroup).getClass();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
