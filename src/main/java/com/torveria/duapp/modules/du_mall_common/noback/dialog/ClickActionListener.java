/*
 * A single click listener whose behaviour depends on type. target is cast to the class that branch
 * needs only when a click happens. If target and type are paired wrongly, the error shows up as a
 * ClassCastException on the first click, not when the listener is built.
 */
package com.torveria.duapp.modules.du_mall_common.noback.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views.IncomeAndSellingPriceView;

/**
 * Type 0 closes a ProtocolDetailsDialog, any other type handles a click in an IncomeAndSellingPriceView.
 */
public final class ClickActionListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public ClickActionListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.type) {
            case 0:
                ((ProtocolDetailsDialog) target).dismissAllowingStateLoss();
                // The click is tracked after the dialog is dismissed.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                // Clicking the view that is already selected only tracks the click. The selection
                // is not updated and the price listener is not called.
                if (view.isSelected()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    IncomeAndSellingPriceView priceView = (IncomeAndSellingPriceView) target;
                    // Moves the selection from the current selectedView to the clicked view. The
                    // price text is read afterwards and passed to the listener, if one is set.
                    priceView.updateSelected(view, priceView.selectedView);
                    IncomeAndSellingPriceView.OnPriceSelectedListener listener = priceView.onPriceSelectedListener;
                    if (listener != null) {
                        listener.onPriceSelected(priceView.priceText.getText().toString());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
                return;
        }
    }
}
