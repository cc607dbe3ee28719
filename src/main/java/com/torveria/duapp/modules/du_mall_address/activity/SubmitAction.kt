/*
 * Holds an address model and hands it to the activity's sceneStrategy.applyAddress only when
 * invoked.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import com.torveria.model.UsersAddressModel

class SubmitAction(
    private val activity: AddressEditActivityV2,
    private val model: UsersAddressModel
) : () -> Unit {
    override fun invoke() {
        activity.sceneStrategy.applyAddress(model)
    }
}
