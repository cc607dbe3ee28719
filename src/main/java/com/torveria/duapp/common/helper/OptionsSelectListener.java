/*
 * Receives the picker's selection and passes the CountryCodeModel at the first column's position
 * to the selector's listener. The other two indices are ignored, and nothing happens without a
 * listener.
 */
package com.torveria.duapp.common.helper;

import com.bigkoo.pickerview.OptionsPickerView;

public final class OptionsSelectListener implements OptionsPickerView.b_2 {
    public final CountryCodeSelector countryCodeSelector;

    public OptionsSelectListener(CountryCodeSelector countryCodeSelector) {
        this.countryCodeSelector = countryCodeSelector;
    }

    @Override
    public final void a(int options1, int option2, int option3) {

        CountryCodeSelector selector = this.countryCodeSelector;
        // 选中区号
        CountryCodeSelector.OnCountryCodeSelectedListener listener = selector.listener;
        if (listener != null) {
            // Depends on countryCodeNames and countryCodes sharing one order, which
            // CountryCodeCallback builds in a single pass.
            listener.onCountryCodeSelected(selector.countryCodes.get(options1));
        }
    }
}
