/*
 * Decides, before a seller's bid goes through, whether the bid's activity rules stop it, need a
 * dialog, or do not apply. getHitType reads the view model's bid model, price and quantity
 * synchronously and returns CANCEL, NEW or WAIT. When it returns WAIT it also sets waiting, which
 * fetchHitType reads to pick a dialog, so getHitType must run first. fetchHitType suspends until a
 * dialog button or dismiss resumes it with a HitType. Confirming either dialog sets
 * viewModel.hasConfirmed, which routes later getHitType calls into the price and quantity checks.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.seller.ActivityJoinedToast
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitFetcher
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType
import com.torveria.duapp.modules.du_seller_bid.common.BidActivityInfoDialog
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * @Description : 活动中检查
 */
class FlowActivityChecker(activity: AppCompatActivity) : BaseBidChecker(activity), HitFetcher {
    // Set when the bid page's submit chain runs this checker (BidSubmitCallBackV3).
    var fromSubmit = false

    /**
     * True makes fetchHitType show the activity info dialog, and false the warm popup; only the
     * two WAIT returns in getHitType write it.
     */
    @JvmField
    var waiting = false

    override fun getHitType(): HitType {
        // 1.是否展示新手引导
        if (viewModel.bidModelLiveData.value?.bidSellerBasicDTO?.newGuideDisplayFlag == true) {
            // The guide flag comes before every other rule: while it is true no activity check
            // runs.
            return HitType.CANCEL
        }
        // 2.是否命中活动信息
        val activityInfo = viewModel.bidModelLiveData.value?.activityInfo ?: return HitType.CANCEL

        // 3.是否必须填写文案
        if (viewModel.isContentRequired()) {
            val contentList = activityInfo.activityContentList
            // When content is required but the activity has no content entries, the check is
            // dropped as CANCEL.
            if (contentList.isNullOrEmpty()) {
                return HitType.CANCEL
            }
        }
        // 4.判断商品活动来源
        return if (activityInfo.activitySource == 2 || viewModel.hasConfirmed) {
            // A missing activity price counts as 0, which turns the price limit off.
            val activityPrice = activityInfo.activityPrice ?: 0L
            // 5.商品活动价格为0时,价格不做判断
            if (activityPrice > 0) {
                // Example: an activity price of 100 and a bid of 120 shows a toast and returns
                // NEW, while a bid of 100 passes on to the quantity rule.
                if (viewModel.price > (activityInfo.activityPrice ?: 0L)) {
                    // 价格不达标，参加活动失败
                    val message = activityInfo.priceErrorPopupMessage
                    ToastUtils.showToast(message?.content)
                    return HitType.NEW
                }
            }
            // 6.是否满足数量要求
            val quantity = viewModel.quantityLiveData.value ?: 1
            // With greaterThanOrEqualTo true the quantity must reach activityQuantity, so needing
            // 3 and bidding 2 fails. Otherwise activityQuantity is a cap: needing 3 and bidding 5
            // fails since 3 is in 1 until 5, and an activityQuantity of 0 or less never fails.
            if (activityInfo.greaterThanOrEqualTo == true && quantity < (activityInfo.activityQuantity ?: 0) || activityInfo.greaterThanOrEqualTo != true && (activityInfo.activityQuantity ?: 0) in 1 until quantity) {
                val message = activityInfo.quantityErrorPopupMessage
                MallDialogFactory.createDialogWithTag(
                    activity,
                    MallDialogBasicModel(
                        title = message?.title,
                        content = message?.content,
                        cancelable = true,
                        positiveContent = message?.buttonInfos?.firstOrNull()?.buttonText ?: "我知道了",
                        positiveCallback = { _, _ ->
                            if (viewModel.bidParams.type != 5) {
                                // Pressing the button sets the quantity to activityQuantity,
                                // except for bid type 5.
                                viewModel.quantityLiveData.value =
                                    activityInfo.activityQuantity
                            }
                        }
                    )
                )
                HitType.NEW
            } else {
                // Both rules are met, so fetchHitType will show the info dialog for the seller to
                // confirm.
                waiting = true
                HitType.WAIT
            }
        } else {
            // Reached only before confirmation and when activitySource is not 2. The warm popup is
            // offered when it is switched on and the bid is at or under a positive activity price,
            // e.g. 90 against 100.
            if (activityInfo.warmPopupSwitch == true && (activityInfo.activityPrice
                    ?: 0L) > 0L && viewModel.price <= (activityInfo.activityPrice
                    ?: 0L)
            ) {
                waiting = false
                HitType.WAIT
            } else HitType.CANCEL
        }
    }

    override suspend fun fetchHitType(): HitType = suspendCancellableCoroutine { cont ->
        if (waiting) {
            // The current quantity is written into the shared activityInfo object so the dialog
            // shows it.
            val activityInfo = viewModel.bidModelLiveData.value?.activityInfo?.apply {
                quantity = viewModel.quantityLiveData.value ?: 1
            }
            // Confirming sets hasConfirmed and resumes CANCEL.
            BidActivityInfoDialog.Factory.newInstance(activityInfo).apply {
                onConfirmListener = {
                    viewModel.hasConfirmed = true
                    if (cont.isActive) cont.resume(HitType.CANCEL)
                }
            }.show(activity.supportFragmentManager, null)
        } else {
            // Button texts are taken from buttonInfos by buttonType 13 and 14, with fixed
            // fallbacks.
            val message = viewModel.bidModelLiveData.value?.activityInfo?.warmPopupMessage
            MallDialogFactory.createDialog(
                activity,
                MallDialogBasicModel(
                    title = message?.title,
                    content = message?.content,
                    cancelable = true,
                    negativeContent = message?.buttonInfos?.firstOrNull { it.buttonType == 13 }?.buttonText
                        ?: "继续出价",
                    negativeCallback = {
                        if (cont.isActive) cont.resume(HitType.CANCEL)
                    },
                    positiveContent = message?.buttonInfos?.firstOrNull { it.buttonType == 14 }?.buttonText
                        ?: "参与活动",
                    positiveCallback = { _, _ ->
                        viewModel.hasConfirmed = true
                        // 修改按钮文案
                        viewModel.isJoinActivity = true
                        viewModel.activityJoinText.value = "参与活动"
                        ActivityJoinedToast.show(activity)
                        if (cont.isActive) cont.resume(HitType.NEW)
                    }
                )
            ).apply {
                // A dismiss without a button press (back or outside tap) resumes NEW.
                dismissListener = object : CommonDialog2.CommonDialogListener {
                    override fun onDismiss() {
                        // If a button has already resumed the continuation, isActive is false
                        // here, so the dismiss does not resume it again.
                        if (cont.isActive) cont.resume(HitType.NEW)
                    }
                }
            }.show("dialogTag")
        }
    }
}
