/*
 * Loads the user's address list for a picker page and exposes it as LiveData. fetchData reads the
 * page parameters from the saved state and, based on sceneType, calls one of four AddressFacade
 * queries, passing each a PageLoadCallback built with this view model. The init block listens on
 * the base class's pageResult and copies each successful model into addressListLiveData for the
 * page to observe.
 */
package com.torveria.duapp.modules.du_mall_address.list_picker.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.common.utils.livebus.BusLiveData
import com.torveria.duapp.modules.du_mall_address.list_picker.model.AlAddressWidgetModel
import com.torveria.duapp.modules.du_mall_address.model.UsersAddressListModel
import com.torveria.duapp.modules.du_mall_address.net.AddressFacade
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.onLoadResult
import com.torveria.duapp.modules.du_mall_common.router.service.UserAddressPageParams
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.SavedStateUtils

class AddressListViewModel(
    application: Application,
    val savedState: SavedStateHandle
) : BaseViewModel<UsersAddressListModel>(application) {
    val addressListLiveData = MutableLiveData<UsersAddressListModel?>()
    var pageKey : String? = null
    var addressWidget : AlAddressWidgetModel? = null
    val cacheMap = LinkedHashMap<Any?, Any?>()
    val busEvents = BusLiveData<Any?>()
    init {
        // This is registered once, at construction, so every later success reaching pageResult
        // updates addressListLiveData. The second callback is empty, so failures leave the last
        // list in place.
        pageResult.onLoadResult({
            addressListLiveData.value = (it as ApiResult.Success<UsersAddressListModel>).data
        }, {

        })
    }

    // 每次访问都从 SavedStateHandle 重新读取页面参数
    val pageParams: UserAddressPageParams
        get() = SavedStateUtils.getArg("pageParams", UserAddressPageParams::class.java, savedState)
            ?: UserAddressPageParams()

    /**
     * Every pageParams access re-reads the saved state. Scene 1 queries the modifiable list for
     * subOrderNo, 5 the buyer list with SKUs and the "extra_key_gps_info" extra, and 4 the seller
     * list by bizType. Any other value queries by filterProvinces. Missing strings are sent as ""
     * rather than null.
     */
    fun fetchData() {
        val pageLoadCallback = BaseViewModel.PageLoadCallback<UsersAddressListModel>(this, true, true)
        when (pageParams.sceneType) {
            1 -> {
                AddressFacade.getModifyAddressList(
                    pageParams.subOrderNo ?: "",
                    pageParams.needOverseasAddress,
                    pageLoadCallback
                )
            }
            5 -> {
                AddressFacade.queryAddressList(
                    pageParams.skuInfoList.orEmpty(),
                    pageParams.buyerToAddressTransParam,
                    pageParams.extraParam?.get("extra_key_gps_info"),
                    pageParams.needOverseasAddress,
                    pageLoadCallback
                )
            }
            4 -> {
                AddressFacade.querySellerAddressList(
                    pageParams.bizType ?: "",
                    pageParams.subOrderNo ?: "",
                    pageLoadCallback
                )
            }
            else -> { // 默认按省份查询地址列表
                AddressFacade.getAddressByProvinces(
                    pageParams.filterProvinces ?: "",
                    pageLoadCallback,
                    pageParams.needOverseasAddress
                )
            }
        }
    }

}
