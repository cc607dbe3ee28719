/*
 * Click handler on the additional information form that opens the option picker for the monthly
 * income field.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfoType;

public final class MonthlyIncomeClickListener implements View.OnClickListener {
    public final AdditionalInformationFragment fragment;

    public MonthlyIncomeClickListener(AdditionalInformationFragment additionalInformationFragment) {
        this.fragment = additionalInformationFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = AdditionalInformationFragment.DEFAULT_FLAG;
        AdditionalInformationFragment additionalInformationFragment = this.fragment;
        // The keyboard is hidden before the picker opens.
        additionalInformationFragment.hideKeyboard();
        // The field key is set before showOptionsPicker runs, so the key is already in place when
        // the picker opens.
        additionalInformationFragment.currentSupplyKey = SupplyInfoType.MONTHLY_INCOME.getKey();
        additionalInformationFragment.showOptionsPicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
