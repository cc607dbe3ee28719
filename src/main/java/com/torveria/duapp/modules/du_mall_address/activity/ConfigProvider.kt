/*
 * Reads the activity's view-model configModel when invoked. The !! throws if it is still null at
 * that point.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import com.torveria.duapp.modules.du_mall_address.model.UserAddressConfigModel

class ConfigProvider(private val activity: AddressEditActivityV2) : () -> UserAddressConfigModel{
    override fun invoke(): UserAddressConfigModel {
        return activity.addressViewModel.configModel!!
    }
}
