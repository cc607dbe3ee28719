/*
 * Loads the list of country calling codes and shows it in a wheel picker. The constructor starts
 * the request at once, and CountryCodeCallback fills countryCodes and the display names and sets
 * loaded, without opening the picker. showPicker builds the picker on its first call, then moves
 * it to selectedCode if one is set. A pick reaches listener through OptionsSelectListener.
 */
package com.torveria.duapp.common.helper;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
import com.torveria.model.user.CountryCodeModel;

import app.address.AddressApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 区号选择
 */

public final class CountryCodeSelector {
    public final Context context;
    public OptionsPickerView pickerView;
    /**
     * Null until the request succeeds. showPicker iterates it when selectedCode is set, and
     * OptionsSelectListener indexes it with the picked position.
     */
    public List<CountryCodeModel> countryCodes;
    /**
     * Display texts in the same order as countryCodes, so one picker position indexes both lists.
     */
    public final ArrayList countryCodeNames;

    /**
     * Matched by its code, not by identity, when the picker is positioned.
     */
    public CountryCodeModel selectedCode;
    public OnCountryCodeSelectedListener listener;

    public boolean loaded;

    public CountryCodeSelector(Context context) {

        this.countryCodeNames = new ArrayList();
        this.loaded = false;
        this.context = context;

        // Passing false means a load failure shows no toast and a successful load does not open
        // the picker.
        AddressApi.getCountryCodeList(new CountryCodeCallback(this, context, false));

    }

    public final void showPicker() {
        int index = 0;
        // The picker is built only once, and the names list is handed to it here, on the first
        // call only.
        if (this.pickerView == null) {
            Context context = this.context;
            // With a null context, nothing is built and nothing is shown.
            if (context != null) {

                OptionsPickerView.a_2 builder = new OptionsPickerView.a_2(context, new OptionsSelectListener(this));
                CountryCodePickerListener layoutListener = new CountryCodePickerListener(this);

                builder.a = 2131493215;
                builder.b = layoutListener;
                builder.k = context.getResources().getColor(2131099809);
                builder.h = 0x10;
                builder.o = false;
                builder.m = null;
                builder.n = 5.0F;
                builder.i = false;

                OptionsPickerView pickerView = builder.a();
                this.pickerView = pickerView;
                ArrayList temp = this.countryCodeNames;
                pickerView.o.c(temp, null, null);

                pickerView.f();
            }
        }

        if (this.pickerView != null) {
            // 定位到当前已选的区号
            if (this.selectedCode != null) {
                // Finds the position whose code equals selectedCode.code. For example, a match at
                // position 3 gives 3, while a code not in the list leaves 0, the first entry.
                for (int i = 0; i < this.countryCodes.size(); i++) {
                    if (this.selectedCode.code.equals(this.countryCodes.get(i).code)) {
                        index = i;
                        break;
                    }
                }
                OptionsPickerView picker = this.pickerView;
                picker.v = index;
                picker.f();
            }
            this.pickerView.e();
        }
    }


    public interface OnCountryCodeSelectedListener {
        void onCountryCodeSelected(CountryCodeModel model);
    }
}
