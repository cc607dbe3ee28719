package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.financialstagesdk.model.AutoStageRecordListModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback

/**
 * One load of the reserve-record list (the page has no paging): the toolbar title, the customer
 * service entry (icon and the url its click opens) and the records, or the empty state when there
 * are none. showOnStart is whether the list was empty when the load began.
 */
class FsAutoStageRecordCallback(
    private val activity: FsAutoStageRecordListActivity,
    showOnStart: Boolean,
    private val isRefresh: Boolean,
) : BaseCoreListenerCallback<AutoStageRecordListModel>(activity, showOnStart) {

    override fun onSuccess(data: AutoStageRecordListModel?) {
        super.onSuccess(data)
        if (data == null) {
            if (isRefresh) activity.binding.smartLayout.finishRefresh()
            return
        }
        val binding = activity.binding
        if (!data.navigationBar.isNullOrEmpty()) binding.toolbar.title = data.navigationBar
        val service = data.customerServiceCenter
        activity.jumpUrl = service?.url
        binding.ivCustomerService.visibility = if (service?.iconUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!service?.iconUrl.isNullOrEmpty()) (binding.ivCustomerService as? DuImageLoaderView)?.load(service?.iconUrl)?.bindView()
        val records = data.records.orEmpty()
        if (isRefresh) binding.smartLayout.finishRefresh()
        if (records.isEmpty()) {
            activity.mAdapter.setItems(emptyList())
            binding.placeholderLayout.showEmpty()
        } else {
            binding.placeholderLayout.showTarget()
            activity.mAdapter.setItems(records)
        }
    }
}
