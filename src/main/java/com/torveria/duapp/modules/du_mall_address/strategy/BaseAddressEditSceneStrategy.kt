/*
 * Holds the logic shared by the address edit scenes: subclasses supply the title and the save
 * call, while this class handles deletion, passes results back, shows the unsaved-change retention
 * dialog and logs edit duration. Every step goes through AddressEditHost for the activity, the
 * form view model, the cache and dialogs. A subclass's success callback ends in handleEditSuccess,
 * and params.type steers both checkRetentionNeeded and canSkipDeposit.
 */
package com.torveria.duapp.modules.du_mall_address.strategy

import android.content.Intent
import android.util.ArrayMap
import address2.AddressEditSuccessEvent
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_address.R
import com.torveria.duapp.modules.du_mall_address.model.FormFieldKey
import com.torveria.duapp.modules.du_mall_address.net.AddressFacade
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.model.UsersAddressModel
import org.greenrobot.eventbus.EventBus

abstract class BaseAddressEditSceneStrategy(
    @JvmField val host: AddressEditHost,
    @JvmField val params: AddressEditSceneParams
) : AddressEditDelegate {

    override fun isEditable(): Boolean = false

    /**
     * The base ignores the function passed to runWithConfirm, so nothing runs unless a subclass
     * overrides it, as UpdateAddressSceneStrategy does.
     */
    override fun runWithConfirm(function: () -> Unit) {}

    // region Shared Logic

    fun deleteAddress() {
        // The request is sent only from the host's confirm block; with no address model the id is
        // 0.
        host.showDeleteConfirmDialog {
            val addressId = params.addressModel?.userAddressId ?: 0L
            // processType 2: delete
            AddressFacade.editAddress(
                addressId,
                2,
                AddressEditCallback(this, host.getActivity())
            )
        }
    }

    fun getFormValue(key: FormFieldKey): String? {
        return host.getViewModel().getFieldValue(key)
    }

    fun handleEditSuccess(model: UsersAddressModel?, processType: Int, isDeleted: Boolean) {
        // Chooses the message by processType; any value other than 0, 1 or 2 gives null, which
        // later makes an unhandled result finish without a toast.
        val failureCopywriting = when (processType) {
            0 -> R.string.id_address_mame_same.getStringRes()
            1 -> R.string.edit_address_success.getStringRes()
            2 -> R.string.delete_address_success.getStringRes()
            else -> null
        }

        if (isDeleted) {
            host.clearCache()
        }

        // The returned mobile is kept in maskMobile and mobile becomes the PHONE form value, so
        // the result carries the number as typed.
        model?.maskMobile = model?.mobile
        model?.mobile = getFormValue(FormFieldKey.PHONE)

        // Selection mode uses result code 125 and key "addressModel"; otherwise it uses code 100,
        // key "address_model" and adds the process type; a null model gives key_address_id -1.
        if (params.isSelectAddress) {
            val intent = Intent().apply {
                putExtra("addressModel", model)
                putExtra("key_address_id", model?.userAddressId ?: -1L)
            }
            host.setResult(125, intent)
        } else {
            val intent = Intent().apply {
                putExtra("address_model", model)
                putExtra("key_address_id", model?.userAddressId ?: -1L)
                putExtra("key_process_type", processType)
            }
            host.setResult(100, intent)
        }

        // A host that handles this type keeps the page open, posts AddressEditSuccessEvent and
        // shows the message; otherwise the activity finishes.
        if (host.isHandled(processType)) {
            EventBus.getDefault().post(AddressEditSuccessEvent(model))
            failureCopywriting?.let { host.showFailure(it) }
        } else if (failureCopywriting != null) {
            host.finishWithToast(failureCopywriting)
        } else {
            host.getActivity().finish()
        }
    }

    /**
     * Sets result code 100 without an intent and shows the success toast, but does not finish the
     * activity.
     */
    fun finishWithoutResult() {
        reportEditDuration(host.getAddressId())
        host.setResult(100, null)
        host.showToastRes(R.string.edit_address_success)
    }

    /**
     * @return true if intercepted
     */
    fun checkRetentionNeeded(originModel: UsersAddressModel): Boolean {
        // Starts as changed, so every compared field must match before the dialog is skipped;
        // other types and a missing address model return false.
        var hasChange = true
        when (params.type) {
            // 0: compare with the cached draft
            0 -> {
                // Type 0 parses the host's cached JSON and compares twelve fields with
                // originModel, treating a null draft street or newAddress as empty.
                val sourceModel =
                    GsonHelper.fromJson<UsersAddressModel>(
                        host.getSource(),
                        UsersAddressModel::class.java,
                        "GsonHelper_fromJson"
                    )
                if (sourceModel?.name == originModel.name
                    && sourceModel?.countryTelCode == originModel.countryTelCode
                    && sourceModel?.mobile == originModel.mobile
                    && sourceModel?.province == originModel.province
                    && sourceModel?.city == originModel.city
                    && sourceModel?.district == originModel.district
                    && sourceModel?.street.orEmpty() == originModel.street
                    && sourceModel?.tag == originModel.tag
                    && sourceModel?.newAddress.orEmpty() == originModel.newAddress
                    && sourceModel?.receivingPreferences == originModel.receivingPreferences
                    && sourceModel?.email == originModel.email
                    && sourceModel?.zipCode == originModel.zipCode
                ) {
                    hasChange = false
                }
            }

            // 1: compare with the address being edited
            1 -> {
                val addressModel = params.addressModel ?: return false
                val viewModel = host.getViewModel()
                // Type 1 compares form input, the formatted region in the select item and the
                // host's preference items with the edited address; e.g. a changed phone keeps
                // hasChange true and shows the dialog.
                if (
                    viewModel.getFieldValue(FormFieldKey.RECIPIENT_NAME) == addressModel.name
                    && viewModel.getFieldValue(FormFieldKey.PHONE) == addressModel.mobile
                    && host.getSelectItemView()?.getValue() == host.formatAddress(
                        addressModel.province,
                        addressModel.city,
                        addressModel.district,
                        addressModel.street
                    )
                    && viewModel.getFieldValue(FormFieldKey.DETAIL_ADDRESS) == addressModel.newAddress
                    && host.getItems() == addressModel.receivingPreferences
                ) {
                    hasChange = false
                }
            }

            else -> return false
        }
        if (!hasChange) return false

        // Show Dialog
        if (params.type == 0) {
            // The buttons of this draft dialog are bound by RetentionDialogBinder; showing it also
            // reports an exposure event.
            val builder = CommonDialog.Builder(host.getActivity())
            builder.setWidthRatio(0.75f)
            builder.setLayoutRes(R.layout.dialog_add_retention)
            builder.setContent(RetentionDialogBinder(this, originModel))
            builder.show()

            val map = ArrayMap<String, String>(8)
            map["block_content_title"] = "马上就能完成地址填写了，是否继续填写？"
            SensorTracker.track(
                "trade_address_exposure",
                "1756",
                "",
                map
            )
        } else if (params.type == 1) {
            // The positive button here only hides the keyboard.
            MallDialogFactory.createDialogWithTag(
                host.getActivity(),
                MallDialogBasicModel(
                    title = R.string.address_retention_dialog_title_1.getStringRes(),
                    content = R.string.address_retention_dialog_content_1.getStringRes(),
                    positiveContent = R.string.address_retention_dialog_confirm.getStringRes(),
                    negativeContent = R.string.address_retention_dialog_cancel.getStringRes(),
                    positiveCallback = { _, _ -> host.hideKeyboard() }
                ),
            )
        }
        // True tells the caller that a dialog intercepted the exit.
        return true
    }

    fun canSkipDeposit(): Boolean {
        // E.g. type 1, isInsure false and isDeposit 0 give true; isDeposit 1 or type 0 gives
        // false.
        return params.type == 1
                && !params.isInsure
                && params.isDeposit == 0
    }

    fun reportEditDuration(startTime: Long) {
        // E.g. startTime 1000 and now 4500 log "3500", sent with type, isDeposit and isInsure as
        // strings.
        val time = (System.currentTimeMillis() - startTime).toString()
        BM.mall().logMap(
            "mall_address_edit", mapOf(
                "time" to time,
                "type" to params.type.toString(),
                "isDeposit" to params.isDeposit.toString(),
                "isInsure" to params.isInsure.toString()
            )
        )
    }
}
