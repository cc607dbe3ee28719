/*
 * Handles the result of the batch verify request for the MFSBatchVerifyActivity screen. When
 * creation succeeds, it broadcasts a VERIFY_SUCCESS event and closes the activity. Otherwise it
 * marks each listed item with its own error and resets the adapter's selection.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.modules.depositv2.module.manage.model.DepositMFSManageModel
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.model.DepositMFSVerifyResultModel
import com.torveria.model.event.MessageEvent
import events.EventDispatcher

class MFSBatchVerifyCallback(val activity: MFSBatchVerifyActivity) :
    ProgressDialogCallback<DepositMFSVerifyResultModel>(activity, true) {
    override fun onSuccess(data: DepositMFSVerifyResultModel?) {
        super.onSuccess(data)
        // A null result also takes the failure branch, since the comparison with true is then
        // false.
        if (data?.createState == true) {
            EventDispatcher.getDefault().post(MessageEvent("VERIFY_SUCCESS"))
            activity.finish()
        } else {
            val list = activity.adapter.items.filterIsInstance<DepositMFSManageModel>()
            list.forEach { item ->
                item.errorHint =
                    data?.errorCreateResponseList?.find { it.uniqueCode == item.uniqueCode }?.errorMsg
                // An item with a non-empty error message can no longer be selected, and one
                // without becomes selectable again.
                item.enableSelected = item.errorHint.isNullOrEmpty()
            }
            activity.adapter.run {
                // Any prior selection is emptied, so items that just became disabled cannot stay
                // selected.
                selectedItems.value = emptySet<DepositMFSManageModel>()
                onSelectionChanged?.invoke()
                notifyDataSetChanged()
                onSelectionChanged?.invoke()
                notifyDataSetChanged()
            }
        }
    }
}
