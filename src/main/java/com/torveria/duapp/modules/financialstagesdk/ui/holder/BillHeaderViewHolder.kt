/*
 * Binds a BillDetailResult to the header of a bill detail list: month navigation, bill amounts,
 * repayment status and buttons, a marketing banner and a repayment coupon. updateState is the
 * entry point; it stores the result in billDetail, sets container visibility defaults, calls
 * setRepayStatus (which uses setTitleText and setLastRepayDayView), then fires exposure tracking.
 * The track methods read current view visibility plus billDetail, so they report meaningful values
 * only after a bind. A lifecycle observer added at construction repeats the exposure tracking on
 * each ON_RESUME and, once a coupon tap has set pendingRefresh, invokes onAction(null, null)
 * instead of the coupon exposure.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.RepayButtonStatus
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsBillDetailHeaderBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsBillDetailHeaderContentBinding
import com.torveria.duapp.modules.financialstagesdk.model.BillDetailResult
import com.torveria.duapp.modules.financialstagesdk.model.FinanceDialogActionType
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.activity.AllPendingRepaymentBillActivity
import com.torveria.duapp.modules.financialstagesdk.ui.activity.ClickHandler
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepayMinDetailActivity
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentMinActivity
import com.torveria.duapp.modules.financialstagesdk.ui.view.TriangleTopRoundRectDrawable
import com.torveria.duapp.modules.financialstagesdk.utils.ColoredTextUtils
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import com.torveria.duapp.modules.financialstagesdk.utils.extension.findLifecycleOwner
import com.torveria.duapp.modules.financialstagesdk.utils.extension.getFormattedString
import com.torveria.duapp.modules.financialstagesdk.utils.extension.loadImageCompat
import com.torveria.duapp.modules.financialstagesdk.utils.extension.setVisibleThen
import app.display.ScreenUtils
import com.torveria.duapp.common.utils.StatusBarUtil
import app.resource.ResourceStrings
import app.router.RouterHelper
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 账单详情头部ViewHolder
 */
