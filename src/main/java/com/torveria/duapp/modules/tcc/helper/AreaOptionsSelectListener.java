package com.torveria.duapp.modules.tcc.helper;

import com.bigkoo.pickerview.OptionsPickerView;
import com.torveria.duapp.modules.tcc.model.BankLocationItem;

import java.util.List;

/**
 * The option-select listener of the tcc area picker (kind 3, built by
 * BankLocationSuccessCallback): the chosen province and city, by their indexes in the helper's
 * lists, go to the helper's onAddressSelected as (province, provinceCode, city, cityCode).
 */
public final class AreaOptionsSelectListener implements OptionsPickerView.b_2 {
    public final Object target;
    public final int kind;

    public AreaOptionsSelectListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void a(int options1, int options2, int options3) {
        if (kind != 3) {
            return;
        }
        AreaPickerHelper helper = (AreaPickerHelper) target;
        if (options1 < 0 || options1 >= helper.provinces.size()) {
            return;
        }
        BankLocationItem province = helper.provinces.get(options1);
        List<BankLocationItem> cities = helper.cities.get(options1);
        BankLocationItem city = cities != null && options2 >= 0 && options2 < cities.size() ? cities.get(options2) : null;
        if (helper.getOnAddressSelected() == null) {
            return;
        }
        helper.getOnAddressSelected().invoke(
                province.getAreaName() == null ? "" : province.getAreaName(),
                province.getAreaCode() == null ? "" : province.getAreaCode(),
                city == null || city.getAreaName() == null ? "" : city.getAreaName(),
                city == null || city.getAreaCode() == null ? "" : city.getAreaCode());
    }
}
