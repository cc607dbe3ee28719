/*
 * Suspends while collecting, sending each UI state to an AddressStateCollector for this activity.
 */
package com.torveria.duapp.modules.du_mall_address.activity

/**
 * 订阅地址表单状态
 */
private suspend fun AddressEditActivityV2.collectAddressState() {
    addressViewModel.uiState.collect(AddressStateCollector(this))
}