class BillHeaderViewHolder(
    val binding: ItemFsBillDetailHeaderBinding,
    @JvmField val onAction: (Int?, Int?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    // 还款券点击后置为 true，下次 onResume 时回调 onAction
    var pendingRefresh = false
    /**
     * Last result passed to updateState; used by its equality check to skip rebinding and read by
     * the track methods for bill status, coupon and banner fields. Stays null until the first
     * bind, in which case the tracking falls back to empty strings.
     */
    var billDetail :BillDetailResult ?= null
    /**
     * The observer is added only when findLifecycleOwner returns an owner; if it returns null, no
     * resume-time tracking or pending refresh ever happens for this holder.
     */
    init {
        val observer = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                // Exposure events are re-sent on every resume based on which views are visible at
                // that moment, so they reflect whatever the last updateState left on screen.
                trackRepayDetail(false)
                trackRepayClick(false)
                trackRepayExposure(false)
                trackMarketingBanner()
                // tvReservationEntry is shown only when its text is not blank, so this exposure
                // carries a non-empty label.
                if (binding.headerLayout.tvReservationEntry.isVisible){
                    FinanceSensorPointMethod.trackReservationEntryExposure(binding.headerLayout.tvReservationEntry.text)
                }
                // After a coupon tap, the owner is asked to reload through onAction, and the flag
                // is cleared so a later resume does not reload again; the coupon exposure is
                // skipped on that resume.
                if (pendingRefresh) {
                    onAction.invoke(null,null)
                    pendingRefresh = false
                } else {
                    trackRepayCoupon(false)
                }

            }
        }
        // Runs before any bind so the top container already sits below the status bar.
        hookPaddingTop(itemView)
        itemView.findLifecycleOwner()?.lifecycle?.addObserver(observer)
    }

    /**
     * Reports only while the partial-repay button is visible; the event carries its label and the
     * bill's apartRepayType, each defaulting to an empty string when null.
     */
    fun trackRepayDetail(isClick: Boolean){
        if (binding.headerLayout.tvApartRepay.isVisible){
            if (isClick){
                FinanceSensorPointMethod.trackAppClick_2346_4977(binding.headerLayout.tvApartRepay.text?.toString() ?: "",billDetail?.apartRepayType ?:"")
            }else{
                FinanceSensorPointMethod.trackAppExposure_2346_4977(binding.headerLayout.tvApartRepay.text?.toString() ?: "",billDetail?.apartRepayType ?:"")
            }
        }
    }
    /**
     * Fires only when both repay buttons are visible, whereas trackRepayExposure fires when only
     * the full repay button is visible, so at most one of the two reports for a given layout.
     */
    fun trackRepayClick(isClick: Boolean){
        if (binding.headerLayout.tvApartRepay.isVisible && binding.headerLayout.tvRepay.isVisible){
            if (isClick){
                FinanceSensorPointMethod.trackAppClick_2346_4976(binding.headerLayout.tvRepay.text?.toString() ?: "")
            }else{
                FinanceSensorPointMethod.trackAppExposure_2346_4976(binding.headerLayout.tvRepay.text?.toString() ?: "")
            }
        }
    }
    /**
     * Counterpart of trackRepayClick for the layout where tvApartRepay is hidden and tvRepay is
     * shown alone.
     */
    fun trackRepayExposure(isClick: Boolean){
        if (!binding.headerLayout.tvApartRepay.isVisible && binding.headerLayout.tvRepay.isVisible){
            if (isClick){
                FinanceSensorPointMethod.trackAppClick_2346_4975(binding.headerLayout.tvRepay.text?.toString() ?: "")
            }else{
                FinanceSensorPointMethod.trackAppExposure_2346_4975(binding.headerLayout.tvRepay.text?.toString() ?: "")
            }
        }
    }

    /**
     * Uses the same rule as updateState for showing the banner: an exposure is sent when either a
     * non-empty content list or a non-empty image URL exists. apartNEnable and imageEnable are
     * true when the respective value is missing.
     */
    fun trackMarketingBanner(){
        val operationInfo = billDetail?.marketingBannerInfo?.operationInfo?.operationInfo
        val apartNEnable = operationInfo?.contentList.isNullOrEmpty()
        val imageEnable = operationInfo?.imgUrl.isNullOrEmpty()
        if (!apartNEnable || !imageEnable){
            FinanceSensorPointMethod.trackMarketingBannerExposure(GsonHelper.toJson(billDetail?.marketingBannerInfo?.operationInfo?.operationSpmObject))
        }
    }

    /**
     * Does nothing while the coupon container is hidden. A click always reports the banner's spm
     * object; an exposure reports couponId and couponName when repayCouponDTO exists, otherwise
     * the banner's spm object if banner operation info exists.
     */
    fun trackRepayCoupon(isClick: Boolean) {
        // 还款券点击与曝光埋点
        if (binding.headerLayout.repayCouponContainer.isVisible) {
            if (isClick) {
                val billStatus = billDetail?.billStatus?.toString() ?: ""
                val spmId = billDetail?.repayCouponBannerInfoDTO?.operationInfo?.operationSpmObject
                FinanceSensorPointMethod.trackAppClick_2346_8174(billStatus, GsonHelper.toJson(spmId))
            } else {
                // Mirrors the branch order in updateState, where repayCouponDTO wins over the
                // banner, so the reported event matches what is drawn.
                if(billDetail?.repayCouponDTO != null){
                    val billStatus = billDetail?.billStatus?.toString() ?: ""
                    val couponId = billDetail?.repayCouponDTO?.couponId ?: ""
                    val couponName = billDetail?.repayCouponDTO?.couponName ?: ""
                    val map = mapOf("couponId" to couponId, "couponName" to couponName)
                    FinanceSensorPointMethod.trackAppExposure_2346_8176(billStatus, GsonHelper.toJson(map))
                }else{
                    val model = billDetail?.repayCouponBannerInfoDTO?.operationInfo?.operationInfo
                    if (model != null){
                        val billStatus = billDetail?.billStatus?.toString() ?: ""
                        val spmId = billDetail?.repayCouponBannerInfoDTO?.operationInfo?.operationSpmObject
                        FinanceSensorPointMethod.trackAppExposure_2346_8174(billStatus, GsonHelper.toJson(spmId))
                    }
                }
            }
        }
    }


    /**
     * A non-empty w45Text takes priority and is shown at 30 sp; otherwise fontText is shown either
     * through setAmountText with 30 and sizeFont or as plain text sized by sizeFont.
     */
    fun setTitleText(fontText: String?, w45Text: String?, sizeFont: Float, isSpannableTxt: Boolean) {
        if (!w45Text.isNullOrEmpty()) {
            binding.headerLayout.tvTitleAmount.text = w45Text
            binding.headerLayout.tvTitleAmount.setTextSize(30.0f)
        } else {
            if (isSpannableTxt) {
                binding.headerLayout.tvTitleAmount.setAmountText(30, sizeFont.toInt(), fontText)
            } else {
                binding.headerLayout.tvTitleAmount.text = fontText
                binding.headerLayout.tvTitleAmount.setTextSize(sizeFont)
            }
        }

    }

    /**
     * Sizes ivCouponBg to screen width minus 52 dp and a height from a width:height string. For
     * example, a 1080 px screen at density 3 gives 1080 − 156 = 924 px; with the default 303:62,
     * height is 924 × 62 / 303 ≈ 189 px. The view's context must be an Activity or the cast
     * throws.
     */
    fun setCouponImageRatio(view: View, ratio: String?) {
        var ratioText = ratio ?: ""
        if (ratioText.isEmpty()) ratioText = "303:62"
        // A missing, non-numeric or zero part yields the 303:62 default; "16:9" yields 9 / 16 =
        // 0.5625.
        val scale = try {
            val split = ratioText.split(":")
            val width = split.getOrNull(0)?.toIntOrNull() ?: 0
            val height = split.getOrNull(1)?.toIntOrNull() ?: 0
            if (width == 0 || height == 0) {
                62f / 303 // 默认 303:62
            } else {
                height / width.toFloat()
            }
        } catch (e: Exception) {
            // On an exception the raw ratio is reported through soLoadTask under
            // finance_repay_coupon_error before falling back to the default scale.
            e.printStackTrace()
            FinancialStageKit.config.soLoadTask?.onSuccess("finance_repay_coupon_error",
                mapOf(
                    "String1" to "月账单",
                    "String2" to "还款券比例错误",
                    "String3" to (ratio ?: ""),
                ))
            62f / 303
        }
        // Only the ivCouponBg layout params are changed; the passed view supplies the context and
        // nothing else.
        val itemLp = binding.headerLayout.ivCouponBg.layoutParams
        itemLp.width = ScreenUtils.getScreenWidth(view.context as Activity) - DimenUtils.dpToPx(52)
        itemLp.height = (itemLp.width * scale).toInt()
        binding.headerLayout.ivCouponBg.layoutParams = itemLp
    }

    /**
     * Order matters: the visibility defaults set here run before setRepayStatus, which may hide
     * containers again for status 6, and tracking runs last so it sees final visibility.
     */
    fun updateState(c: BillDetailResult) {
        // Rebinding the same result by equals is skipped entirely, including listener setup and
        // tracking.
        if (billDetail == c)return
        billDetail = c
        val lastBill = c.lastBill
        val nextBill = c.nextBill
        // Month numbers are converted to Int with 0 when null; each neighbour label is clickable
        // only when that bill exists.
        if (nextBill != null) {
            binding.headerLayout.tvNextMonth.isVisible = true
            binding.headerLayout.tvNextMonth.text =
                itemView.context.getFormattedString(R.string.fs_month, nextBill.month?.toInt() ?: 0)
            binding.headerLayout.tvNextMonth.setOnClickListener(BillMonthClickListener(this,nextBill))
        } else {
            // INVISIBLE keeps the label's space in the layout, unlike GONE.
            binding.headerLayout.tvNextMonth.visibility = View.INVISIBLE
        }
        if (lastBill != null) {
            binding.headerLayout.tvLastMonth.isVisible = true
            binding.headerLayout.tvLastMonth.text =
                itemView.context.getFormattedString(R.string.fs_month, lastBill.month?.toInt() ?: 0)
            binding.headerLayout.tvLastMonth.setOnClickListener(BillMonthItemClickListener(this,lastBill))
        } else {
            binding.headerLayout.tvLastMonth.visibility = View.INVISIBLE
        }
        binding.headerLayout.tvMonthTitle.text = itemView.context.getFormattedString(R.string.fs_month_bill, c.month ?: "")

        //账单相关----------------start
        binding.headerLayout.tvRepayStatus.isGone = true
        // These containers are reset to visible on each bind because a previous status 6 bind may
        // have hidden them on this recycled holder.
        binding.headerLayout.billInfoContainer.isVisible = true
        binding.headerLayout.billAmountContainer.isVisible = true
        binding.headerLayout.refundContainer.isVisible = true//退款布局
        //优惠金额布局
        binding.headerLayout.reduceAmountContainer.isGone = c.reduceAmount == null || c.reduceAmount == 0
        binding.headerLayout.compensatoryContainer.isGone = c.monthCompensatoryAmount == 0
        binding.headerLayout.installmentAmountContainer.isGone = c.installmentAmount == 0L//分期总额
        binding.headerLayout.minimumSettleContainer.isGone = c.minimumSettleAmount == 0L

        // A fresh drawable is built on each bind and assigned even when the entry ends up hidden.
        val drawable = TriangleTopRoundRectDrawable(
            TriangleTopRoundRectDrawable.TriangleDirection.TOP,
            DimenUtils.dpToPx(8),
            DimenUtils.dpToPx(4),
            DimenUtils.dpToPx(2f),
            DimenUtils.dpToPx(1).toFloat(),
            Color.parseColor("#4D00BACC") // 半透明蓝色填充
        )
        binding.headerLayout.tvReservationEntry.background = drawable
        //保留提示
        binding.headerLayout.tvReservationEntry.isVisible = !c.reservationEntryInfo?.reservationEntryText.isNullOrBlank()
        binding.headerLayout.tvReservationEntry.text = c.reservationEntryInfo?.reservationEntryText
        // 添加点击事件
        binding.headerLayout.tvReservationEntry.setDefaultClickListener {
            RouterHelper.openUrlWithBundle(itemView.context, c.reservationEntryInfo?.jumpUrl, null)
            FinanceSensorPointMethod.trackAppClick_2346_9686(binding.headerLayout.tvReservationEntry.text)
        }

        // A non-zero amount is shown with a leading minus, for example 500 becomes "-" plus
        // formatMoney(500); zero is shown without the sign.
        val reduceAmount = c.reduceAmount ?: 0
        if (c.reduceAmount != null) {
            binding.headerLayout.tvReduceAmount.text =
                if (reduceAmount == 0) FsStringUtils.formatMoney(reduceAmount) else "-" + FsStringUtils.formatMoney(reduceAmount)
        }
        val monthCompensatoryAmount = c.monthCompensatoryAmount
        binding.headerLayout.tvCompensatoryAmount.text =
            if (monthCompensatoryAmount == 0) FsStringUtils.formatMoney(monthCompensatoryAmount) else "-" + FsStringUtils.formatMoney(monthCompensatoryAmount)
        // These two always carry a minus sign, including for zero, but their rows are hidden when
        // the amount is 0.
        binding.headerLayout.tvInstallmentAmount.text = "-" + FsStringUtils.formatMoney(c.installmentAmount)
        binding.headerLayout.tvMinimumSettleAmount.text = "-" + FsStringUtils.formatMoney(c.minimumSettleAmount)
        // When there is no detail target the arrow is hidden and the listener cleared so a
        // recycled holder keeps no stale click from an earlier bill.
        if (c.minimumSettleToDetailDTO != null) {
            binding.headerLayout.minimumSettleArrow.isVisible = true
            binding.headerLayout.minimumSettleContainer.setOnClickListener(object : View.OnClickListener {
                var lastClickTime = 0L

                override fun onClick(v: View?) {
                    // 500ms 内的重复点击忽略
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    val context = itemView.context
                    val bizOrderNo = c.minimumSettleToDetailDTO.bizOrderNo
                    val loanApplyNo = c.minimumSettleToDetailDTO.loanApplyNo
                    val fundChannelCode = c.minimumSettleToDetailDTO.fundChannelCode
                    val intent = Intent(context, RepayMinDetailActivity::class.java)
                    intent.putExtra("bizOrderNo", bizOrderNo)
                    intent.putExtra("loanApplyNo", loanApplyNo)
                    intent.putExtra("fundChannelCode", fundChannelCode)
                    context.startActivity(intent)
                }
            })
        } else {
            // Clearing with null also removes the click target set by an earlier bind.
            binding.headerLayout.minimumSettleArrow.isGone = true
            binding.headerLayout.minimumSettleContainer.setOnClickListener(null)
        }

        val repayAmount = c.repaidAmount ?: 0
        binding.headerLayout.tvRepaidAmount.text =
            if (repayAmount == 0) FsStringUtils.formatMoney(repayAmount) else "-" + FsStringUtils.formatMoney(repayAmount)
        if (!c.paidTip.isNullOrEmpty()){
            binding.headerLayout.paidTipView.isVisible = true
            binding.headerLayout.paidTipView.setOnClickListener {
                ToastUtils.showToast(c.paidTip?:"")
            }
        }else{
            binding.headerLayout.paidTipView.isVisible = false
        }
        val refundAmount = c.refundAmount
        // Shown only when the amount is present and nonzero.
        if (refundAmount != null && refundAmount != 0) {
            binding.headerLayout.refundContainer.isVisible = true
            binding.headerLayout.tvRefundAmount.text = String.format(
                binding.headerLayout.tvRefundAmount.context.getString(R.string.my_return_tip),
                c.refundAmount?.let { FsStringUtils.formatMoney(it) }
            )
            binding.headerLayout.refundTipView.setOnClickListener(HeaderClickListener(this, 0))
            binding.headerLayout.refundDetailView.setOnClickListener(ClickHandler(this, 1))
        } else {
            binding.headerLayout.refundContainer.isGone = true
        }
        // Each tap handler keeps its own lastClickTime, so taps within 500 ms are dropped: taps at
        // 1000 ms and 1300 ms of uptime open one page, since 300 is below 500.
        if (!c.canRepayAllBtn.isNullOrEmpty()) {
            binding.headerLayout.tvRepayAll.text = c.canRepayAllBtn ?: ""
            binding.headerLayout.tvRepayAll.isVisible = true
            binding.headerLayout.tvRepayAll.setOnClickListener(object : View.OnClickListener {
                var lastClickTime = 0L

                override fun onClick(v: View?) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    val context = itemView.context
                    val intent = Intent(context, AllPendingRepaymentBillActivity::class.java)
                    intent.putExtra("fundChannelCode", c.fundChannelCode)
                    context.startActivity(intent)
                }
            })
        } else {
            binding.headerLayout.tvRepayAll.isGone = true
        }

        // The pattern quotes the localized month and day units as literals; an input whose month
        // field is 03 and day field is 05 becomes "3", month unit, "5", day unit. A parse failure
        // gives an empty string.
        val billStartText = c.billStartDate?.let {
            val pattern = "M'" + ResourceStrings.getString(R.string.fs_date_month_unit) + "'d'" +
                ResourceStrings.getString(R.string.fs_date_day_unit) + "'"
            try {
                SimpleDateFormat(pattern, Locale.getDefault())
                    .format(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it))
            } catch (e: Exception) {
                ""
            }
        } ?: ""
        val billEndText = c.billEndDate?.let {
            val pattern = "M'" + ResourceStrings.getString(R.string.fs_date_month_unit) + "'d'" +
                ResourceStrings.getString(R.string.fs_date_day_unit) + "'"
            try {
                SimpleDateFormat(pattern, Locale.getDefault())
                    .format(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it))
            } catch (e: Exception) {
                ""
            }
        } ?: ""
        // Either date may be empty here when missing or unparseable, and the period string is
        // still built from it.
        binding.headerLayout.tvBillPeriod.text = itemView.context.getFormattedString(
            R.string.fs_amount_period_month,
            billStartText,
            billEndText
        )
        binding.headerLayout.tvBillAmount.text = c.billAmount?.let { FsStringUtils.formatMoney(it) } ?: ""
        //账单相关----------------end

        binding.headerLayout.tvLastRepayDay.isVisible = true
        binding.headerLayout.tvRepayStatus.isVisible = false
        val payAmount = c.repayAmount?.let { FsStringUtils.formatMoney(it) }
        // The listener is replaced on each bind, which also resets its 500 ms debounce timer; it
        // captures this bind's result rather than reading billDetail.
        binding.headerLayout.tvRepay.setOnClickListener(object : View.OnClickListener {
            var lastClickTime = 0L

            override fun onClick(v: View?) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return
                lastClickTime = SystemClock.elapsedRealtime()
                trackRepayExposure(true)
                trackRepayClick(true)

                val context = itemView.context
                // toNewView selects the V2 route with repayType ALL and the bill detail page
                // source; otherwise the older route with isOnlyInstallment false. Year and month
                // default to 0 when null.
                if (c.toNewView == true){
                    ARouter.getInstance().build("/financial_stage/RepaymentPageV2")
                        .withInt("year", c.year ?: 0)
                        .withInt("month", c.month ?: 0)
                        .withString("fundChannelCode", c.fundChannelCode)
                        .withString("repayType", RepaymentMinActivity.ShowRepayTypeEnum.ALL.type)
                        .withString("pageSource", RepaymentMinActivity.PageSource.FQ_BILL_DETAIL_PAGE.type)
                        .navigation(context)


                }else{
                    ARouter.getInstance().build("/financial_stage/RepaymentPage")
                        .withInt("month", c.month ?: 0)
                        .withInt("year", c.year ?: 0)
                        .withString("fundChannelCode", c.fundChannelCode)
                        .withBoolean("isOnlyInstallment", false)
                        .navigation(context)
                }
            }
        })
        // Called after the bill containers above are made visible, so its status 6 branch can hide
        // them again.
        setRepayStatus(c, payAmount)
        if (!c.repayTip.isNullOrEmpty()) {
            binding.headerLayout.tvRepayTip.isVisible = true
            binding.headerLayout.tvRepayTip.text = c.repayTip ?: ""
        } else {
            binding.headerLayout.tvRepayTip.isGone = true
        }
        //营销位信息-------------------start
        val operationInfo = c.marketingBannerInfo?.operationInfo?.operationInfo
        // Text content takes precedence: when contentList is non-empty the image URL is not loaded
        // even if present.
        val apartNEnable = operationInfo?.contentList.isNullOrEmpty()
        val imageEnable = operationInfo?.imgUrl.isNullOrEmpty()
        // bannerContentContainer follows the text content only; ivMarketingBanner below is shown
        // when either text or image exists.
        binding.headerLayout.bannerContentContainer.isVisible = !apartNEnable
        if (!apartNEnable){
            //底色
            val roundDrawable = GradientDrawable().apply {
                cornerRadius = DimenUtils.dpToPx(2f).toFloat()
                setColor(Color.parseColor("#E2F5F7"))
            }
            binding.headerLayout.bannerContentBg.background = roundDrawable

            //文字
            ColoredTextUtils.setColoredText(binding.headerLayout.tvBannerContent, operationInfo?.contentList)
        }else if (!imageEnable){
            binding.headerLayout.ivMarketingBanner.loadImageCompat(operationInfo?.imgUrl ?: "", null)
        }
        // The tap handler is attached even when the banner ends up hidden.
        binding.headerLayout.ivMarketingBanner.setOnClickListener(object : View.OnClickListener {
            var lastClickTime = 0L

            override fun onClick(v: View?) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return
                lastClickTime = SystemClock.elapsedRealtime()
                // Only the first action is used, and navigation happens only when its type equals
                // the jump-page type; the click is tracked in every case that passes the debounce.
                val actionModel = operationInfo?.actionList?.firstOrNull()
                if (actionModel?.actionType == FinanceDialogActionType.ACTION_JUMP_PAGE.type){
                    RouterHelper.openUrlWithBundle(binding.root.context, actionModel?.pageUrl, null)
                }
                FinanceSensorPointMethod.trackAppClick_2346_5393(GsonHelper.toJson(c.marketingBannerInfo?.operationInfo?.operationSpmObject))
            }
        })

        // 有文字或图片时设置渐变背景
        if (!imageEnable || !apartNEnable) {
            val gradientDrawable = GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                colors = intArrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#F9F9FB"))

                val radius = DimenUtils.dpToPx(2f).toFloat()
                cornerRadii = floatArrayOf(
                    radius, radius,   // 左上
                    radius, radius,   // 右上
                    0f, 0f,           // 右下
                    0f, 0f            // 左下
                )
            }
            binding.headerLayout.ivMarketingBanner.background = gradientDrawable
        }
        // Hidden only when both the content list and the image URL are missing.
        binding.headerLayout.ivMarketingBanner.isVisible = !(imageEnable && apartNEnable)
        //营销位信息---------------end

        //还款券
        if (c.repayCouponDTO != null) {
            // Existing coupon: the unclaimed overlay is hidden, the container has no tap action,
            // and the default ratio is used because null is passed.
            val coupon = c.repayCouponDTO
            binding.headerLayout.repayCouponContainer.isVisible = true
            binding.headerLayout.couponUnclaimedView.isGone = true
            binding.headerLayout.repayCouponContainer.setOnClickListener(null)
            binding.headerLayout.tvCouponDiscountDesc.text = coupon.discountDesc
            binding.headerLayout.tvCouponTypeDesc.text = coupon.couponTypeDesc
            binding.headerLayout.tvCouponAmount.setAmountText(10, 24, coupon.discountAmount?.let { FsStringUtils.formatMoney(it) })
            // The image is requested even with an empty URL; the empty case is then reported with
            // the whole result serialized as JSON.
            setCouponImageRatio(binding.headerLayout.repayCouponContainer, null)
            binding.headerLayout.ivCouponBg.loadImageCompat(coupon.couponBgUrl ?: "", null)
            if (coupon.couponBgUrl.isNullOrEmpty()) {
                val strError = GsonHelper.toJson(c)
                FinancialStageKit.config.soLoadTask?.onSuccess("finance_repay_coupon_error",
                    mapOf(
                        "String1" to "月账单",
                        "String2" to "还款券背景图片URL为空",
                        "String3" to strError,
                    ))
            }
        }else{
            // Without repayCouponDTO, the banner operation info drives the unclaimed state; if
            // that is also missing the coupon area is hidden.
            val model = c.repayCouponBannerInfoDTO?.operationInfo?.operationInfo
            if (model != null) {
                binding.headerLayout.repayCouponContainer.isVisible = true
                binding.headerLayout.couponUnclaimedView.isVisible = true
                // The ratio comes from the server's imgSize string and falls back to 303:62 when
                // missing or malformed.
                setCouponImageRatio(binding.headerLayout.repayCouponContainer, model.imgSize)
                binding.headerLayout.ivCouponBg.loadImageCompat(model.imgUrl ?: "", null)
                if (model.imgUrl.isNullOrEmpty()) {
                    val strError = GsonHelper.toJson(c)
                    FinancialStageKit.config.soLoadTask?.onSuccess("finance_repay_coupon_error",
                        mapOf("String1" to "月账单","String2" to "还款券未领取图片URL为空","String3" to strError))
                }

                // openPage needs an Activity context; if ivCouponBg's context is not one, the
                // handler returns before setting pendingRefresh or tracking.
                binding.headerLayout.repayCouponContainer.setOnClickListener(object : View.OnClickListener {
                    var lastClickTime = 0L

                    override fun onClick(v: View?) {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return
                        lastClickTime = SystemClock.elapsedRealtime()
                        FinancialStageKit.config.networkTask?.openPage(binding.headerLayout.ivCouponBg.context as? Activity?:return,model.actionList?.firstOrNull()?.pageUrl ?: "")
                        // The next ON_RESUME sees this flag and asks the owner to reload through
                        // onAction.
                        pendingRefresh = true
                        trackRepayCoupon(isClick = true)
                        if (model.actionList?.firstOrNull()?.pageUrl.isNullOrEmpty()){
                            val strError = GsonHelper.toJson(c)
                            FinancialStageKit.config.soLoadTask?.onSuccess("finance_repay_coupon_error",
                                mapOf("String1" to "月账单","String2" to "跳转借钱URL为空","String3" to strError))
                        }
                    }
                })
            } else {
                binding.headerLayout.repayCouponContainer.isGone = true
            }
        }
        // Exposure is sent at bind time too, using the visibility just set above.
        trackRepayCoupon(isClick = false)
        trackMarketingBanner()
    }

    /**
     * Priority is w45Text in common_sys_green, then status in common_sys_redes, then fontText in
     * colorValue; in the last case the line is hidden when fontText is empty.
     */
    fun setLastRepayDayView(colorValue: Int, fontText: String?, w45Text: String?,status:String?) {
        if (!w45Text.isNullOrEmpty()) {
            binding.headerLayout.tvLastRepayDay.setVisibleThen(true) {
                binding.headerLayout.tvLastRepayDay.text = w45Text
                binding.headerLayout.tvLastRepayDay.setTextColor(
                    ContextCompat.getColor(
                        binding.headerLayout.tvLastRepayDay.context,
                        R.color.common_sys_green
                    )
                )
            }
        } else if (!status.isNullOrEmpty()){
            binding.headerLayout.tvLastRepayDay.setVisibleThen(true){
                binding.headerLayout.tvLastRepayDay.text = status
                binding.headerLayout.tvLastRepayDay.setTextColor(
                    ContextCompat.getColor(
                        binding.headerLayout.tvLastRepayDay.context,
                        R.color.common_sys_redes
                    )
                )
            }
        }
        else {
            // In status 2 with neither date present, fontText is empty and the repay-day line is
            // hidden.
            binding.headerLayout.tvLastRepayDay.setVisibleThen(!fontText.isNullOrEmpty()) {
                binding.headerLayout.tvLastRepayDay.text = fontText
                binding.headerLayout.tvLastRepayDay.setTextColor(
                    ContextCompat.getColor(
                        binding.headerLayout.tvLastRepayDay.context,
                        colorValue
                    )
                )
            }
        }

    }

    /**
     * Sets the title and repay-day line per billStatus, then lets repayBtnFlag override tvRepay
     * visibility, then derives tvApartRepay and tvInstallmentBenefit from the result. Unknown
     * statuses change nothing in the first step.
     */
    fun setRepayStatus(result: BillDetailResult, payAmount: String?) {
        binding.headerLayout.repayInfoContainer.isVisible = true
        binding.headerLayout.tvTitleAmount.setTextColor(Color.BLACK)
        val compensatoryDetail = result.compensatoryDetail
        val repayText:String ?= result.compensatoryDesc
        // 按账单状态设置标题、还款日与还款按钮
        when (result.billStatus) {
            // Status 1 shows the amount at 44 with the formatted last repay date in green and the
            // full-repay button.
            1 -> {
                setTitleText(payAmount, compensatoryDetail?.compensatoryStatusDesc, 44f, true)
                val lastRepayText = result.lastRepayDate?.let {
                    val pattern = "M'" + ResourceStrings.getString(R.string.fs_date_month_unit) + "'d'" +
                        ResourceStrings.getString(R.string.fs_date_day_unit) + "'"
                    try {
                        SimpleDateFormat(pattern, Locale.getDefault())
                            .format(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it))
                    } catch (e: Exception) {
                        ""
                    }
                } ?: ""
                setLastRepayDayView(
                    R.color.common_sys_green,
                    itemView.context.getFormattedString(
                        R.string.fs_repayment_day1,
                        lastRepayText
                    ),
                    compensatoryDetail?.tip,
                    repayText)

                binding.headerLayout.tvRepay.isVisible = true
                binding.headerLayout.tvRepay.text = itemView.context.getString(R.string.fs_repay_all_title)
            }
            // Status 2 prefers billDate with fs_apart_repay_date, then lastRepayDate with
            // fs_repayment_day1, else an empty line; the repay button is hidden.
            2 -> {
                setTitleText(payAmount, compensatoryDetail?.compensatoryStatusDesc, 44f, true)
                // Parse failures leave the formatted date empty while the surrounding string is
                // still built.
                val text:String = if (!result.billDate.isNullOrEmpty()){
                    val pattern = "M'" + ResourceStrings.getString(R.string.fs_date_month_unit) + "'d'" +
                        ResourceStrings.getString(R.string.fs_date_day_unit) + "'"
                    var billDateText = ""
                    try {
                        billDateText = SimpleDateFormat(pattern, Locale.getDefault())
                            .format(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(result.billDate))
                    } catch (e: Exception) {
                    }
                    itemView.context.getFormattedString(
                        R.string.fs_apart_repay_date,
                        billDateText
                    )
                }else if (!result.lastRepayDate.isNullOrEmpty()){
                    val pattern = "M'" + ResourceStrings.getString(R.string.fs_date_month_unit) + "'d'" +
                        ResourceStrings.getString(R.string.fs_date_day_unit) + "'"
                    var lastRepayText = ""
                    try {
                        lastRepayText = SimpleDateFormat(pattern, Locale.getDefault())
                            .format(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(result.lastRepayDate))
                    } catch (e: Exception) {
                    }
                    itemView.context.getFormattedString(
                        R.string.fs_repayment_day1,
                        lastRepayText
                    )
                }else{
                    ""
                }

                setLastRepayDayView(
                    R.color.common_sys_green,
                    text,
                    compensatoryDetail?.tip,
                    repayText
                )
                binding.headerLayout.tvRepay.isVisible = false
            }
            // Status 3 shows the month and formatted penaltyAmount in common_sys_redes with the
            // last-period repay button.
            3 -> {
                setTitleText(payAmount, compensatoryDetail?.compensatoryStatusDesc, 44f, true)
                setLastRepayDayView(
                    R.color.common_sys_redes,
                    itemView.context.getFormattedString(
                        R.string.fs_repayment_penalty_title,
                        result.month,
                        result.penaltyAmount?.let { FsStringUtils.formatMoney(it) }
                    ),
                    compensatoryDetail?.tip,
                    repayText
                )
                binding.headerLayout.tvRepay.isVisible = true
                binding.headerLayout.tvRepay.text = itemView.context.getString(R.string.fs_repay_last_period_title)
            }
            // Status 4 adds the completed label in green and hides the repay button.
            4 -> {
                setTitleText(payAmount,compensatoryDetail?.compensatoryStatusDesc,44f,true)
                binding.headerLayout.tvRepayStatus.isVisible = true
                binding.headerLayout.tvRepayStatus.text = itemView.context.getString(R.string.fs_completed_repayment_title)
                binding.headerLayout.tvRepayStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.common_sys_green))
                val lastRepayText = result.lastRepayDate?.let {
                    val pattern = "M'" + ResourceStrings.getString(R.string.fs_date_month_unit) + "'d'" +
                        ResourceStrings.getString(R.string.fs_date_day_unit) + "'"
                    try {
                        SimpleDateFormat(pattern, Locale.getDefault())
                            .format(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it))
                    } catch (e: Exception) {
                        ""
                    }
                } ?: ""
                setLastRepayDayView(
                    R.color.common_sys_green,
                    itemView.context.getFormattedString(
                        R.string.fs_repayment_day1,
                        lastRepayText
                    ),
                    compensatoryDetail?.tip,
                    repayText
                )
                binding.headerLayout.tvRepay.isGone = true
            }
            // Status 5 uses billStatusDesc as a plain 30 sp title rather than the amount.
            5 -> {
                val compensatoryDescOver =   compensatoryDetail?.compensatoryStatusDesc
                setTitleText(result.billStatusDesc ?: "", compensatoryDescOver, 30f,false)
                setLastRepayDayView(R.color.common_sys_green,ResourceStrings.getString(R.string.fs_repayment_fcleared) + "!", compensatoryDetail?.tip,repayText)
                binding.headerLayout.tvRepay.isGone = true
            }
            // Status 6 hides the bill, amount, refund, reduction and repay info blocks that
            // updateState made visible.
            6 -> {
                setTitleText(result.billStatusDesc ?: "", compensatoryDetail?.compensatoryStatusDesc, 30f, false)
                binding.headerLayout.billInfoContainer.isGone = true
                binding.headerLayout.billAmountContainer.isGone = true
                binding.headerLayout.refundContainer.isGone = true

                binding.headerLayout.reduceAmountContainer.isGone = true //优惠金额

                binding.headerLayout.repayInfoContainer.isGone = true
                setLastRepayDayView(
                    R.color.common_sys_green,
                    ResourceStrings.getString(R.string.fs_development_func),
                    compensatoryDetail?.tip,
                    repayText
                )

                binding.headerLayout.tvRepay.isGone = true
            }
            else -> {
            }
        }
        // Runs after the status branch and overrides its tvRepay visibility; a flag outside these
        // four values leaves the branch's choice in place.
        when(result.repayBtnFlag){
            RepayButtonStatus.SHOW.status->{
                binding.headerLayout.tvRepay.isVisible = true
                binding.headerLayout.tvRepay.isEnabled = true
            }
            RepayButtonStatus.HIDE.status->{
                binding.headerLayout.tvRepay.isVisible = false
            }
            RepayButtonStatus.DISABLED.status->{
                binding.headerLayout.tvRepay.isVisible = true
                binding.headerLayout.tvRepay.isEnabled = false
            }
            RepayButtonStatus.SHOW_SUB_TITLE.status->{
                binding.headerLayout.tvRepay.isVisible = false
            }
        }
        // The label is set to the same string in both branches, replacing any status-specific text
        // above; only background and text color depend on the installment or minimum-repay flags.
        if (result.couldInstallmentBill||result.couldMinimumRepayBill){
            binding.headerLayout.tvRepay.text = ResourceStrings.getString(R.string.fs_repay_all_title)
            binding.headerLayout.tvRepay.background = ContextCompat.getDrawable(binding.headerLayout.tvRepay.context, R.drawable.fs_v4_tl50_br50_green_bg)
            binding.headerLayout.tvRepay.setTextColor(ContextCompat.getColor(binding.headerLayout.tvRepay.context, R.color.fs_white))
        }else{
            binding.headerLayout.tvRepay.text = ResourceStrings.getString(R.string.fs_repay_all_title)
            binding.headerLayout.tvRepay.background = ContextCompat.getDrawable(binding.headerLayout.tvRepay.context, R.drawable.fs_v4_btn_outlise_gray_bg)
            binding.headerLayout.tvRepay.setTextColor(ContextCompat.getColor(binding.headerLayout.tvRepay.context, R.color.common_main_nice_gray))
        }

        // Must follow the visibility changes above. Example: tvRepay visible and
        // couldMinimumRepayBill true shows it; tvRepay hidden with flag SHOW_SUB_TITLE also shows
        // it.
        binding.headerLayout.tvApartRepay.isVisible = ((binding.headerLayout.tvRepay.isVisible&&(result.couldInstallmentBill||result.couldMinimumRepayBill)) || result.repayBtnFlag == RepayButtonStatus.SHOW_SUB_TITLE.status)
        binding.headerLayout.tvApartRepay.text = result.apartRepayBtnStr
        binding.headerLayout.tvApartRepay.setOnClickListener(object : View.OnClickListener {
            var lastClickTime = 0L

            override fun onClick(v: View?) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return
                lastClickTime = SystemClock.elapsedRealtime()
                trackRepayDetail(true)
                val context = itemView.context
                ARouter.getInstance().build("/financial_stage/RepaymentPageV2")
                    .withInt("year", result.year ?: 0)
                    .withInt("month", result.month ?: 0)
                    .withString("fundChannelCode", result.fundChannelCode)
                    .withString("repayType", result.apartRepayType)
                    .withString("pageSource", RepaymentMinActivity.PageSource.FQ_BILL_DETAIL_PAGE.type)
                    .navigation(context)
            }
        })
        // Shown only when tvApartRepay is visible, installment is allowed and a benefit
        // description exists.
        binding.headerLayout.tvInstallmentBenefit.isGone = !binding.headerLayout.tvApartRepay.isVisible || !result.couldInstallmentBill || result.installmentBenefitDesc.isNullOrEmpty()
        binding.headerLayout.tvInstallmentBenefit.text = result.installmentBenefitDesc ?: ""
        // Exposure is reported after all button visibility is final.
        trackRepayDetail(false)
        trackRepayClick(false)
        trackRepayExposure(false)
    }


    /**
     * Only applied when topContainer has margin layout params; reassigning the params makes the
     * new top margin take effect.
     */
    private fun hookPaddingTop(rootView: View) {
        val params = binding.headerLayout.topContainer.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            params.topMargin = StatusBarUtil.getStatusBarHeight(rootView.context)
            binding.headerLayout.topContainer.layoutParams = params
        }
    }

}
