/*
 * On click, clears the supply-info page's edit texts and sets its supplyType to the monthly income
 * key. It then opens the options picker with that type already set, and reports the click.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfoType;

public final class MonthlyIncomeClickListener implements View.OnClickListener {
    public final SupplyInfoActivity context;

    public MonthlyIncomeClickListener(SupplyInfoActivity context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        int zeroValue = SupplyInfoActivity.ZERO_VALUE;
        context.clearEditTexts();
        // supplyType has to be set before showOptionsPicker, since the picker opens after it.
        context.supplyType = SupplyInfoType.MONTHLY_INCOME.getKey();
        context.showOptionsPicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
