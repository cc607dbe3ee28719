/*
 * Builds the item list for a deposit pick-up detail screen from one server response. When a page
 * result succeeds, the init observer first stores the status, business type and order list in
 * fields, then rebuilds dataList with generateDataList. That method turns the response into an
 * ordered mix of section models and spacer or divider models for an adapter. Some choices depend
 * on bizType, so it must be set before the list is built. The screen later reads orderIdList,
 * eaNo, cancelPickUp and isBuyer, and may call spreadProduct to expand the collapsed product row
 * in place.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.display.ScreenUtils
import com.torveria.duapp.common.component.module.ModuleDividerModel
import com.torveria.duapp.common.component.module.ModuleEmptyModel
import com.torveria.duapp.common.component.module.ModuleSpaceModel
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.depositv2.http.DepositRequests
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.DepositDeliverMultiModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.DepositDeliverReplacementModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.DepositPickUpDetailModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.DepositSellQueryAllModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.DepositSellReplaceOrRefundTitleModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.OrderListBean
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliverFeeModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryCollectionDescListModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryDetailAddressModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryExpressInfoModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryMoreProductModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryOrderInfoModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryProductModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryStatusModel
import com.torveria.duapp.modules.du_mall_common.api.observeResult
import com.torveria.duapp.modules.du_mall_common.map.NavigationMapHelper
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri

class DepositPickUpDetailViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle,
) :
    BaseViewModel<DepositPickUpDetailModel>(application) {

    /**
     * Copied from the appointment order on each successful load; stays null until the first
     * response arrives.
     */
    var status: Int? = null
    /**
     * Also set on each load; generateDataList reads this field, not the response, for its two
     * bizType == 4 checks.
     */
    var bizType: Int? = null
    /**
     * Kept only so orderIdList can build its JSON after loading.
     */
    private var orderList: List<OrderListBean>? = null

    val dataList = MutableLiveData<List<Any>>()
    /**
     * Evaluated once, when the view model is created.
     */
    val hasInstalledSupportNavApp = NavigationMapHelper.isMapSupported()
    init {

        // bizType is assigned before generateDataList runs, so the list built for this response
        // uses this response's bizType.
        pageResult.observeResult(onSuccess = {
            status = it.data?.appointmentOrder?.detailStatus
            bizType = it.data?.appointmentOrder?.bizType
            orderList = it.data?.orderList
            dataList.value = generateDataList(it.data)
        })
    }

    private fun generateDataList(data: DepositPickUpDetailModel?): List<Any> {
        val result = arrayListOf<Any>()

        //交易文案模块
        val copywritingDetail = data?.copywritingDetail
        // A spacer takes the place of the copywriting block when the block is missing, so that
        // slot still holds an item.
        if (copywritingDetail != null) {
            //交易文案
            result.add(copywritingDetail)
        } else {
            // 空的占位
            result.add(ModuleSpaceModel())
        }

        // 交易状态
        data?.appointmentOrder?.let { appointmentOrder ->
            // 交易状态
            var statusString =appointmentOrder.detailStatusTitle
            // The server title wins; the local table below is used only when it is null or empty,
            // and unknown codes give an empty string.
            if(statusString.isNullOrEmpty()) {
                statusString = when (appointmentOrder.detailStatus) {
                    1 -> "待支付"
                    2 -> "待取件"
                    3 -> "已揽收"
                    10 -> "已取消"
                    20 -> "待付款"
                    21 -> "已完成"
                    else -> ""
                }
            }
            val statusDesc = appointmentOrder.detailStatusTips
            result.add(DeliveryStatusModel(statusString, statusDesc))

            // 快递柜指引
            data.collectionOrderDetail?.lockerGuide?.let { it ->
                it.isStation = false
                result.add(it)
            }

            // 驿站指引
            data.collectionOrderDetail?.stationGuide?.let {
                it.isStation = true
                result.add(it)
            }
            // 取件码
            data.collectionOrderDetail?.codeModule?.let {
                result.add(it)
            }

            // 描述与取值列表
            val descAndValList = data.collectionOrderDetail?.descAndValList
            // When a description list exists, it replaces the express block. Its flag is false
            // only for status 2, and in that case the appointment order itself becomes the row.
            if (!descAndValList.isNullOrEmpty()) {
                result.add(DeliveryCollectionDescListModel((appointmentOrder.detailStatus != 2), descAndValList))
            } else {
                if (appointmentOrder.detailStatus == 2) {
                    result.add(appointmentOrder)
                } else if (appointmentOrder.detailStatus != 1) {
                    result.add(
                        DeliveryExpressInfoModel(
                            appointmentOrder.company,
                            appointmentOrder.expressNo,
                            appointmentOrder.pickUpCompleteTime,
                            appointmentOrder.estimatedArrivedTime
                        )
                    )
                }
            }
        }

        // 寄卖信息
        data?.consignment?.let {
            result.add(it)
            result.add(
                ModuleDividerModel(
                    0,
                    ScreenUtils.dpToPx(20f),
                    ScreenUtils.dpToPx(20f)
                )
            )
        }
        // This divider is always added, so a present consignment block ends with two dividers in a
        // row.
        result.add(
            ModuleDividerModel(
                0,
                ScreenUtils.dpToPx(20f),
                ScreenUtils.dpToPx(20f)
            )
        )

        // 相关费用
        val insurancePriceItemTextDTO = data?.insurancePriceItemTextDTO
        val freightPriceItemTextDTO = data?.freightPriceItemTextDTO
        val totalFeeTextDTO = data?.totalFeeTextDTO
        // The fee row is always added, even when all three fee texts are null.
        result.add(
            DeliverFeeModel(
                insurancePriceItemTextDTO,
                freightPriceItemTextDTO,
                totalFeeTextDTO
            )
        )


        // 取件地址与收件地址
        val sellerAddress = data?.sellerAddress
        val receiverAddress = data?.receiverAddress
        // The address block needs at least one of the two addresses; the spacer is added only
        // together with it.
        if (sellerAddress != null || receiverAddress != null) {
            result.add(ModuleSpaceModel())
            result.add(DeliveryDetailAddressModel(sellerAddress, receiverAddress))
        }
        // 是否是增值服务
        if (data?.valueAddedService == true) {
            result.add(ModuleSpaceModel())
        } else {
            // 交易信息文案模块
            data?.commonTextDTO?.let {
                result.add(ModuleSpaceModel())
                result.add(it)
            }
            // 商品信息
            data?.orderList?.let { list ->
                if (data.commonTextDTO != null) {
                    // A half-dp spacer separates the common text from the products only when that
                    // text exists.
                    result.add(ModuleSpaceModel(height = ScreenUtils.dpToPx(0.5f)))
                }

                // For bizType 4, at most two products are shown. For example, five orders give two
                // product rows plus a "more" row that holds the count 5 and the remaining three
                // converted products. spreadProduct can later put those three in place of that
                // row.
                if (bizType == 4) {
                    if (list.size > 2) {
                        val displayList = list.subList(0, 2)
                        result.addAll(displayList.map { product ->
                            product.toDeliveryProduct(data.appointmentOrder?.isCancel() ?: false)
                        })
                        result.add(
                            DeliveryMoreProductModel(
                                list.size,
                                list.subList(2, list.size).map { product ->
                                    product.toDeliveryProduct(data.appointmentOrder?.isCancel() ?: false)
                                }
                            )
                        )
                    } else {
                        // bizType为4的就只显示两个商品
                        result.addAll(list.map { product ->
                            product.toDeliveryProduct(data.appointmentOrder?.isCancel() ?: false)
                        })
                    }
                } else {
                    // Other business types add the raw order beans directly as rows.
                    result.addAll(list)
                }
            }
        }

        //多件商品
        data?.exceedQuantityInfo?.let { info ->
            val haveSellSuccessNo = info.successBizNos.orEmpty().isNotEmpty()
            val haveReturnExpressNo =
                info.returnMerchantExpressInfoList.orEmpty().isNotEmpty()
            // The whole multi-item section is skipped unless there is at least one success number
            // or one return express entry.
            if (!haveReturnExpressNo && !haveSellSuccessNo) {
                return@let
            }
            val mPlus = info.exceedQuantity ?: 0
            result.add(DepositDeliverMultiModel(title = "多件商品", count = mPlus))
            if (haveSellSuccessNo) {
                result.add(ModuleDividerModel())
                result.add(
                    DepositSellReplaceOrRefundTitleModel(
                        title = "补单成功",
                        count = info.successCreateOrderQuantity ?: 0
                    )
                )
                // At most ten success numbers are listed, whatever the list holds.
                info.successBizNos.orEmpty().take(10).forEach {
                    result.add(
                        DepositDeliverReplacementModel(
                            orderNum = it,
                            type = 0
                        )
                    )
                }
                result.add(
                    ModuleEmptyModel(
                        ScreenUtils.dpToPx(18f)
                    )
                )
                // The query-all row depends on the reported quantity, not the list length. For
                // example, a quantity of 14 shows ten numbers plus a query-all row with allCount
                // 14 and the appointment's express number and company code.
                if ((info.successCreateOrderQuantity ?: 0) > 10) {
                    result.add(
                        DepositSellQueryAllModel(
                            allCount = info.successCreateOrderQuantity ?: 0,
                            orderNum = data.appointmentOrder?.expressNo.orEmpty(),
                            expressType = data.appointmentOrder?.companyCode
                        )
                    )
                    result.add(
                        ModuleEmptyModel(
                            ScreenUtils.dpToPx(18f)
                        )
                    )
                }
            }
            if (haveReturnExpressNo) {
                result.add(ModuleDividerModel())
                result.add(
                    DepositSellReplaceOrRefundTitleModel(
                        title = "退货商品",
                        count = info.returnNum ?: 0
                    )
                )
                // Unlike the success list, every return entry is listed, with no cap.
                info.returnMerchantExpressInfoList?.forEach {
                    result.add(
                        DepositDeliverReplacementModel(
                            orderNum = it.returnExpressNo,
                            returnExpressType = it.returnExpressType,
                            type = 1
                        )
                    )
                }
                result.add(
                    ModuleEmptyModel(
                        ScreenUtils.dpToPx(18f)
                    )
                )
            }
            result.add(ModuleSpaceModel())
        }

        // 只有bizType为4时才显示
        if (bizType == 4) {
            result.add(
                ModuleSpaceModel()
            )
        }

        // 交易编号 交易时间
        result.add(
            DeliveryOrderInfoModel(
                eaNo = data?.appointmentOrder?.eaNo,
                createTime = data?.appointmentOrder?.createDate
            )
        )

        result.add(
            ModuleSpaceModel()
        )

        // Every path ends with the order-info row and a trailing spacer.
        return result
    }

    /**
     * Requests the details for the eaNo read from the page arguments. Successful results are
     * handled by the observer set up in init.
     */
    fun fetchData() {
        DepositRequests.depositPickUpDetail(eaNo,
            object : BaseViewModel.PageLoadCallback<DepositPickUpDetailModel>(this, true) {})
    }

    /**
     * Read again on each access; missing gives an empty string, which is then sent as the request
     * key.
     */
    val eaNo: String
        get() = loadArgFromUri("eaNo", String::class.java, savedStateHandle) ?: ""

    /**
     * Defaults to false when the argument is missing.
     */
    val cancelPickUp: Boolean
        get() = loadArgFromUri("cancelPickUp", Boolean::class.javaObjectType, savedStateHandle) ?: false

    /**
     * Gives an empty string, not null, when no orders have loaded.
     */
    val orderIdList: String?
        get() {
        val export = arrayListOf<Any>()
        // Each order becomes a one-entry map. For example, orders "A" and "B" give
        // [{"order_id":"A"},{"order_id":"B"}], and a null order number becomes "".
        orderList?.forEach {
            val orderNum = it.orderNum.orEmpty()
            val map = HashMap<String, String>()
            map["order_id"] = orderNum
            export.add(map)
        }
        return if (export.isEmpty()) {
            ""
        } else {
            GsonHelper.toJson(export)
        }
    }

    /**
     * A null bizType gives false.
     */
    fun isBuyer() = bizType == 2 || bizType == 5

    fun spreadProduct(product: List<DeliveryProductModel>) {
        // The cast relies on the list from generateDataList being an ArrayList, which arrayListOf
        // produces.
        val list = dataList.value as ArrayList<Any>
        // The new products go at the index of the "more" row, so the rows keep their display
        // order.
        val index = list.indexOfFirst { it is DeliveryMoreProductModel }
        list.removeAt(index)
        list.addAll(index, product)
        // The same list object is assigned again to trigger observers.
        dataList.value = list
    }

    companion object
}
