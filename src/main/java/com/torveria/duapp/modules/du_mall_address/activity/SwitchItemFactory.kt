/*
 * Builds the default address switch row bound to the form holder. Unlike the name, phone, detail,
 * email and region rows, it is not stored on the activity, and its only listener logs toggles.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import android.view.View
import android.view.ViewGroup
import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormSwitchItemView
import com.torveria.duapp.modules.du_mall_address.vm.AddressFormHolder

internal class SwitchItemFactory(
    private val viewModel: AddressFormHolder,
    private val activity: AddressEditActivityV2
) : Function1<ViewGroup, View> {

    override fun invoke(parent: ViewGroup): View {
        val view = AddressFormSwitchItemView(parent.context, null, 0, viewModel)
        view.onCheckedChange = SwitchCheckedListener(activity)
        return view
    }
}
