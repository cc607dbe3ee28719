/*
 * Gates a batch bid submission on seller activity rules and, when a sku qualifies, asks the seller
 * through dialogs whether to join the activity. getHitType runs the synchronous checks. It returns
 * CANCEL when no activity flow applies, NEW after showing a price toast or a quantity dialog, and
 * WAIT when a dialog still has to be answered. Before returning WAIT it sets retryPending, which
 * fetchHitType reads to choose between the activity-info confirmation and the reminder popup, so
 * getHitType must run first. fetchHitType writes the seller's choice back as isSpecialActivity on
 * the sku view models.
 */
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
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm.BatchBidSkuViewModelV2
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class FlowActivityCheckerV2(activity: AppCompatActivity) : BaseBatchSubmitCheckerV2(activity),
    HitFetcher {
    /**
     * Set only by getHitType: true when activity-enabled skus passed the price and quantity
     * checks, false when only reminder-popup skus were found.
     */
    var retryPending = false

    /**
     * Suspends until the seller answers a dialog, then resumes with the result that callback
     * picks. Each resume is guarded by isActive because the dialogs allow repeated clicks, and
     * resuming a continuation twice throws.
     */
    override suspend fun fetchHitType(): HitType {
        return suspendCancellableCoroutine { continuation ->
            if (retryPending) {
                val selectedActivitySkus = viewModel.skuViewModels.filter { it.isActivityEnabled() }
                val mainSkuModel = viewModel.skuViewModels.firstOrNull()?.skuModel
                // The first sku's activityInfo object is reused as the dialog model and
                // overwritten in place with totals over the activity-enabled skus; bid counts 2
                // and 3 give quantity 5 and skuSize 2.
                var activityInfo = mainSkuModel?.activityInfo
                activityInfo?.quantity = selectedActivitySkus.map { it.getBidCount() }.sum()
                activityInfo?.skuSize = selectedActivitySkus.size
                if (activityInfo != null) {
                    val dialog = BidActivityInfoDialog.newInstance(activityInfo)
                    // Confirming marks every counted sku as a special-activity bid and resumes
                    // CANCEL.
                    dialog.onConfirmListener = {
                        selectedActivitySkus.forEach { it.isSpecialActivity = true }
                        if (continuation.isActive) {
                            continuation.resume(HitType.CANCEL)
                        }
                    }
                    dialog.show(activity.supportFragmentManager, null)
                } else {
                    // With no activity info on the first sku there is nothing to confirm, so the
                    // flow resumes CANCEL at once.
                    if (continuation.isActive) {
                        continuation.resume(HitType.CANCEL)
                    }
                }
            } else {
                // Only the first collected entry supplies the popup text, while the join callback
                // below applies to every collected entry.
                val warmPopupSkus = collectWarmPopupSkus()
                val warmPopupSku = warmPopupSkus.firstOrNull()    //同一活动下批量相同sku只弹一次
                val message = warmPopupSku?.third?.warmPopupMessage
                // Button texts come from the buttonInfos entry with the matching buttonType, with
                // fixed labels as fallback.
                MallDialogFactory.createDialogWithTag(
                    activity, MallDialogBasicModel(
                        title = message?.title,
                        content = message?.content,
                        negativeContent = message?.buttonInfos?.firstOrNull { it.buttonType == 13 }?.buttonText
                            ?: "继续出价",
                        positiveContent = message?.buttonInfos?.firstOrNull { it.buttonType == 14 }?.buttonText
                            ?: "参与活动",
                        multiClick = true,
                        negativeCallback = {
                            if (continuation.isActive) {
                                continuation.resume(HitType.CANCEL)
                            }
                        },//继续出价
                        positiveCallback = btn@{ _, _ ->
                            warmPopupSkus.forEach {
                                // Each entry is looked up by its skuKey, the second Triple value;
                                // a key with no matching view model is skipped by the safe calls.
                                viewModel.findSkuViewModel(it.second)?.isSpecialActivity = true
                                viewModel.findSkuViewModel(it.second)?.eventBus?.value =
                                    "参与活动"  //全部填充参与活动
                            }
                            ActivityJoinedToast.show(activity)
                            if (continuation.isActive) {
                                continuation.resume(HitType.NEW)
                            }
                        },//参与活动
                    )
                )
            }
        }
    }

    /**
     * 是否命中
     * 命中 -> fetchHitType
     * 未命中 -> 执行下一个子任务
     */
    override fun getHitType(): HitType {
        // The checks run in order and the first match decides. A shown new guide, no activity info
        // on any sku, or a shared activity whose first sku has no activity content each return
        // CANCEL before any dialog is built.
        val ret = viewModel.confirmModel.value
        if (ret?.newGuideDisplayFlag == true) {
            return HitType.CANCEL
        }
        // 判断是否有活动
        val allSkuViewModels = viewModel.skuViewModels
        if (allSkuViewModels.all { it.skuModel.activityInfo == null }) {
            return HitType.CANCEL
        }
        val isSharedActivity = viewModel.needsActivityConfirm()
        if (isSharedActivity) {
            val mainSkuModel = viewModel.skuViewModels.firstOrNull()?.skuModel
            if (mainSkuModel?.activityInfo?.activityContentList.isNullOrEmpty()) {
                return HitType.CANCEL   //共用活动中的独立sku不走活动流程
            }
        }
        // 命中活动流程后
        val hit = allSkuViewModels.any { it.isActivityEnabled() }
        // With at least one activity-enabled sku, the price check runs before the quantity check,
        // and either failure returns NEW.
        if (hit) {
            // 价格询问检验
            var invalidActivityPrice: BidActivityInfoModel? = null
            for (skuViewModel in allSkuViewModels) {
                if (!skuViewModel.isActivityEnabled()) {
                    continue
                }
                val skuModel = skuViewModel.skuModel
                // Skus without a positive activity price skip this check. The first sku whose
                // limit price exceeds its activity price, such as a limit of 120 against 100,
                // stops the loop.
                val activityPrice = skuModel.activityInfo?.activityPrice ?: 0
                if (activityPrice <= 0) {
                    continue
                }
                val limitPrice = skuViewModel.getLimitPrice()
                if (limitPrice > (skuModel.activityInfo?.activityPrice ?: 0)) {
                    invalidActivityPrice = skuModel.activityInfo
                    break
                }
            }

            // Only the first failing sku's price error message is toasted.
            if (invalidActivityPrice != null) {
                ToastUtils.showToast(invalidActivityPrice.priceErrorPopupMessage?.content)
                return HitType.NEW
            } else {
                //数量询问检验
                val isValidList = allSkuViewModels
                    .filter {
                        val activityInfo = it.skuModel.activityInfo
                        // greaterThanOrEqualTo sets the direction of the rule. When true, a sku is
                        // flagged for bidding fewer than activityQuantity; otherwise it is flagged
                        // for bidding more. With activityQuantity 5, a bid count of 3 is flagged
                        // in the first case and 7 in the second. A missing or zero quantity never
                        // flags a sku.
                        if (activityInfo?.greaterThanOrEqualTo == true)
                            it.isActivityEnabled() && (activityInfo.activityQuantity ?: 0) > 0
                                    && it.getBidCount() < (activityInfo.activityQuantity ?: 0)
                        else it.isActivityEnabled() && (activityInfo?.activityQuantity ?: 0) > 0
                                && it.getBidCount() > (activityInfo?.activityQuantity ?: 0)
                    }
                    .map {
                        Pair(it.skuKey, it.skuModel.activityInfo)
                    }
                if (isValidList.isNotEmpty()) {
                    // Every flagged sku adds its quantity message to one dialog body, joined by a
                    // semicolon and newline; the title and the single button text come from the
                    // first flagged sku.
                    val content = isValidList
                        .map { it.second?.quantityErrorPopupMessage?.content }
                        .joinToString(separator = ";\n")

                    val title = isValidList.firstOrNull()?.second?.quantityErrorPopupMessage?.title
                    val btnText = isValidList.firstOrNull()?.second
                        ?.quantityErrorPopupMessage?.buttonInfos?.firstOrNull()?.buttonText ?: "我知道了"

                    // Pressing the button passes a copy of the flagged key and activity pairs to
                    // updateActivityQuantity. The method returns NEW without waiting for that
                    // press.
                    MallDialogFactory.createDialogWithTag(
                        activity, MallDialogBasicModel(
                            title = title,
                            content = content,
                            positiveContent = btnText,
                            multiClick = true,
                            useDynamicContentColor = true,
                            positiveCallback = { _, _ ->
                                viewModel.updateActivityQuantity(ArrayList(isValidList))
                            }, //我知道了
                        )
                    )
                    return HitType.NEW
                } else {
                    // Both checks passed, so fetchHitType will show the activity-info
                    // confirmation.
                    retryPending = true
                    return HitType.WAIT
                }
            }
        } else {
            // With no activity-enabled sku, a reminder popup is still offered when some sku
            // qualifies for one; otherwise the checker cancels.
            val warmPopupSkus = collectWarmPopupSkus()
            if (warmPopupSkus.isNotEmpty()) {
                // 走提醒弹窗分支
                retryPending = false
                return HitType.WAIT
            } else {
                return HitType.CANCEL
            }
        }
    }

    /**
     * Keeps skus whose activity has warmPopupSwitch set and a positive activity price at or above
     * the sku's limit price. A limit price of 100 against an activity price of 100 qualifies, but
     * a limit price of 101 does not.
     */
    fun collectWarmPopupSkus(): List<Triple<Long, String, BidActivityInfoModel?>> {
        val allSkuViewModels = viewModel.skuViewModels
        //过滤出需要弹出提醒弹窗的sku
        return allSkuViewModels.filter {
            val skuModel = it.skuModel
            val activityInfo = skuModel.activityInfo
            if (activityInfo == null || activityInfo.warmPopupSwitch != true) {
                false
            } else {
                val activityPrice = activityInfo.activityPrice ?: 0L
                if (activityPrice > 0) {
                    it.getLimitPrice() <= (activityInfo.activityPrice ?: 0L)
                } else {
                    false
                }
            }
        }
            .map {
                Triple(it.getSkuId(), it.skuKey, it.skuModel.activityInfo)
            }
            .groupBy { it.first }
            .map { it.value.first() }
    }
}
