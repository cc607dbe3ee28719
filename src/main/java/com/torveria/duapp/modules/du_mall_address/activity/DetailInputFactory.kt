/*
 * Builds the detail address input row: an input view bound to the shared form holder and config,
 * stored on the activity, with listeners for focus gain and loss.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import android.view.View
import android.view.ViewGroup
import com.torveria.duapp.modules.du_mall_address.model.UserAddressConfigModel
import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormInputItemView
import com.torveria.duapp.modules.du_mall_address.vm.AddressFormHolder

internal class DetailInputFactory(
    private val viewModel: AddressFormHolder,
    private val configProvider: () -> UserAddressConfigModel,
    private val activity: AddressEditActivityV2
) : Function1<ViewGroup, View> {

    override fun invoke(parent: ViewGroup): View {
        val view = AddressFormInputItemView(parent.context, null, 0, viewModel, userConfigProvider = configProvider)
        // Each call overwrites this reference, so the activity keeps only the most recently built
        // detail row.
        activity.detailItemView = view
        view.onFocusGain = DetailFocusGainListener(activity)
        view.onFocusLoss = DetailFocusLossListener(activity)
        return view
    }
}
