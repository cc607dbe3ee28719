/*
 * Edits an existing address: runWithConfirm guards actions behind a confirm dialog, and
 * applyAddress sends the form values through AddressApiRequests.updateAddress keyed by the address
 * model's billNo, finishing through finishWithoutResult rather than handleEditSuccess.
 */
package com.torveria.duapp.modules.du_mall_address.strategy

import com.afollestad.materialdialogs.MaterialDialog
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_address.R
import com.torveria.duapp.modules.du_mall_address.model.FormFieldKey
import com.torveria.duapp.modules.du_mall_address.net.AddressApiRequests
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.model.UsersAddressModel
import api.model.SimpleErrorMsg

class UpdateAddressSceneStrategy(
    host: AddressEditHost,
    params: AddressEditSceneParams
) : BaseAddressEditSceneStrategy(host, params) {

    override fun getTitle(): String = R.string.edit_address_title.getStringRes()

    override fun isEditable(): Boolean = true

    /**
     * The passed function runs only from the positive button; the negative button just dismisses,
     * so cancelling does nothing else.
     */
    override fun runWithConfirm(function: () -> Unit) {
        // 编辑模式下需要二次弹窗确认
        MaterialDialog.Builder(host.getActivity())
            .content(
                R.string.id_address_edit_permissions_hint.getStringRes().plus("?")
            )
            .positiveText(
                R.string.address_edit_leave_edit.getStringRes()
            )
            .negativeText(
                R.string.address_edit_discard_edit.getStringRes()
            )
            .onPositive { _, _ -> function() }
            .onNegative { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun applyAddress(model: UsersAddressModel) {
        val mobile = getFormValue(FormFieldKey.PHONE).orEmpty()

        // An unchanged phone is sent as an empty string; e.g. original "123" and input "123" send
        // "", while input "456" sends "456". With no address model the comparison fails and the
        // input is sent.
        val finalMobile = if (params.addressModel?.mobile == mobile) {
            ""
        } else {
            mobile
        }

        // Detail address and recipient name come from the form, the region names from model.
        AddressApiRequests.updateAddress(
            params.addressModel?.billNo,
            getFormValue(FormFieldKey.DETAIL_ADDRESS).orEmpty(),
            finalMobile,
            getFormValue(FormFieldKey.RECIPIENT_NAME).orEmpty(),
            model.province.orEmpty(),
            model.city.orEmpty(),
            model.district.orEmpty(),
            object : ToastErrorCallback<String>(host.getActivity()) {
                override fun onBzError(errorMsg: SimpleErrorMsg<String>?) {
                    super.onBzError(errorMsg)
                    host.showLoading()
                }

                // The returned data is not read; success only triggers finishWithoutResult.
                override fun onSuccess(data: String?) {
                    finishWithoutResult()
                }
            }.withoutToast()
        )
    }
}
