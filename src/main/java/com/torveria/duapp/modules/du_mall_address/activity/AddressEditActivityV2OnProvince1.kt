/*
 * Applies a picked region: config for the country and province is refreshed first, and the pick is
 * dropped if that fails. Otherwise the fields are filled, the detail input cursor moves to the
 * end, and a check starts when detail text exists.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

private suspend fun AddressEditActivityV2.applyProvince(
    countryCode: String, provinceCode: String,
    province: String, city: String, cityCode: String,
    district: String, districtCode: String,
    street: String, streetCode: String,
    countryName: String
) {
    // 刷新配置，失败则放弃本次选择
    val applied = addressViewModel.refreshConfig(countryCode, provinceCode, province)
    if (!applied) return
    fillAddressFields(
        province,
        provinceCode,
        city,
        cityCode,
        district,
        districtCode,
        street,
        streetCode,
        false,
        countryName,
        countryCode
    )
    // 把详细地址输入框的光标移到末尾
    detailItemView?.let { theItem ->
        val editText = theItem.binding.etInput
        // A null text counts as length 0, and no selection is set then.
        val length = editText.text?.length ?: 0
        if (length > 0) {
            editText.setSelection(length)
        }
    }
    // Launched on lifecycleScope, so this function returns without waiting for the check; empty or
    // missing detail text skips it.
    detailItemView?.binding?.etInput?.text?.takeIf { it.isNotEmpty() }?.let {
        lifecycleScope.launch { runAddressInfoCheck() }
    }
}
