/*
 * Turns a retrieve-order detail response into the rows of a detail screen and exposes them as
 * LiveData. fetchData requests the detail for the retrieveNo held in saved state. An observer on
 * pageResult, registered in init, reacts to each loaded detail: it rebuilds the row list through
 * generateDataList, publishes the buttons, copies the order fields and builds the customer-service
 * chat option. Rows form a mixed List<Any> of section models in display order, so the view layer
 * must dispatch on each element's type.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.display.ScreenUtils
import com.torveria.duapp.common.component.module.ModuleEmptyModel
import com.torveria.duapp.common.component.module.ModuleSpaceModel
import com.torveria.duapp.modules.depositv2.http.DepositFacadeV2
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.FeeInfoModel
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.RetrieveExpandMoreModel
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.RetrieveParkModel
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.StatusModel
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.DepositRetrieveDetailModel
import com.torveria.duapp.modules.depositv2.module.outwarehouse.view.DepositAddressModel
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.model.OrderButtonModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.SavedStateArgs
import com.torveria.duapp.modules.router.model.KfChatOption

class MFSRetrieveDetailViewModel(application: Application, private val savedStateHandle: SavedStateHandle) :
    BaseViewModel<DepositRetrieveDetailModel>(application) {
    private var _kfOptionData = MutableLiveData<KfChatOption>()
    val kfOptionData: MutableLiveData<KfChatOption> = _kfOptionData

    /**
     * Holds rows of mixed model types; the order of this list is the on-screen order, fixed by
     * generateDataList.
     */
    private val _dataList = MutableLiveData<List<Any>>()
    val dataList: LiveData<List<Any>> = _dataList

    private val _buttonList = MutableLiveData<List<OrderButtonModel>>()
    val buttonList = _buttonList

    // Always read from the saved state arguments; the setter only updates the backing field
    var retrieveNo: String = ""
        get() = SavedStateArgs.getArg("retrieveNo", String::class.java, savedStateHandle) ?: ""
    /**
     * paymentOrderNo and paymentType keep their defaults (null and 10) until a result with data
     * arrives; after that they mirror the last response.
     */
    var paymentOrderNo: String? = null
    var paymentType = 10

    init {
        // Observes for the whole life of the view model; results where dataOrNull gives null leave
        // every list and field as it was.
        pageResult.observeForever { result ->
            result.dataOrNull()?.let {
                _dataList.value = generateDataList(it)
                // A null button list is published as empty, so observers never receive null.
                _buttonList.value = it.buttonList ?: emptyList()
                retrieveNo = it.retrieveNo ?: ""
                paymentOrderNo = it.paymentOrderNo
                paymentType = it.paymentType
                // retrieveNo is read back through its getter here, so the chat option carries the
                // saved-state argument.
                _kfOptionData.value = generateKFOptionData(retrieveNo)
            }
        }
    }

    /**
     * Builds a new chat option on each call, with a fixed source id and the given order number.
     */
    private fun generateKFOptionData(oriOrderNo: String): KfChatOption {
        val temp = KfChatOption()
        temp.sourceId = "10009"
        temp.orderNo = oriOrderNo
        return temp
    }

    /**
     * Appends sections in a fixed order: status, trace, address, express info, park, products,
     * fees, then detail items. Each optional section is skipped when its field is null and is
     * followed by a space model when present.
     */
    private fun generateDataList(response: DepositRetrieveDetailModel): List<Any> {
        val dataList = mutableListOf<Any>()
        // 状态视图
        val statusModel = StatusModel(
            response.stateName,
            response.stateInfo,
            response.remainPaySeconds ?: 0,
            response.timeDesc
        )
        // The status row is always first; a null remaining-seconds value becomes 0.
        dataList.add(statusModel)

        // 物流信息
        response.deliverTrace?.let {
            dataList.add(it)
            dataList.add(ModuleSpaceModel(0, 0, 0, 15))
        }

        // 收货地址
        response.receiveAddress?.run {
            // Bundles the converted address with order fields taken from response, not from the
            // receiver address.
            val model = DepositAddressModel(
                toOrderAddressModel(),
                response.outBoundBizType,
                response.retrieveNo,
                response.expressInfo?.expressNo,
                response.editAddressStatus,
                response.expressTip
            )
            dataList.add(model)
            dataList.add(ModuleSpaceModel(0, 0, 0, 15))
        }

        // 快递公司信息
        response.expressInfo?.let {
            dataList.add(it)
            dataList.add(ModuleSpaceModel(0, 0, 0, 15))
        }

        // The park row is always present; a null total count is shown as 0.
        dataList.add(
            RetrieveParkModel(
                response.warehouseZoneName,
                response.totalRetrieveNum ?: 0
            )
        )

        // 商品信息
        var maxSize = 10
        response.products?.run products@{
            // Truncation applies only when totalRetrieveNum exceeds 10. The check uses that total,
            // not the counted sku rows, so if the sku lists hold 10 or fewer rows they are all
            // shown with no expand row.
            if ((response.totalRetrieveNum ?: 0) > maxSize) {
                for (item in this@products) {
                    dataList.add(item)
                    val skuList = item.skuList ?: emptyList()
                    dataList.addAll(skuList.take(maxSize))
                    // Subtracts the full sku count, not the number taken. Example: total 14,
                    // product A has 6 skus and B has 8. A adds 6 and leaves 4; B adds 4 of its 8,
                    // maxSize becomes -4, the expand row is added and the loop stops, giving 10
                    // sku rows.
                    maxSize -= skuList.size
                    if (maxSize <= 0) {
                        dataList.add(
                            RetrieveExpandMoreModel(products = response.products)
                        )
                        dataList.add(ModuleSpaceModel(0, 0, 0, 15))
                        break
                    }
                    dataList.add(ModuleSpaceModel(0, 0, 0, 15))
                }
            } else {
                // Within the cap every product and every sku is listed, and each product block is
                // closed by a space model.
                for (item in this@products) {
                    dataList.add(item)
                    dataList.addAll(item.skuList ?: emptyList())
                    dataList.add(ModuleSpaceModel(0, 0, 0, 15))
                }
            }
        }

        // The fee row is always added; a null total fee becomes 0.
        dataList.add(
            FeeInfoModel(
                response.fees,
                response.totalRetrieveFee ?: 0,
                response.feeDetail,
                response.showFeeDetail,
            )
        )

        dataList.add(ModuleEmptyModel(ScreenUtils.dpToPx(10), 2))
        // Detail items close the list; a null list adds nothing after the empty model.
        dataList.addAll(response.detailInfoList ?: emptyList())
        return dataList
    }

    /**
     * Requests the detail for the saved-state retrieveNo and hands the callback this view model.
     * The init observer on pageResult is the only place shown that turns a loaded detail into the
     * lists.
     */
    fun fetchData() {
        DepositFacadeV2.mfsRetrieveDetail(retrieveNo, BaseViewModel.PageLoadCallback(this, true))
    }
}
