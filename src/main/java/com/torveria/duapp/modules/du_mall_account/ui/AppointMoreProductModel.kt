package com.torveria.duapp.modules.du_mall_account.ui

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_account.model.AccountBillModel

/**
 * One page of the community cash bills. [isRefresh] (the first page) replaces the list, a later
 * page is appended; the page's lastId is kept as the cursor of the next load-more. [isFirstLoad]
 * (nothing shown yet) shows the empty state when the first page is empty.
 */
class AppointMoreProductModel(
    private val activity: CommunityCashBillListActivity,
    private val isRefresh: Boolean,
    private val isFirstLoad: Boolean
) : ToastErrorCallback<AccountBillModel>(activity) {

    override fun onSuccess(data: AccountBillModel?) {
        super.onSuccess(data)
        activity.accountBill = data
        activity.searchKeyword = data?.lastId.orEmpty()
        val list = data?.accountBillList.orEmpty()
        if (isRefresh) {
            activity.billAdapter.setItems(list)
        } else {
            activity.billAdapter.appendItems(list)
        }
        if (isFirstLoad && list.isEmpty()) {
            activity.showEmpty()
        }
        activity.finishLoading(isRefresh, !data?.lastId.isNullOrEmpty())
    }
}
