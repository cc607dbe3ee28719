/*
 * Builds the name input row: a holder-bound input view, stored on the activity, with listeners for
 * focus gain and loss.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import android.view.View
import android.view.ViewGroup
import com.torveria.duapp.modules.du_mall_address.model.UserAddressConfigModel
import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormInputItemView
import com.torveria.duapp.modules.du_mall_address.vm.AddressFormHolder

internal class NameInputFactory(
    private val viewModel: AddressFormHolder,
    private val configProvider: () -> UserAddressConfigModel,
    private val activity: AddressEditActivityV2
) : Function1<ViewGroup, View> {

    override fun invoke(parent: ViewGroup): View {
        val view = AddressFormInputItemView(parent.context, null, 0, viewModel, userConfigProvider = configProvider)
        activity.nameItemView = view
        // The gain listener takes this very view, because it passes the view's edit text to the
        // contact popup helper.
        view.onFocusGain = NameFocusGainListener(activity, view)
        view.onFocusLoss = NameFocusLossListener(activity)
        return view
    }
}
