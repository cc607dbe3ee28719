/*
 * Handles the apply-status response for ArtistApplyResultActivity: it ends the loading state,
 * stores the model on the activity, rebuilds the progress view's step list from the audit status,
 * then sets the icon, title, optional action text and status text. On a business error it hides
 * the loading indicator and switches the state manager to its error state. Every view access goes
 * through activity.binding!!, so a response must only arrive after createViewBinding has assigned
 * it. The activity creates this callback both for the first load and for each new intent, so a
 * view that a status branch leaves untouched keeps whatever an earlier response set.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.artist

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import api.model.SimpleErrorMsg
import app.display.ScreenUtils
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.model.ArtistApplyStatus
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.model.ArtistApplyStatusModel
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view.ArtistProgressView

class ApplyStatusCallback constructor(private val activity: ArtistApplyResultActivity) :
    ToastErrorCallback<ArtistApplyStatusModel>(activity) {


    override fun onBzError(errorMsg: SimpleErrorMsg<ArtistApplyStatusModel>?) {
        // The base class handles the error message, and this callback only switches the screen
        // state.
        super.onBzError(errorMsg)
        // The loading state for DEFAULT_STATE_INDEX is turned off first so that the error state
        // replaces it.
        activity.stateManager.showLoading(ArtistApplyResultActivity.DEFAULT_STATE_INDEX, false)
        activity.stateManager.showError()
    }

    override fun onSuccess(data: ArtistApplyStatusModel?) {
        super.onSuccess(data)
        activity.stateManager.showLoading(ArtistApplyResultActivity.DEFAULT_STATE_INDEX, false)
        data?.let {
            // Stored so that ArtistApplyResultClickListener can decide from the latest status
            // whether a tap edits the application or pays the deposit.
            activity.applyStatus = data
            val progressView = activity.binding!!.progressView
            // The list is cleared because a reload appends to the same list, and without the clear
            // the steps would repeat.
            progressView.models.clear()
            progressView.models.add(
                ArtistProgressView.ArtistProgressModel(
                    "提交资料",
                    ContextCompat.getColor(activity, 2131099921),
                    false,
                    0,
                    true,
                    ContextCompat.getColor(activity, 2131099941),
                    2131231354,
                    null,
                    ScreenUtils.dpToPx(8f),
                )
            )
            // Only the four statuses tested here add the second and third steps, so any other
            // status leaves a single step in the view.
            if (data.auditStatus == ArtistApplyStatus.SUCCESSFUL_REVIEW.status) {
                progressView.models.add(
                    ArtistProgressView.ArtistProgressModel(
                        "平台审核",
                        ContextCompat.getColor(activity, 2131099921),
                        true,
                        ContextCompat.getColor(activity, 2131099941),
                        true,
                        ContextCompat.getColor(activity, 2131099941),
                        2131231354,
                        ContextCompat.getColor(activity, 2131099921),
                        ScreenUtils.dpToPx(8f),
                    )
                )
                progressView.models.add(
                    ArtistProgressView.ArtistProgressModel(
                        "缴纳保证金",
                        Color.BLACK,
                        true,
                        0,
                        false,
                        0,
                        2131231354,
                        Color.BLACK,
                        ScreenUtils.dpToPx(8f),
                    )
                )
            } else if (data.auditStatus == ArtistApplyStatus.UNDER_REVIEW.status ||
                data.auditStatus == ArtistApplyStatus.DEPOSIT.status ||
                data.auditStatus == ArtistApplyStatus.REVIEW_REJECTED.status
            ) {
                // Under review, deposit and rejected share the same two trailing steps, and only
                // the title, icon and action text below tell them apart.
                progressView.models.add(
                    ArtistProgressView.ArtistProgressModel(
                        "平台审核",
                        Color.BLACK,
                        true,
                        0,
                        true,
                        0,
                        2131230832,
                        ContextCompat.getColor(activity, 2131099704),
                        0,
                    )
                )
                progressView.models.add(
                    ArtistProgressView.ArtistProgressModel(
                        "缴纳保证金",
                        ContextCompat.getColor(activity, 2131099921),
                        true,
                        ContextCompat.getColor(activity, 2131099941),
                        false,
                        0,
                        2131230832,
                        ContextCompat.getColor(activity, 2131099929),
                        0,
                    )
                )
            }
            // The adapter's rows are replaced by the steps in models.
            progressView.progressAdapter.setItems(progressView.models)
            // secondStatus stays null unless the status needs a user action (deposit or
            // rejection), and null hides descriptionText further down.
            var secondStatus: String? = null
            var secondLabel: String = "资料审核中"
            // These defaults serve UNDER_REVIEW and any status that matches no branch, so an
            // unknown status still shows the under-review title and icon.
            var iconRes: Int = 2131558549
            if (data.auditStatus == ArtistApplyStatus.UNDER_REVIEW.status) {
                secondLabel = "资料审核中"
            } else if (data.auditStatus == ArtistApplyStatus.SUCCESSFUL_REVIEW.status) {
                secondLabel = "恭喜您，成为示例商城艺术家!"
                iconRes = 2131558551
            } else if (data.auditStatus == ArtistApplyStatus.DEPOSIT.status) {
                secondLabel = "审核通过"
                iconRes = 2131558551
                secondStatus = "缴纳保证金"
                // Horizontal padding is set only in the deposit and rejected branches, so other
                // statuses keep the padding already on the view, including any set by an earlier
                // response.
                activity.binding!!.descriptionText.setPadding(
                    ScreenUtils.dpToPx(16f),
                    activity.binding!!.descriptionText.paddingTop,
                    ScreenUtils.dpToPx(16f),
                    activity.binding!!.descriptionText.paddingBottom)
            } else if (data.auditStatus == ArtistApplyStatus.REVIEW_REJECTED.status) {
                secondLabel = "审核失败"
                iconRes = 2131558548
                secondStatus = "修改资料"
                activity.binding!!.descriptionText.setPadding(
                    ScreenUtils.dpToPx(24f),
                    activity.binding!!.descriptionText.paddingTop,
                    ScreenUtils.dpToPx(24f),
                    activity.binding!!.descriptionText.paddingBottom)
            }
            activity.binding!!.iconImage.setImageResource(iconRes)
            activity.binding!!.titleText.text = secondLabel
            // descriptionText acts as the action control, and the click listener reads this same
            // text back for tracking.
            secondStatus?.let {
                activity.binding!!.descriptionText.visibility = View.VISIBLE
                activity.binding!!.descriptionText.text = it
            } ?: run {
                activity.binding!!.descriptionText.visibility = View.GONE
            }
            // a missing description also falls through to the error state below
            data.auditDesc?.let { auditDesc ->
                if (data.deposit > 0L) {
                    val result = "¥" + PriceFormatter.formatMoneyWithFlags(data.deposit, 2, null, false)
                    val allStr = String.format(auditDesc, result)
                    val builder = SpannableStringBuilder(allStr)
                    // The span covers the first match of the price text: if allStr were "Pay
                    // ¥10.00 now", result "¥10.00" would start at index 4 and the span would run
                    // from 4 to 10.
                    builder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#ff2950")),
                        allStr.indexOf(result),
                        allStr.indexOf(result) + result.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    activity.binding!!.statusText.text = builder
                } else {
                    activity.binding!!.statusText.text = auditDesc
                }
            }
        } ?: run {
            // This runs when data is null, and also when auditDesc is null, because the outer let
            // yields its last expression, the inner auditDesc?.let, which is then null.
            activity.stateManager.showError()
        }
    }
}
