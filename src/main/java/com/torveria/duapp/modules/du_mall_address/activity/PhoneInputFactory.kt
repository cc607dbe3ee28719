/*
 * Builds the phone row: a holder-bound phone view stored on the activity and wired to the country
 * code, focus and text change listeners. Text changes count as edits only once
 * PhoneFocusGainListener has set the isClipboardChecked flag that PhoneTextChangedListener reads.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import android.view.View
import android.view.ViewGroup
import com.torveria.duapp.modules.du_mall_address.model.UserAddressConfigModel
import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormPhoneItemView
import com.torveria.duapp.modules.du_mall_address.vm.AddressFormHolder

internal class PhoneInputFactory(
    private val viewModel: AddressFormHolder,
    private val configProvider: () -> UserAddressConfigModel,
    private val activity: AddressEditActivityV2
) : Function1<ViewGroup, View> {

    override fun invoke(parent: ViewGroup): View {
        val view = AddressFormPhoneItemView(parent.context, null, 0, viewModel, userConfigProvider = configProvider)
        // Overwritten on each call, so only the latest phone row is reachable from the activity.
        activity.phoneItemView = view
        view.onCountryCodeClick = CountryCodeClickListener(activity)
        view.onFocusGain = PhoneFocusGainListener(activity, view)
        view.onFocusLoss = PhoneFocusLossListener(activity)
        view.onPhoneTextChanged = PhoneTextChangedListener(activity)
        return view
    }
}
