/*
 * Builds a generic input row that, unlike the name, detail and email factories, gets no form
 * holder, is not stored on the activity and has no focus listeners.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import android.view.View
import android.view.ViewGroup
import com.torveria.duapp.modules.du_mall_address.model.UserAddressConfigModel
import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormInputItemView

internal class InputItemFactory(
    private val configProvider: () -> UserAddressConfigModel
) : Function1<ViewGroup, View> {

    override fun invoke(parent: ViewGroup): View {
        return AddressFormInputItemView(parent.context, null, 0, null, userConfigProvider = configProvider)
    }
}
