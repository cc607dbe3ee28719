/*
 * Handles a recognition result for MerchantFillAddressNewFragment, with failures left to
 * ToastErrorCallback. On success it either reveals the fragment's manual input sections or copies
 * the recognized name, phone, region and detail into its fields. Region values go through
 * fragment.onAddressChanged, and fragment.updateSubmitState runs last so it sees every field
 * written before it.
 */
package com.torveria.duapp.modules.du_mall_address.fragment

import androidx.core.view.isVisible
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_address.model.BaiDuAddressModel

class BaiduAddressCallback(
    val fragment: MerchantFillAddressNewFragment,
    val keyword: String,
) : ToastErrorCallback<BaiDuAddressModel>(fragment) {
    override fun onSuccess(data: BaiDuAddressModel?) {
        // Base success handling runs first; a null data skips everything after it.
        super.onSuccess(data)
        data?.let {
            // No recognized text and identification not rejected: show the manual input fields
            if (keyword.isEmpty() && (data.identifyCheck == null || data.identifyCheck == true)) {
                with(fragment.binding) {
                    includeFillMobile.isVisible = true
                    includeFillName.isVisible = true
                    includeFillUserAddress.isVisible = true
                }
            } else {
                data.baiduAddressInfo?.let { addressInfo ->
                    addressInfo.person.takeIf { !it.isNullOrEmpty() }?.apply {
                        fragment.binding.etName.setText(this)
                    }
                    addressInfo.phonenum.takeIf { !it.isNullOrEmpty() }?.apply {
                        fragment.binding.etPhone.setText(this)
                    }
                    val province = addressInfo.province
                    val provinceCode = addressInfo.provinceCode
                    val city = addressInfo.city
                    val cityCode = addressInfo.cityCode
                    val district = addressInfo.district
                    val districtCode = addressInfo.districtCode
                    val street = addressInfo.street
                    val streetCode = addressInfo.streetCode
                    // One non-empty part is enough: a result with only a city still calls
                    // onAddressChanged, passing the other values as they are.
                    if (!province.isNullOrEmpty() || !city.isNullOrEmpty() || !district.isNullOrEmpty()) {
                        fragment.onAddressChanged(
                            province, provinceCode,
                            city, cityCode,
                            district, districtCode,
                            street, streetCode
                        )
                    }
                    addressInfo.detail.takeIf { !it.isNullOrEmpty() }?.apply {
                        fragment.binding.etDetail.setText(this)
                    }
                    // Runs whenever baiduAddressInfo is present, even if no field was filled.
                    fragment.updateSubmitState()
                }
            }
        }
    }
}
