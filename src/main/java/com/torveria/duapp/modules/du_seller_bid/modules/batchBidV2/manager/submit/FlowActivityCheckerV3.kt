package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.submit

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.noback.model.BidActivityInfoModel
import com.torveria.duapp.modules.du_mall_common.seller.ActivityJoinedToast
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitFetcher
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType
import com.torveria.duapp.modules.du_seller_bid.common.BidActivityInfoDialog
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class FlowActivityCheckerV3(activity: AppCompatActivity) : BaseBatchSubmitCheckerV2(activity), HitFetcher {


    // true: the pending wait shows the activity info dialog; false: the warm-up popup
    var submitPending = false

    /**
     * Each path resumes at most once, guarded by isActive, because resuming an already resumed or
     * cancelled continuation throws.
     */
    override suspend fun fetchHitType(): HitType = suspendCancellableCoroutine { cont ->
        if (submitPending) {
            val list = viewModel.skuViewModels.filter { it.isActivityActive() }
            viewModel.skuViewModels.firstOrNull()?.getActivityInfo()?.let { activityInfo ->
                activityInfo.quantity = list.map { it.getBidCount() }.sum()
                activityInfo.skuSize = list.size
                val dialog: BidActivityInfoDialog = BidActivityInfoDialog.newInstance(activityInfo)
                dialog.onConfirm = {
                    list.forEach {
                        it.isSpecialActivity = true
                    }
                    if (cont.isActive) {
                        cont.resume(HitType.CANCEL)
                    }
                }
                dialog.show(activity.supportFragmentManager, null)
            } ?: run {
                if (cont.isActive) {
                    cont.resume(HitType.CANCEL)
                }
            }
            return@suspendCancellableCoroutine
        } else {
            val list = collectWarmPopupItems()
            // Title and content come from the first deduplicated item only; other SKUs' warm-up
            // messages are not shown.
            val warmPopupMessage = list.firstOrNull()?.third?.warmPopupMessage
            val contentTitle = warmPopupMessage?.title
            val content = warmPopupMessage?.content
            // Falls back to the default label when no button of that type is sent.
            val confirmText =
                warmPopupMessage?.buttonInfos?.find { it.buttonType == 14 }?.buttonText
                    ?: "参与活动"
            val cancelText =
                warmPopupMessage?.buttonInfos?.find { it.buttonType == 13 }?.buttonText
                    ?: "继续出价"

            val model = MallDialogBasicModel(
                title = contentTitle,
                content = content,
                showCloseIcon = true,
                negativeContent = cancelText,
                negativeCallback = {
                    if (cont.isActive) {
                        cont.resume(HitType.CANCEL)
                    }
                },
                positiveContent = confirmText,
                positiveCallback = { _, _ ->
                    list.forEach {
                        viewModel.findSkuViewModel(it.second)?.isSpecialActivity = true
                        // The current activityInfo is copied into activityInfoCache for every SKU
                        // whose key was collected, not only the first.
                        viewModel.findSkuViewModel(it.second)?.activityInfoCache =
                            viewModel.findSkuViewModel(it.second)?.getActivityInfo()
                        viewModel.findSkuViewModel(it.second)?.eventBus?.value = "参与活动"
                    }
                    ActivityJoinedToast.show(activity)
                    if (cont.isActive) {
                        cont.resume(HitType.NEW)
                    }
                }
            )
            MallDialogFactory.createDialogWithTag(activity, model)
        }
    }


    override fun getHitType(): HitType {
        val guideInfoModel = viewModel.confirmModel.value
        // Only an explicit false stops the check; a null model or flag goes on.
        if (guideInfoModel?.newGuideDisplayFlag == false) {
            return HitType.CANCEL
        }

        if (viewModel.skuViewModels.none { it.getActivityInfo() != null }) {
            return HitType.CANCEL
        }
        if (viewModel.isGuideFlow()) {
            // 有建议信息
            if (viewModel.skuViewModels.firstOrNull()
                    ?.guideLiveData?.value?.newGuideInfo?.adviceGuide?.activityInfo?.activityContentList.isNullOrEmpty()
            ) {
                // 没活动点击提交不拦截了
                return HitType.CANCEL
            }
        }
        // 如果有激活中的改价
        if (viewModel.skuViewModels.any { it.isActivityActive() }) {
            // 限价错误报错
            val errorPrice =
                viewModel.skuViewModels.firstOrNull { it.isActivityActive() && (it.getActivityInfo()?.activityPrice ?: 0L) > 0L && it.getLimitPrice() > (it.getActivityInfo()?.activityPrice ?: 0L) }?.getActivityInfo()
            // The price check runs before the quantity check, so a price error shows a toast and
            // the quantity popup is skipped. A zero or missing activityPrice skips the price
            // check.
            if (errorPrice != null) {
                ToastUtils.showToast(errorPrice.priceErrorPopupMessage?.content)
                return HitType.NEW
            }

            // 限量达成弹窗提示（检查数量）
            val quantityErrorSkus = viewModel.skuViewModels.filter {
                when {
                    // With greaterThanOrEqualTo the error is bidCount below activityQuantity (5
                    // needed, 3 bid); otherwise it is bidCount above it (5 allowed, 6 bid). A zero
                    // or missing activityQuantity never counts as an error.
                    it.getActivityInfo()?.greaterThanOrEqualTo ?: false -> {
                        (it.isActivityActive() && (it.getActivityInfo()?.activityQuantity ?: 0) > 0) &&
                                (it.getBidCount() < (it.getActivityInfo()?.activityQuantity ?: 0))
                    }

                    else -> {
                        (it.isActivityActive() && (it.getActivityInfo()?.activityQuantity ?: 0) > 0) &&
                                (it.getBidCount() > (it.getActivityInfo()?.activityQuantity ?: 0))
                    }
                }
            }
            val quantityErrorPairs = quantityErrorSkus.map { it.skuKey to it.getActivityInfo() }
            if (quantityErrorPairs.isNotEmpty()) {
                val title = quantityErrorPairs.firstOrNull()?.second?.quantityErrorPopupMessage?.title
                val content =
                    quantityErrorPairs.map { it.second?.quantityErrorPopupMessage?.content }
                        .joinToString(separator = ";\n")
                val buttonText =
                    quantityErrorPairs.firstOrNull()?.second?.quantityErrorPopupMessage?.buttonInfos?.firstOrNull()?.buttonText
                        ?: "我知道了"
                val model = MallDialogBasicModel(
                    title = title,
                    content = content,
                    showCloseIcon = true,
                    positiveContent = buttonText,
                    positiveCallback = { _, _ ->
                        viewModel.submit(quantityErrorPairs as ArrayList<Pair<String, BidActivityInfoModel?>>)
                    },
                    positiveAutoDismiss = true
                )
                MallDialogFactory.createDialogWithTag(activity, model)
                return HitType.NEW
            } else {
                submitPending = true
                return HitType.WAIT
            }
        } else {
            return if (collectWarmPopupItems().isNotEmpty()) {
                submitPending = false
                HitType.WAIT
            } else {
                HitType.CANCEL
            }
        }


    }

    fun collectWarmPopupItems(): ArrayList<Triple<Long, String, BidActivityInfoModel?>> {
        // Only SKUs with the warm-up switch on and limitPrice at or below a positive activityPrice
        // qualify. groupBy keeps one entry per skuId, the first in list order.
        return viewModel.skuViewModels.toList().filter { it.getActivityInfo()?.warmPopupSwitch ?: false && (it.getActivityInfo()?.activityPrice ?: 0L) > 0L && it.getLimitPrice() <= (it.getActivityInfo()?.activityPrice ?: 0L) }
            .map { Triple(it.getSkuId(), it.skuKey, it.getActivityInfo()) }.groupBy { it.first }
            .map { it.value.first() }.toList().run {
                val list = ArrayList<Triple<Long, String, BidActivityInfoModel?>>(this)
                list
            }

    }


}
