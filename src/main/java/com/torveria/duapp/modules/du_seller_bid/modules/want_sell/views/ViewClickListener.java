/*
 * A click listener whose action depends on a type code; its target is a KeyEvent.Callback, which
 * covers both views and activities. Type 0 selects a tab through an IncomeAndSellingPriceView,
 * notifies its listener and closes the stored tip popup. Any other type validates the card number
 * typed into a CashAccountAddBankCardActivity and, if it is valid, starts a card BIN query. Every
 * path ends with the analytics click tracking.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.pay.CashierPayFacade;
import com.torveria.duapp.modules.pay.ui.CashAccountAddBankCardActivity;
import com.torveria.duapp.modules.pay.ui.QueryCardBinCallback;

import app.log2.AppLogger;

public final class ViewClickListener implements View.OnClickListener {
    public final int type;

    public final KeyEvent.Callback target;

    public ViewClickListener(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Clicking an already selected tab does nothing except tracking.
                if (view.isSelected()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                IncomeAndSellingPriceView incomeAndSellingPriceView = (IncomeAndSellingPriceView) this.target;
                // Passes the clicked view and the min-price tab to selectTab.
                incomeAndSellingPriceView.selectTab(view, incomeAndSellingPriceView.getMinPriceTab());
                IncomeAndSellingPriceView.IncomeAndSellingPriceClickListener incomeAndSellingPriceClickListener = incomeAndSellingPriceView.getOnIncomeAndSellingPriceClickListener();
                if (incomeAndSellingPriceClickListener != null) {
                    // If a listener is set, it receives the preset income tab's current text.
                    incomeAndSellingPriceClickListener.onPresetIncomeClick(incomeAndSellingPriceView.getPresetIncomeTab().getText().toString());
                }
                // This is the popup that MultiActionRunnable stored; when it is null, nothing is
                // dismissed.
                PopupWindow popupWindow = incomeAndSellingPriceView.getSelectionListener();
                if (popupWindow != null) {
                    try {
                        popupWindow.dismiss();
                    } catch (IllegalArgumentException e) {
                        // A failed dismiss is logged and swallowed, so the click still reaches
                        // tracking.
                        AppLogger.errorWithThrowable("", e);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                CashAccountAddBankCardActivity cashAccountAddBankCardActivity = (CashAccountAddBankCardActivity) this.target;
                // Spaces are stripped before validation and again for the query; an invalid number
                // sends no query.
                if (CashAccountAddBankCardActivity.isValidBankCardNumber(cashAccountAddBankCardActivity.binding.cardNoInput.getContentWithoutSpace())) {
                    CashierPayFacade cashierPayFacade = CashierPayFacade.INSTANCE;
                    cashierPayFacade.queryCardBin(cashAccountAddBankCardActivity.binding.cardNoInput.getContentWithoutSpace(), new QueryCardBinCallback(cashAccountAddBankCardActivity));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
