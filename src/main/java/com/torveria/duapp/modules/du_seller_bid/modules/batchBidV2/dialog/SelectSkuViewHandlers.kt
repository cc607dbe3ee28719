package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model.SellerActivityPoundageModel
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model.SellerSelectIncomeInfoModel
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.vm.SellerSelectSkuViewModel

/**
 * The income of each sku of the batch select-sku dialog: kept on the view model and written into
 * the shown sale info, which is emitted again (as not new) so the items redraw with it.
 */
class IncomeInfoViewHandler(private val model: BatchBidSelectSkuViewModel) :
    ToastErrorCallback<MutableList<SellerSelectIncomeInfoModel>?>() {

    override fun onSuccess(data: MutableList<SellerSelectIncomeInfoModel>?) {
        super.onSuccess(data)
        val list = data ?: return
        model._incomeInfoList.value = list
        val saleInfo = model.selectedSkuResult.value?.second ?: return
        SellerSelectSkuViewModel.applyIncome(saleInfo, list)
        model.selectedSkuResult.value = false to saleInfo
    }
}

/**
 * The activity fee text of each sku of the [bidType] channel: written into the shown sale info,
 * which is emitted again (as not new) so the items redraw with it.
 */
class ActivityPoundageViewHandler(private val model: BatchBidSelectSkuViewModel, private val bidType: Int) :
    ToastErrorCallback<SellerActivityPoundageModel>() {

    override fun onSuccess(data: SellerActivityPoundageModel?) {
        super.onSuccess(data)
        val poundageList = data?.skuActPoundageList ?: return
        val saleInfo = model.selectedSkuResult.value?.second ?: return
        saleInfo.bidChannelList?.firstOrNull { it.bidType == bidType }?.skuList?.forEach { sku ->
            sku.poundageText = poundageList.firstOrNull { it.skuId == sku.skuId }?.poundageText
        }
        model.selectedSkuResult.value = false to saleInfo
    }
}
