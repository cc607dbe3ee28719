/*
 * Creates a tag form row from the parent's context and the form holder, then wires its tag view
 * callback to an AddressEditInputCallback bound to the activity.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import android.view.ViewGroup
import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormTagItemView
import com.torveria.duapp.modules.du_mall_address.vm.AddressFormHolder

private class AddressEditActivityV2SetupFormAdapter10(
    private val viewModel: AddressFormHolder,
    private val activity: AddressEditActivityV2,
) : Function1<Any?, Any> {
    override fun invoke(parent: Any?) = AddressFormTagItemView(
        (parent as ViewGroup).context,
        viewModel = viewModel
    ).apply {
        getTagView().tagCallback = (
            AddressEditInputCallback(
                activity
            )
        )
    }
}
