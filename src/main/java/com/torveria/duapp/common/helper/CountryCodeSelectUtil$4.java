/*
 * Click handler for a country code picker. When the selector holds a picker view, it calls g() and
 * then a() on it; every click is reported to the analytics tracker.
 */
package com.torveria.duapp.common.helper;

import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class CountryCodeSelectUtil$4 implements View.OnClickListener {
    public final CountryCodeSelector selector;

    public CountryCodeSelectUtil$4(CountryCodeSelector countryCodeSelector) {
        this.selector = countryCodeSelector;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        CountryCodeSelector countryCodeSelector = this.selector;
        OptionsPickerView optionsPickerView = countryCodeSelector.pickerView;
        if (optionsPickerView != null) {
            optionsPickerView.g();
            // Reads pickerView again through the selector rather than the local variable, so this
            // relies on the field still being non-null after g() returns.
            countryCodeSelector.pickerView.a();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
