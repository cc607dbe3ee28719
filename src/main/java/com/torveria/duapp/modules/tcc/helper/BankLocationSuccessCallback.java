/*
 * Receives the bank location response and turns it into a two-level province and city picker owned
 * by an AreaPickerHelper. On success it fills the helper's provinces and cities lists, builds an
 * OptionsPickerView and stores it in the helper. It then loads the lists into the picker and
 * applies the province and city given to the constructor as the selection. A missing or empty
 * province list or city map ends the call with no picker built.
 */
package com.torveria.duapp.modules.tcc.helper;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.OptionsPickerView;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.tcc.model.BankLocationItem;
import com.torveria.duapp.modules.tcc.model.BankLocationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BankLocationSuccessCallback extends ProgressDialogCallback<BankLocationModel> {
    public final AreaPickerHelper picker;
    public final String selectedProvince;
    public final String selectedCity;

    public BankLocationSuccessCallback(Activity activity, AreaPickerHelper areaPickerHelper, String str, String str2) {
        super(activity, false);
        this.picker = areaPickerHelper;
        this.selectedProvince = str;
        this.selectedCity = str2;
    }

    @Override
    public final void onSuccess(BankLocationModel bankLocationModel) {
        List<BankLocationItem> provinceList;
        List<BankLocationItem> cityList;
        // super.onSuccess runs before any check, so the base callback sees every response,
        // including null ones.
        super.onSuccess(bankLocationModel);
        if (bankLocationModel == null || (provinceList = bankLocationModel.getProvinceList()) == null || provinceList.isEmpty()) {
            return;
        }
        Map<String, List<BankLocationItem>> cityMap = bankLocationModel.getCityMap();
        if (cityMap == null || cityMap.isEmpty()) {
            return;
        }
        AreaPickerHelper areaPickerHelper = this.picker;
        // cities is kept parallel to provinces: index i holds the city list of provinces[i].
        ArrayList cities = areaPickerHelper.cities;
        ArrayList provinces = areaPickerHelper.provinces;
        List<BankLocationItem> provinceItems = bankLocationModel.getProvinceList();
        if (provinceItems != null) {
            for (BankLocationItem bankLocationItem : provinceItems) {
                provinces.add(bankLocationItem);
                Map<String, List<BankLocationItem>> cityMap2 = bankLocationModel.getCityMap();
                // A province whose area code has no entry in the map gets an empty list, so the
                // two lists keep the same length. For example, provinces A and B with only A in
                // the map give cities [A's list, []].
                if (cityMap2 == null || (cityList = cityMap2.get(bankLocationItem.getAreaCode())) == null) {
                    cityList = new ArrayList<>();
                }
                cities.add(cityList);
            }
        }
        // two-level province / city picker
        AreaOptionsSelectListener selectListener = new AreaOptionsSelectListener(areaPickerHelper, 3);
        Context context = areaPickerHelper.context;
        OptionsPickerView.a_2 builder = new OptionsPickerView.a_2(context, selectListener);
        LocationPickerViewListener customListener = new LocationPickerViewListener(areaPickerHelper);
        builder.a = 2131493289;
        builder.b = customListener;
        builder.l = ContextCompat.getColor(context, 2131100153);
        builder.k = -16777216;
        builder.h = 20;
        builder.j = ContextCompat.getColor(context, 2131099921);
        builder.g = ContextCompat.getColor(context, 2131100754);
        builder.n = 2.0F;
        builder.i = false;
        OptionsPickerView optionsPickerView = builder.a();
        areaPickerHelper.pickerView = optionsPickerView;
        // The lists are handed to the picker only after the loop above has filled both of them.
        optionsPickerView.o.c(provinces, cities, null);
        optionsPickerView.f();
        // Selection runs after the new picker is stored in the helper and given the lists, so
        // selectArea runs against the picker built here.
        areaPickerHelper.selectArea(this.selectedProvince, this.selectedCity);
        com.bigkoo.pickerview.view.a_2 pickerView = areaPickerHelper.pickerView;
        (pickerView != null ? pickerView : null).e();
    }
}
