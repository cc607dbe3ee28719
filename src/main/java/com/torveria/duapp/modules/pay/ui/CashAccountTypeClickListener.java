/*
 * A single click listener serves two screens and picks its behaviour from the mode given at
 * construction. Mode 0 expects a SelectCashAccountTypeActivity and starts verification for the
 * Alipay account type. Any other mode expects a BillSearchActivity and resets its search. Both
 * paths then report the click to the Sensors Data auto-tracker. The cast follows the mode, so a
 * mismatched activity throws ClassCastException.
 */
package com.torveria.duapp.modules.pay.ui;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.ui.BaseLeftBackActivity;
import com.torveria.duapp.modules.pay.model.PayCashAccountType;
import com.torveria.duapp.modules.tcc.adapter.BillListAdapter;
import com.torveria.duapp.modules.tcc.databinding.ActivityBillSearchBinding;
import com.torveria.duapp.modules.tcc.ui.BillSearchActivity;

public final class CashAccountTypeClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the account-type screen, and any other value is the bill
     * search screen.
     */
    public final int mode;
    public final BaseLeftBackActivity activity;

    public CashAccountTypeClickListener(BaseLeftBackActivity baseLeftBackActivity, int i) {
        this.mode = i;
        this.activity = baseLeftBackActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseLeftBackActivity baseLeftBackActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = SelectCashAccountTypeActivity.DEFAULT_TYPE;
                SelectCashAccountTypeActivity selectCashAccountTypeActivity = (SelectCashAccountTypeActivity) baseLeftBackActivity;
                PayCashAccountType payCashAccountType = PayCashAccountType.PAY_CASH_ACCOUNT_ALI_PAY;
                // Passes the type's code from the enum, not the enum itself.
                selectCashAccountTypeActivity.startVerifyActivity(payCashAccountType.getType());
                break;
            default:
                BillSearchActivity billSearchActivity = (BillSearchActivity) baseLeftBackActivity;
                ActivityBillSearchBinding activityBillSearchBinding = billSearchActivity.binding;
                if (activityBillSearchBinding == null) {
                    activityBillSearchBinding = null;
                }
                // Reset order is: clear the query, empty the adapter and refresh it, show the tip,
                // then hide the clear button, which returns the screen to its state before a
                // search.
                activityBillSearchBinding.searchEditText.setText("");
                BillListAdapter billListAdapter = billSearchActivity.adapter;
                billListAdapter.items.clear();
                // The list is cleared directly, so this refresh is needed or the old rows stay on
                // screen.
                billListAdapter.notifyDataSetChanged();
                ActivityBillSearchBinding activityBillSearchBinding2 = billSearchActivity.binding;
                if (activityBillSearchBinding2 == null) {
                    activityBillSearchBinding2 = null;
                }
                // 0 is View.VISIBLE, so the tip shows again once the results are gone.
                activityBillSearchBinding2.tipTextView.setVisibility(0);
                ActivityBillSearchBinding activityBillSearchBinding3 = billSearchActivity.binding;
                (activityBillSearchBinding3 != null ? activityBillSearchBinding3 : null).clearImageView.setVisibility(8);
                break;
        }
        // This runs after either branch, so each click is tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
