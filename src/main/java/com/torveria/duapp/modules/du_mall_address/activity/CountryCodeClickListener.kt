/*
 * Runs when the phone row's country code is tapped, as PhoneInputFactory wires it: it logs the
 * tap, toggles the keyboard and opens the picker with the current code preselected.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import app.address.AddressApi
import app.display.KeyboardUtils
import com.torveria.duapp.common.helper.CountryCodeCallback
import com.torveria.model.user.CountryCodeModel

internal class CountryCodeClickListener(
    private val activity: AddressEditActivityV2
) : Function0<Unit> {

    override fun invoke() {
        activity.trackButtonClick("+${activity.countryTelCode}", "手机号码")
        KeyboardUtils.toggleKeyboard(activity)
        val tmpModel = CountryCodeModel()
        tmpModel.code = activity.countryTelCode.toString()
        activity.locationHelper?.apply {
            selectedCode = tmpModel
            // Fetches the code list only if the helper has not loaded it yet; otherwise the picker
            // opens at once.
            if (loaded) {
                this.showPicker()
            } else {
                AddressApi.getCountryCodeList(CountryCodeCallback(this, context, true) as com.torveria.duapp.common.helper.net.facade.ToastErrorCallback<List<CountryCodeModel>>)
            }
        }
    }
}
