/*
 * Holds the state of a paged verification list. fetchData loads the first page through the base
 * class's page result; the observer set up in init turns that result into dataList, maxLimit,
 * payVerifyPop and the lastId cursor. loadMoreData then requests the page after lastId and
 * publishes it separately in moreDataList, so first-page and later-page results reach the UI
 * through different streams.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.depositv2.http.DepositFacadeV2
import com.torveria.duapp.modules.depositv2.module.manage.model.DepositMFSManageModel
import com.torveria.duapp.modules.depositv2.module.manage.model.DialogModel
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.model.DepositMFSVerifyListModel
import com.torveria.duapp.modules.du_mall_common.api.data
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel

class MFSBatchVerifyViewModel(application: Application, private val savedStateHandle: SavedStateHandle) :
    BaseViewModel<DepositMFSVerifyListModel>(application) {

    private val _dataList = MutableLiveData<List<DepositMFSManageModel>>()
    val dataList: LiveData<List<DepositMFSManageModel>> get() = _dataList

    private val _moreDataList = MutableLiveData<List<DepositMFSManageModel>>()
    val moreDataList: LiveData<List<DepositMFSManageModel>> get() = _moreDataList

    /**
     * Paging cursor. It is null before and at the first page, then set from each response's
     * lastId.
     */
    var lastId: Long? = null

    /**
     * Verification cap from the server, falling back to 100 when the response has none.
     */
    val maxLimit = MutableLiveData<Int>()

    var payVerifyPop: DialogModel? = null

    init {
        pageResult.observeForever {
            // A missing response or missing list becomes an empty list, so observers never see
            // null here.
            _dataList.value = it.data()?.dataList.orEmpty()

            maxLimit.value = it.data()?.maxVerifyNum ?: 100
            payVerifyPop = it.data()?.payVerifyPop
            lastId = it.data()?.lastId
        }
    }

    fun fetchData() {
        // Clears the cursor so a refresh starts from the first page.
        lastId = null
        DepositFacadeV2.fetchVerificationList(null, BaseViewModel.PageLoadCallback(this, true))
    }

    fun loadMoreData() {
        DepositFacadeV2.fetchVerificationList(
            lastId,
            object : ToastErrorCallback<DepositMFSVerifyListModel>() {
                override fun onSuccess(data: DepositMFSVerifyListModel?) {
                    super.onSuccess(data)
                    // After the base handling, a null body leaves the cursor and lists unchanged.
                    data ?: return
                    lastId = data.lastId
                    // Each extra page goes to moreDataList rather than being merged into dataList.
                    _moreDataList.value = data.dataList.orEmpty()
                    maxLimit.value = data.maxVerifyNum ?: 100
                }

                override fun onBzError(simpleErrorMsg: SimpleErrorMsg<DepositMFSVerifyListModel>?) {
                    super.onBzError(simpleErrorMsg)
                    // Null tells observers that the load-more request failed, as distinct from an
                    // empty page.
                    _moreDataList.value = null
                }
            })
    }
}
