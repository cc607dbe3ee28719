/*
 * One click listener class that serves two unrelated screens, with type choosing the behaviour.
 * Type 0 is used on the cash-account type selection screen and starts its verify flow for the bank
 * card account type. Every other type treats the activity as the bill search screen and opens a
 * small dropdown popup with two clickable options. The click is reported to Sensors analytics
 * after either branch.
 */
package com.torveria.duapp.modules.pay.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.display.ScreenUtils;

import com.melnetec.seller.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.ui.BaseLeftBackActivity;
import com.torveria.duapp.modules.pay.model.PayCashAccountType;
import com.torveria.duapp.modules.tcc.ui.BillSearchActivity;
import com.torveria.duapp.modules.tcc.ui.BillSearchModeClickListener;

public final class PayClickListener implements View.OnClickListener {
    /**
     * Type must match the activity passed in: 0 needs a SelectCashAccountTypeActivity and anything
     * else a BillSearchActivity, or the cast in onClick throws ClassCastException.
     */
    public final int type;
    public final BaseLeftBackActivity activity;

    public PayClickListener(BaseLeftBackActivity baseLeftBackActivity, int type) {
        this.type = type;
        this.activity = baseLeftBackActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BaseLeftBackActivity baseLeftBackActivity = this.activity;
                int defaultType = SelectCashAccountTypeActivity.DEFAULT_TYPE;
                ((SelectCashAccountTypeActivity) baseLeftBackActivity).startVerifyActivity(PayCashAccountType.PAY_CASH_ACCOUNT_BANK_CARD.getType());
                break;
            default:
                BaseLeftBackActivity baseLeftBackActivity2 = this.activity;
                BillSearchActivity billSearchActivity = (BillSearchActivity) baseLeftBackActivity2;
                // The popup layout is inflated without a parent, and its two text views get their
                // own click handlers before the window is built.
                View inflate = View.inflate(billSearchActivity, 2131493824, null);
                ((TextView) inflate.findViewById(R.id.tvBizOrderNO)).setOnClickListener(new ActivityClickListener(billSearchActivity, 1));
                ((TextView) inflate.findViewById(R.id.tvPayOrderNO)).setOnClickListener(new BillSearchModeClickListener(billSearchActivity));
                // -2 is WRAP_CONTENT for both sides; the window is stored in the activity's
                // popupWindow field, replacing any earlier one.
                billSearchActivity.popupWindow = new PopupWindow(inflate, -2, -2);
                if (billSearchActivity.getResources() != null) {
                    PopupWindow popupWindow = billSearchActivity.popupWindow;
                    if (popupWindow != null) {
                        // The width is overridden to 75dp converted to pixels: with a density of
                        // 3.0 that is 75 * 3 = 225 px, and the int cast drops any fraction.
                        popupWindow.setWidth((int) (((float) 75) * billSearchActivity.getResources().getDisplayMetrics().density));
                    }
                }
                PopupWindow popupWindow2 = billSearchActivity.popupWindow;
                if (popupWindow2 != null) {
                    // A transparent ColorDrawable background, together with the focusable and
                    // outside-touchable settings below, lets a touch outside the popup dismiss it.
                    popupWindow2.setBackgroundDrawable(new ColorDrawable(0));
                }
                PopupWindow popupWindow3 = billSearchActivity.popupWindow;
                if (popupWindow3 != null) {
                    popupWindow3.setFocusable(true);
                }
                PopupWindow popupWindow4 = billSearchActivity.popupWindow;
                if (popupWindow4 != null) {
                    popupWindow4.setOutsideTouchable(true);
                }
                PopupWindow popupWindow5 = billSearchActivity.popupWindow;
                if (popupWindow5 != null) {
                    // The popup is shown below the content layout, shifted 6dp down and aligned by
                    // 8388611, which is Gravity.START.
                    popupWindow5.showAsDropDown(billSearchActivity.binding.contentLayout, 0, ScreenUtils.dpToPx(6), 8388611);
                }
                break;
        }
        // This runs after both branches, so every click is reported exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
