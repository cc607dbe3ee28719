/*
 * Saves an address through AddressFacade.editAddress with processType 1, building every field from
 * the form's UsersAddressModel, and hands the success to the base strategy's handleEditSuccess.
 */
package com.torveria.duapp.modules.du_mall_address.strategy

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.modules.du_mall_address.R
import com.torveria.duapp.modules.du_mall_address.net.AddressFacade
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.model.UsersAddressModel
import api.model.SimpleErrorMsg

class CreateAddressSceneStrategy(
    host: AddressEditHost,
    params: AddressEditSceneParams
) : BaseAddressEditSceneStrategy(host, params) {

    override fun getTitle(): String = R.string.edit_address_title.getStringRes()

    override fun applyAddress(model: UsersAddressModel) {
        // The address id is 0 without an address model, and the country tel code falls back to
        // "86" when null or empty. The mobile flag is 0 when the entered number equals the
        // original (nulls read as empty) or contains "*", else 1; e.g. original "123" and input
        // "456" send 1.
        AddressFacade.editAddress(
            params.addressModel?.userAddressId ?: 0L,
            1,
            model.name.orEmpty(),
            model.countryTelCode.orEmpty().ifEmpty { "86" },
            host.getSellerId(),
            model.province.orEmpty(),
            model.provinceCode.orEmpty(),
            model.city.orEmpty(),
            model.cityCode.orEmpty(),
            model.district.orEmpty(),
            model.districtCode.orEmpty(),
            model.street.orEmpty(),
            model.streetCode.orEmpty(),
            model.newAddress.orEmpty(),
            if (model.mobile.orEmpty() == params.addressModel?.mobile.orEmpty() || model.mobile?.contains("*") == true) 0 else 1,
            model.isDefault,
            model.tag,
            host.getItems(),
            model.zipCode.orEmpty(),
            model.email.orEmpty(),
            model.countryCode.orEmpty(),
            model.countryName.orEmpty(),
            object : ProgressDialogCallback<UsersAddressModel>(host.getActivity(), false) {
                override fun onBzError(errorMsg: SimpleErrorMsg<UsersAddressModel>?) {
                    super.onBzError(errorMsg)
                    host.showApiError(errorMsg)
                }

                // The base finish step runs only when the host does not handle processType 1.
                override fun onFinish() {
                    if (!host.isHandled(1)) {
                        super.onFinish()
                    }
                }

                // Success logs the duration, then passes the returned model to handleEditSuccess
                // as processType 1, not deleted.
                override fun onSuccess(data: UsersAddressModel?) {
                    super.onSuccess(data)
                    reportEditDuration(host.getAddressId())
                    handleEditSuccess(data, 1, false)
                }
            }.withoutToast()
        )
    }
}
