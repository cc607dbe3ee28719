/*
 * Builds the end-aligned selection row for address preferences and stores it as preferenceItemView
 * on the activity. Each tap sends a queryAddressPreference request whose AddressPreferenceCallback
 * gets both the activity and its addressViewModel.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import android.view.Gravity
import android.view.ViewGroup
import com.torveria.duapp.modules.du_mall_address.model.UserAddressConfigModel
import com.torveria.duapp.modules.du_mall_address.net.AddressFacade
import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormSelectItemView
import com.torveria.duapp.modules.du_mall_address.vm.AddressPreferenceCallback

class SelectItemFactory(private val configProvider: () -> UserAddressConfigModel, private val activity: AddressEditActivityV2) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val it = p1 as ViewGroup

        val view = AddressFormSelectItemView(it.context, null, 0, Gravity.END, true, configProvider)
        activity.preferenceItemView = view
        // Each click sends a new request, and nothing here prevents overlapping requests.
        view.setOnSelectClick {
            with(AddressFacade.instance) {
                queryAddressPreference(AddressPreferenceCallback(activity, activity.addressViewModel))
            }
        }
        return view
    }
}
