/*
 * Runs collection through the common repeatOnLifecycle extension at STARTED, passing each config
 * event to a UserAddressConfigCollector, which applies it without a forced reset.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import androidx.lifecycle.Lifecycle
import com.torveria.duapp.modules.du_mall_common.extension.repeatOnLifecycle

/**
 * 在 STARTED 状态下订阅地址配置更新
 */
private suspend fun AddressEditActivityV2.collectConfigEvents() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        addressViewModel.event.collect(UserAddressConfigCollector(this@collectConfigEvents))
    }
}
