package com.torveria.duapp.modules.du_mall_account.growth.ui.fragment

import api.model.SimpleErrorMsg
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountFlowResult
import com.torveria.duapp.modules.du_mall_common.extension.setLoadMoreState

/**
 * One page of a discount tab's flow: a refresh replaces the list, a load-more appends to it. The
 * reply's page is the one to ask for next (as the preloaded first page hands it on in initView).
 */
class DiscountFlowCallback(
    private val fragment: DiscountLimitedFragment,
    private val isRefresh: Boolean
) : ToastErrorCallback<DiscountFlowResult>(fragment) {

    override fun onSuccess(data: DiscountFlowResult?) {
        super.onSuccess(data)
        val items = data?.mapToMixedList().orEmpty()
        if (isRefresh) {
            fragment.listAdapter.setItems(items)
        } else {
            fragment.listAdapter.appendItems(items)
        }
        val page = data?.page ?: 0
        if (page > 0) {
            fragment.pageNumber = page
        }
        fragment.exposureTracker?.setLoadMoreState(items.isNotEmpty())
        fragment.showDataView()
    }

    override fun onFailed(errorMsg: SimpleErrorMsg<*>?) {
        super.onFailed(errorMsg)
        if (isRefresh) {
            fragment.showErrorView()
        }
    }

    override fun onFinish() {
        super.onFinish()
        fragment.isLoading = false
    }
}
