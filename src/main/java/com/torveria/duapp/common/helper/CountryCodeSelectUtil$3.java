/*
 * Click handler for a country code picker. It calls a() on the selector's picker view when one is
 * set, then reports the click to the analytics tracker.
 */
package com.torveria.duapp.common.helper;

import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class CountryCodeSelectUtil$3 implements View.OnClickListener {
    public final CountryCodeSelector selector;

    public CountryCodeSelectUtil$3(CountryCodeSelector countryCodeSelector) {
        this.selector = countryCodeSelector;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        OptionsPickerView pickerView = this.selector.pickerView;
        // A null pickerView skips the call, but the click is still tracked.
        if (pickerView != null) {
            pickerView.a();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
