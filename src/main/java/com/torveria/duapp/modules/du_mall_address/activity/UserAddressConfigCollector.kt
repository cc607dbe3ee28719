/*
 * Applies each config event to the activity without a forced reset, unlike the Success state
 * handler, which forces one.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import com.torveria.duapp.modules.du_mall_address.model.UserAddressConfigModel
import kotlinx.coroutines.flow.FlowCollector

internal class UserAddressConfigCollector(private val activity: AddressEditActivityV2) : FlowCollector<UserAddressConfigModel> {
    override suspend fun emit(value: UserAddressConfigModel) {
        activity.applyAddressConfig(value, forceReset = false)
    }
}
