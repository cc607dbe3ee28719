/*
 * Builds the region select row with start gravity and the shared config, stores it on the
 * activity, and opens the province dialog through SelectClickListener when it is tapped.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.torveria.duapp.modules.du_mall_address.model.UserAddressConfigModel
import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormSelectItemView

internal class SelectItemFactory(
    private val configProvider: () -> UserAddressConfigModel,
    private val activity: AddressEditActivityV2
) : Function1<ViewGroup, View> {

    override fun invoke(parent: ViewGroup): View {
        val view = AddressFormSelectItemView(
            parent.context,
            null,
            0,
            Gravity.START,
            false,
            configProvider
        )
        // Overwritten on each call, so only the latest region row is kept.
        activity.regionItemView = view
        view.onSelectClick = SelectClickListener(activity)
        return view
    }
}
