/*
 * Loads the paginated deposit collection list, filtered by level-1 category code and selected
 * filter codes. Each response overwrites pageNum, and a refresh resets it to 1 before the request.
 */
package com.torveria.duapp.modules.depositv2.module.apply.viewmodel

import android.app.Application
import com.torveria.duapp.modules.depositv2.http.DepositFacadeV2
import com.torveria.duapp.modules.depositv2.module.apply.model.DepositCollectionListModel
import com.torveria.duapp.modules.du_mall_common.api.getData
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel

class DepositFocusListViewModel(application: Application) : BaseViewModel<DepositCollectionListModel>(application) {

    var pageNum: Int = 1

    init {
        pageResult.observeForever {
            val dataModel = it.getData()
            // The server's pageNum becomes the next page to request. A missing model or pageNum
            // gives 0.
            this.pageNum = dataModel?.pageNum ?: 0
        }
    }

    fun fetchData(isRefresh:Boolean, categoryLevel1Code: String?, filterList: List<String>?){
        // Load-more does not increment locally. It resends the pageNum stored from the last
        // response.
        pageNum = if (isRefresh) {
            1
        } else {
            pageNum
        }

        DepositFacadeV2.queryCollectionList(
            categoryLevel1Code,
            filterList,
            pageNum,
            PageLoadCallback(
                this,
                isRefresh
            )
        )
    }
}
