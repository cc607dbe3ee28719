package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.gms.internal.mlkit_common.ca_2
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.helper.CheckMerchantProtocolSignHelper
import com.torveria.duapp.modules.du_mall_common.utils.page.ActivityViewCallback
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.SellerBidActivityV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.vm.SellerBidVMV3
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.PersonalProtocolResult
import com.torveria.duapp.modules.du_seller_bid.modules.match_wantbuy.model.MatchResponseModel
import com.torveria.duapp.modules.du_seller_bid.modules.match_wantbuy.model.MatchWantBuySubmitModel
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.dialog.SpotBidErasingDialog
import api.model.SimpleErrorMsg
import app.router.ServiceLocator
import kotlinx.coroutines.launch
import kotlin.random.Random

class MatchBidSubmitCallBackV3(bidActivity: SellerBidActivityV3) : ActivityViewCallback(bidActivity) {

    val viewModel: SellerBidVMV3 by bidActivity.viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // Each error event starts a new submit with default arguments.
        viewModel.errorEvent.observe(this) {
            matchNew()
        }
        // The bid page hands batch match-want-buy submits here (BidSubmitCallBackV3).
        viewModel.matchSubmitEvent.observe(this) {
            matchNew()
        }
    }

    fun matchNew(isAgree: Boolean? = null, relationBidNo: String? = null) {
        val userId = ServiceLocator.getAccountService().getUserId()
        // User id 42 at millis 1000 gives "421000". The current time keeps repeated submits from
        // the same user apart.
        val requestId: String = (userId ?: Random(System.currentTimeMillis()).toString()) + System.currentTimeMillis()
        val list: List<String> = viewModel.tagsLiveData.value ?: emptyList()
        // Only scene 3 and scene 5 map to a source tag. Any other scene sends a null source.
        val from: String? = when (viewModel.bidParams.scene) {
            3 -> "SELLER_DETAIL"
            5 -> "BUYER_SQUARE"
            else -> null
        }

        MatchWantBuySubmitModel(
            biddingType = viewModel.bidParams.biddingType ?: 0,
            skuId = viewModel.bidParams.skuId,
            price = viewModel.price,
            quantity = viewModel.quantityLiveData.value ?: 1,
            requestId = requestId,
            afterSaleChoice = viewModel.afterSaleChoiceLiveData.value,
            tags = list,
            bizSource = viewModel.bidParams.bizSource,
            src = from,
            shelfType = viewModel.bidParams.shelfType ?: 0,
            scene = viewModel.bidParams.scene
        ).apply {
            this.agreeAgreement = isAgree
            relationBidNo?.let {
                // An empty relation bid number is treated as absent and is not sent.
                if (it.isNotEmpty()) {
                    // 用于库存不足，重新确认报价
                    this.relationBidNo = relationBidNo
                }
            }
            SellerBidFacade.commitMatchWantBuy(this,
                callback = object : ProgressDialogCallback<MatchResponseModel?>(activity, false) {
                    override fun onBzError(simpleErrorMsg: SimpleErrorMsg<MatchResponseModel?>?) {
                        super.onBzError(simpleErrorMsg)
                        // The default error handling runs first, then the business error is logged
                        // with its code and message.
                        BM.mall().logMap(
                            "seller_bid_submit_error",
                            mapOf(
                                "from" to viewModel.bidParams.scene.toString(),
                                "biddingType" to viewModel.bidParams.biddingType.toString(),
                                "isBatch" to "0",
                                "isNewMatchSubmit" to "1",
                                "errorCode" to simpleErrorMsg?.code.toString(),
                                "errorMsg" to simpleErrorMsg?.msg.toString(),
                                "bidV2" to "1"
                            )
                        )
                    }

                    override fun onSuccess(data: MatchResponseModel?) {
                        super.onSuccess(data)
                        data?.let {
                            // The checks run in this order, and the first one that shows a dialog
                            // stops the flow, so the result page opens only when no check applies.
                            // The coroutine is tied to the activity's lifecycle.
                            activity.lifecycleScope.launch {
                                // 1. 协议签署
                                if (checkProtocolSign(it.personalProtocolResult)) {
                                    return@launch
                                }
                                // 2. 擦亮卖家
                                if (checkAgreementAfterSubmit(data)) {
                                    return@launch
                                }
                                // 3. 库存不足
                                if (checkInventoryCountPopIn(data)) {
                                    return@launch
                                }
                                ARouter.getInstance()
                                    .build("/seller/MatchWantBuyResultPage")
                                    .withInt("saleType", data.saleType)
                                    .withLong("skuId", data.skuId)
                                    .withInt("quantity", data.quantity)
                                    .withString("submitResultCacheKey", data.submitResultCacheKey ?: "")
                                    .navigation(activity)
                                // Closes the bid page after opening the result page, so back does
                                // not return to it.
                                activity.finish()
                            }
                        }

                    }
                }
            )
        }
    }

    /**
     * 提交后验证协议签署
     */
    private fun checkProtocolSign(personalProtocolResult: PersonalProtocolResult?): Boolean {
        // A null result or an already signed protocol lets the flow continue. Only an explicit
        // false opens signing.
        if (personalProtocolResult != null && personalProtocolResult.hasSignedProtocol == false) {
            val signCallback = ca_2()
            signCallback.a = this
            signCallback.b = personalProtocolResult
            CheckMerchantProtocolSignHelper.checkProtocolSign(activity, signCallback)
            return true
        }
        return false
    }

    /**
     * 提交后验证擦亮卖家
     */
    private fun checkAgreementAfterSubmit(data: MatchResponseModel): Boolean {
        // With no toast info this returns false, so the next check runs.
        return data.agreementToastInfo?.let {
            SpotBidErasingDialog.newInstance(it, {
                activity.finish()
            }, {
                // Retries the submit with the agreement flag set to true and without a relation
                // bid number.
                matchNew(true)
            }).show(activity.supportFragmentManager, null)
            true
        } ?: false
    }

    /**
     * 提交后库存不足弹窗
     */
    private fun checkInventoryCountPopIn(data: MatchResponseModel): Boolean {
        // With no popup info this returns false and the flow moves on to navigation.
        return data.inventoryCountPopInfo?.let {
            val mallDialogBasicModel = MallDialogBasicModel(
                it.title,
                it.content,
                null,
                3,
                positiveContent = it.confirmButton,
                negativeContent = it.cancelButton,
                positiveCallback = { _, _ ->
                    matchNew(relationBidNo = data.relationBidNo)
                }
            )
            MallDialogFactory.createDialogWithTag(activity, mallDialogBasicModel)
            true
        } ?: false
    }


}
