/*
 * Handles the result of loading the address list for AddressManageActivity. After the base error
 * handling, a business error asks the activity to refresh again through onRefresh2. A successful
 * result replaces the activity's addressList and may insert the extra deWuAddressLazy entry. The
 * screen is then redrawn, and an error dialog can appear once, gated by a stored MmkvUtils flag.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import api.model.SimpleErrorMsg
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.modules.du_mall_address.R
import com.torveria.duapp.modules.du_mall_address.model.UsersAddressListModel
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.observeLifecycle

class AddressListLoadCallback(private val activity: AddressManageActivity) :
        ToastErrorCallback<UsersAddressListModel>(activity) {


        override fun onBzError(errorMsg: SimpleErrorMsg<UsersAddressListModel>?) {
            super.onBzError(errorMsg)
            activity.onRefresh2()
        }

        override fun onSuccess(result: UsersAddressListModel?) {
            super.onSuccess(result)
            // A null result stops here after the base handling, so addressList is not cleared and
            // the entries already shown stay as they were.
            result ?: return
            activity.addressList.clear()
            activity.addressList.addAll(result.list.orEmpty())
            val deWuAddress = activity.deWuAddressLazy.value
            if (deWuAddress != null) {
                activity.addressList.apply {
                    // Insert right after the default address, or at the top when there is none
                    val index = indexOfFirst { it.isDefault == 1 }
                    // Only the first default entry counts. For [A, B(default), C] the index is 1,
                    // so the entry lands at position 2. With no default the index is -1 and it
                    // goes to position 0.
                    add(index + 1, deWuAddress)
                }
            }
            // Runs after every change to addressList so the screen shows both the cleared list and
            // the inserted entry.
            activity.refreshList()
            // Both errorTitle and errorDesc must be non-empty. If either is missing, no dialog is
            // considered.
            if (!result.errorDesc.isNullOrEmpty() && !result.errorTitle.isNullOrEmpty()) {
                // The error dialog is shown only once; the flag is cleared after showing it
                if (MmkvUtils.get(true, "show_error_title_dialog", null) != false) {
                    val dialog: CommonDialog = MallDialogFactory.createDialog(
                        activity,
                        MallDialogBasicModel(
                            title = result.errorTitle,
                            content = result.errorDesc,
                            positiveContent = getStringRes(R.string.address_error_dialog_confirm),
                            positiveCallback = ShowErrorDialogAcknowledgeAction(activity),
                            closeCallback = ShowErrorDialogCloseAction(activity),
                            showCloseIcon = true
                        )
                    ).show("dialogTag")
                    // Ties the exposure action to the dialog's lifecycle instead of running it
                    // right away.
                    observeLifecycle(dialog) { ShowErrorDialogExposureAction(dialog, activity).invoke(dialog) }
                    // Stored through MmkvUtils, so the suppression outlives this callback and
                    // applies to later successful loads.
                    MmkvUtils.put(false, "show_error_title_dialog", null)

                }
            }
        }
    }
