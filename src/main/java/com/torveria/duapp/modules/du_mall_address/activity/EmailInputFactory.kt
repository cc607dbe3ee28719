/*
 * Builds the email input row: a holder-bound input view stored on the activity, with only a focus
 * loss listener, so gaining focus triggers nothing here.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import android.view.View
import android.view.ViewGroup
import com.torveria.duapp.modules.du_mall_address.model.UserAddressConfigModel
import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormInputItemView
import com.torveria.duapp.modules.du_mall_address.vm.AddressFormHolder

internal class EmailInputFactory(
    private val viewModel: AddressFormHolder,
    private val configProvider: () -> UserAddressConfigModel,
    private val activity: AddressEditActivityV2
) : Function1<ViewGroup, View> {

    override fun invoke(parent: ViewGroup): View {
        val view = AddressFormInputItemView(parent.context, null, 0, viewModel, userConfigProvider = configProvider)
        // Overwritten on each call, so the activity keeps only the latest email row.
        activity.emailItemView = view
        view.onFocusLoss = EmailFocusLossListener(activity)
        return view
    }
}
