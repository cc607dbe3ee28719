/*
 * Decides whether a seller's bid may go ahead when a new-seller activity applies, and drives the
 * activity's dialogs. getHitType checks the bid synchronously: it returns CANCEL when nothing
 * applies, NEW after it has shown a toast or a quantity dialog itself, and WAIT when a dialog
 * still has to be answered. Whenever it returns WAIT it sets waitPending, and fetchHitType reads
 * that flag to choose which dialog to show. So getHitType must run before fetchHitType. Confirming
 * in either dialog sets viewModel.activityConfirmed, so a later getHitType call takes the matched
 * branch.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.seller.ActivityJoinedToast
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitFetcher
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType
import com.torveria.duapp.modules.du_seller_bid.common.BidActivityInfoDialog
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker
import kotlinx.coroutines.suspendCancellableCoroutine

class FlowActivityNewChecker(
    activity: AppCompatActivity
) : BaseBidChecker(activity), HitFetcher {
    // Set when the bid page's submit chain runs this checker (BidSubmitCallBackV3).
    var fromSubmit = false

    /**
     * An explicit false newGuideDisplayFlag cancels, while a null flag or a missing seller DTO
     * goes on.
     */
    override fun getHitType(): HitType {
            val sellerBasicDTO = viewModel.bidModelLiveData.value?.bidSellerBasicDTO
            if (sellerBasicDTO?.newGuideDisplayFlag == false
            ) {
                return HitType.CANCEL
            }
            // The activity already stored on the viewModel takes precedence over the one in the
            // guide data, and CANCEL is returned when neither exists.
            val model =
                viewModel.activityInfo ?: viewModel.guideLiveData.value?.newGuideInfo?.adviceGuide?.activityInfo
            ?: return HitType.CANCEL
            if (viewModel.isActivityContentRequired() &&
                model.activityContentList.isNullOrEmpty()
            ) {
                return HitType.CANCEL
            }
            val isActivityMatched =
                model.activitySource == 2 || viewModel.activityConfirmed
            if (isActivityMatched) {
                // 新人价确认价格，不满足价格
                if ((model.activityPrice ?: 0L) > 0 && viewModel.price > (model.activityPrice ?: 0L)) {
                    ToastUtils.showToast(model.priceErrorPopupMessage?.content)
                    return HitType.NEW
                }

                // 卖家发布的数量不对时
                val currentQuantity = viewModel.quantityLiveData.value ?: 1
                val targetQuantity = model.activityQuantity ?: 0
                // Example with greaterThanOrEqualTo true and target 3: a quantity of 2 shows the
                // dialog. Otherwise, with target 2, a quantity of 3 falls in 1..2 and shows it. A
                // target of 0 or less never does.
                val needDialog = if (model.greaterThanOrEqualTo == true) {
                    currentQuantity < targetQuantity
                } else {
                    targetQuantity in 1 until currentQuantity
                }
                if (needDialog) {
                    MallDialogFactory.createDialogWithTag(
                        activity,
                        MallDialogBasicModel(
                            title = model.quantityErrorPopupMessage?.title,
                            content = model.quantityErrorPopupMessage?.content,
                            positiveContent = model.quantityErrorPopupMessage?.buttonInfos?.firstOrNull()?.buttonText
                                ?: "我知道了",
                            cacheCancelOnAlive = true,
                            isAutoDismiss = true,
                            positiveCallback = { _, _ ->
                                // Todo自动重置
                                if (viewModel.bidParams.biddingType != 5) {
                                    // The fill quantity is reset to the activity quantity, except
                                    // when biddingType is 5.
                                    viewModel.fillNumLiveData.setValue(model.activityQuantity)
                                }
                            })
                    )
                    return HitType.NEW
                }
                // 数量满足，弹出活动信息弹窗
                waitPending = true
                return HitType.WAIT
            } else {
                // 出价不高于活动价时弹出预热弹窗
                val warmPopupSwitch =
                    model.warmPopupSwitch == true && (model.activityPrice ?: 0L) > 0 && viewModel.price <= (model.activityPrice
                        ?: 0L)
                // Example: switch on, activityPrice 100 and price 90 give WAIT with waitPending
                // false, which leads fetchHitType to the warm-up popup.
                if (warmPopupSwitch) {
                    waitPending = false
                    return HitType.WAIT
                }
            }
            return HitType.CANCEL
        }

    var waitPending = false
    /**
     * The suspension ends only through a dialog callback. The isActive check keeps a cancelled or
     * already resumed continuation from being resumed.
     */
    override suspend fun fetchHitType(): HitType = suspendCancellableCoroutine { cont ->
        val model =
            viewModel.activityInfo ?: viewModel.guideLiveData.value?.newGuideInfo?.adviceGuide?.activityInfo
        if (waitPending) {
            // The shared model's quantity is overwritten with the current quantity before the
            // dialog shows it. Confirming resumes with CANCEL.
            BidActivityInfoDialog.newInstance(model?.apply {
                quantity = viewModel.quantityLiveData.value ?: 1
            })
                .apply {
                    onConfirmListener = {
                        viewModel.activityConfirmed = true
                        cont.takeIf { it.isActive }
                            ?.resumeWith(Result.success(HitType.CANCEL))
                    }
                }.show(activity.supportFragmentManager, null)
        } else {
            // "Continue bidding" resumes with CANCEL. "Join" stores this model as the viewModel's
            // activity, marks it joined and confirmed, shows the joined toast and resumes with
            // NEW.
            MallDialogFactory.createDialogWithTag(
                activity,
                MallDialogBasicModel(
                    title = model?.warmPopupMessage?.title,
                    content = model?.warmPopupMessage?.content,
                    cacheCancelOnAlive = true,
                    positiveContent = model?.warmPopupMessage?.buttonInfos
                        ?.firstOrNull { it.buttonType == 14 }?.buttonText
                        ?: "参与活动",
                    negativeContent = model?.warmPopupMessage?.buttonInfos
                        ?.firstOrNull { it.buttonType == 13 }?.buttonText
                        ?: "继续出价",
                    negativeCallback = {
                        cont.takeIf { it.isActive }
                            ?.resumeWith(Result.success(HitType.CANCEL))
                    },
                    positiveCallback = { _, _ ->
                        viewModel.activityConfirmed = true
                        viewModel.activityInfo = model
                        viewModel.isJoinActivity = true
                        viewModel.activityJoinText.setValue("参与活动")
                        ActivityJoinedToast.show(activity)

                        cont.takeIf { it.isActive }
                            ?.resumeWith(Result.success(HitType.NEW))
                    })
            )
        }
    }

}
