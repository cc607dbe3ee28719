/*
 * Asks the server whether the consign protocol has been submitted and routes the seller to one of
 * two pages. If it has, the seller goes to the deposit application with the SPU, SKU ids and a
 * multi-select flag; otherwise to the deposit introduction page. Afterwards the all-selected-SKU
 * layout is hidden if it was showing.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.libs.common_search.widget.SearchRouteBuilder
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_mall_common.router.PostcardExtras

// 检查寄售协议, 根据结果跳转对应页面
internal suspend fun SellerSellNewDialog.checkConsignProtocol() {
    // Any request failure, including a result that is not a Boolean, ends silently with no
    // navigation.
    val isSubmit = try {
        SellerBidFacade.checkConsignProtocol() as Boolean
    } catch (e: Throwable) {
        return
    }
    // 上下文已经销毁, 不执行
    val context = context?: return

    if (isSubmit) {
        val skuIdList = viewModel.getSelectedSkuBuyItemList()?.map { it.priceInfo }
        val spuId = viewModel.spuId
        val skuId = viewModel.getSelectedSkuBuyItem()?.skuInfo?.skuId
        // Null price infos and null SKU ids are dropped; a null buy-item list passes null as the
        // list extra.
        val skuIds = skuIdList?.mapNotNull { it?.skuId?.toString() }?.let { ArrayList(it) }
        val forceJump = if (viewModel.isMultiSelect()) 2 else 1
        val postcard = SearchRouteBuilder.buildRoute(spuId, "/deposit/applyDeposit", "spuId")
            .withInt("jumpType", 1)
            .withInt("source", 3)
        PostcardExtras.putOptionalLong(postcard, "skuId", skuId)
        postcard
            .withStringArrayList("skuIdList", skuIds)
            .withInt("forceJump", forceJump)
            .navigation(context)
    } else {
        ARouter.getInstance()
            .build("/deposit/DepositIntroducePageV2")
            .withLong("spuId", viewModel.spuId)
            .withInt("source", 3)
            .withInt("jumpType", 1)
            .navigation(context)
    }
    if (binding.layoutAllSelectedSku.show) {
        // 重置为跳转协议前状态
        binding.layoutAllSelectedSku.hide()
    }
}
