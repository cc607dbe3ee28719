/*
 * Feeds each list that formItems emits into the form adapter.
 */
package com.torveria.duapp.modules.du_mall_address.activity

internal suspend fun AddressEditActivityV2.collectReadOnlyFormItems() {
    this.addressViewModel.formItems
        .collect(ItemsCollector(this))
}
