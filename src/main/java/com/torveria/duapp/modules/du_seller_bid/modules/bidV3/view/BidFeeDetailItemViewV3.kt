/*
 * Renders one fee line of a seller bid's fee breakdown into an inflated layout, and reports
 * tracking events when its help icon or tip is seen or clicked. renderDetail stores the fee model
 * in expenseDetail, resets the child views' visibility, and then turns on only the parts that this
 * fee's type and charge method call for, so one view can be rendered again with a new model. The
 * exposure callback set up in init reads that stored model later. Tracking reads the sku, source
 * and bidding type from a view model shared with the host activity. requireActivity runs during
 * construction, so the view must be created with an activity-backed context.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.content.Context
import android.graphics.Paint
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import com.melnetec.seller.R
import app.router.RouterHelper
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.noback.model.PoundageExpenseShowDetailDtoModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ViewExposureHelper
import com.torveria.duapp.modules.du_mall_common.utils.StrikethroughUtils
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidFeeItemV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.vm.SellerBidVMV3
import trade.sensor.TradeSensorTracker

class BidFeeDetailItemViewV3 @JvmOverloads constructor(context: Context, attr : AttributeSet? = null, defAttr : Int = 0):FrameLayout(context,attr,defAttr) {

    // 与宿主 Activity 共享的 ViewModel
    private val vmLazy: ViewModelLazy<SellerBidVMV3> = requireActivity().let { activity ->
        ViewModelLazy(
            SellerBidVMV3::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }
    private val vm: SellerBidVMV3 by vmLazy

    /**
     * The lambda runs on first access, but init reads the helper at once, so the helper is in fact
     * created during construction with this view as the tracked view.
     */
    val viewExposureHelperLazy = lazy {
        ViewExposureHelper(requireActivity(), this, null)
    }

    private val viewExposureHelper by viewExposureHelperLazy

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so the inflated root
     * is what gets bound. The binding therefore always wraps the child that this FrameLayout
     * holds.
     */
    private val binding = LayoutNewBidFeeItemV3Binding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_new_bid_fee_item_v3,this,false).apply {
            this@BidFeeDetailItemViewV3.addView(this)
        }
    )

    /**
     * This is the last model passed to renderDetail. It stays null until the first render, and
     * while it is null the exposure callback reports nothing.
     */
    var expenseDetail : PoundageExpenseShowDetailDtoModel? = null

    /**
     * Each call overwrites the previous render. Every optional view is hidden first and then shown
     * only when its own condition holds, so nothing from an earlier model is left visible.
     */
    fun renderDetail(detail: PoundageExpenseShowDetailDtoModel){
        this.expenseDetail = detail
        //最终费用
        val prefix =  if(detail.expenseType == 1110){
            "+"
        } else {
            "-"
        }

        ViewHelper.concatAndSetText(
            prefix,"¥", PriceFormatter.formatAmountNullable(1,detail.currentExpense,"0.00"),binding.tvRealMoney
        )
        // The colours are written as Long literals because values above 0x7FFFFFFF do not fit an
        // Int literal. toInt keeps the ARGB bit pattern, so type 1110 is drawn red and every other
        // type grey.
        binding.tvRealMoney.setTextColor(
            when(detail.expenseType){
                1110 -> {
                    0xFFFF4657L
                }
                else -> 0xFF7F7F8EL
            }.toInt()
        )
        //服务费名称
        binding.tvTitle.text = detail.expenseName.orEmpty()

        // These are the defaults before the charge-method branches run. Method 1 and method 100
        // hide the rate, and any method not listed keeps tvRealPercent visible with whatever text
        // it already had.
        binding.tvRealPercent.isVisible = true //费率
        binding.tvDefaultPercent.isVisible = false
        binding.tvDefaultMoney.isVisible = false //固定金额
        binding.tvMoneyLimitTips.isVisible = false //降费上下限

        when(detail.expenseMethod){
            1 -> {
                binding.tvRealPercent.isVisible =  false //费率

                val expense = detail.originalExpense?.toLong()
                // The original amount is shown only when it exists, is not negative and differs
                // from the current amount. For example, an original of 500 against a current of
                // 300 shows "-¥" followed by the formatted 500.
                if(expense != null && expense != detail.currentExpense && expense >= 0){
                    binding.tvDefaultMoney.isVisible =  true
                    binding.tvDefaultMoney.text = "-¥" + PriceFormatter.formatAmountWithFlags(3,expense, null)
                }
            }
            2 -> {
                val currentPercentValue = detail.currentPercent?.toInt()
                // When the current percent is null or negative, tvRealPercent stays visible but
                // its text is left unchanged.
                if(currentPercentValue != null && currentPercentValue >= 0){
                    binding.tvRealPercent.text = formatPercent(currentPercentValue)
                    val originalPercent = detail.originalPercent
                    if(originalPercent != null && originalPercent != currentPercentValue && originalPercent >= 0){
                        binding.tvDefaultPercent.isVisible =  true
                        binding.tvDefaultPercent.text = formatPercent(originalPercent)
                        // Assigning flags replaces every paint flag with strike-through plus
                        // anti-aliasing, rather than adding to the existing flags.
                        binding.tvDefaultPercent.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    }
                }
            }
            // The label lets return@type3 leave only this branch. A negative rate therefore also
            // skips the limit tips set up below, and those stay hidden from the reset above.
            3 -> run type3@{
                val currentPercent = detail.currentPercent
                if (currentPercent != null) {
                    val currentPercentValue = currentPercent.toInt()
                    // 费率为负时不展示费率及上下限
                    if(currentPercentValue < 0){
                        return@type3
                    }
                    binding.tvRealPercent.text = formatPercent(currentPercentValue)

                    if(detail.expenseType == 1){
                        // With the default experiment value "0", the original percent is struck
                        // through only when it is higher than the current one. Any other value
                        // switches to the sale-percent rule below.
                        if(AbTestManager.getStringValue("575_FeeInfo","0") == "0"){
                            val originalPercent = detail.originalPercent ?: 0
                            if(originalPercent > currentPercentValue){
                                binding.tvDefaultPercent.isVisible =  true
                                binding.tvDefaultPercent.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                                StrikethroughUtils.setStrikethroughText(binding.tvDefaultPercent, formatPercent(originalPercent))
                            }
                        } else {
                            val salePercent = detail.salePercent
                            // A null salePercent becomes 1.0, which fails the check below, so
                            // nothing is struck through. For example, a salePercent of 8000 gives
                            // 0.8, which passes the check.
                            var percentValue = if (salePercent != null) salePercent.toLong() / 10000.0 else 1.0
                            if(percentValue >= 0 && percentValue < 1){
                                var strikePercent = detail.originalPercent ?: 0
                                val activityPercent = detail.activityPercent
                                // activityPercent replaces the original percent as the struck
                                // value when it is present, not negative and different from the
                                // current value. For example, current 5, original 8 and activity 6
                                // show 6 struck through.
                                if(activityPercent != null && activityPercent >= 0 && activityPercent != currentPercentValue.toLong()){
                                    strikePercent = activityPercent.toInt()
                                }

                                binding.tvDefaultPercent.isVisible =  true
                                binding.tvDefaultPercent.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                                StrikethroughUtils.setStrikethroughText(binding.tvDefaultPercent, formatPercent(strikePercent))
                            }
                        }
                    } else {
                        val originalPercent = detail.originalPercent
                        if(originalPercent != null && originalPercent != currentPercentValue && originalPercent >= 0){
                            binding.tvDefaultPercent.isVisible =  true
                            binding.tvDefaultPercent.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                            StrikethroughUtils.setStrikethroughText(binding.tvDefaultPercent, formatPercent(originalPercent))
                        }
                    }
                }

                // The tip shows only for expense type 1 with non-empty text, but the click
                // listener is attached whatever its visibility.
                binding.tvMoneyLimitTips.isVisible = detail.expenseLimitText?.isNotEmpty() == true && detail.expenseType == 1
                binding.tvMoneyLimitTips.text = detail.expenseLimitText
                binding.tvMoneyLimitTips.setDefaultClickListener {
                    val limit = detail.expenseLimit
                    val max = limit?.max ?: 0L
                    val min = limit?.min ?: 0L
                    // Only positive limits count, so a null or zero limit is treated as absent,
                    // and with neither limit set no dialog opens. For example, max 10000 and min 0
                    // give only the upper-limit text, with no comma.
                    val hasUpLimit = max > 0
                    val hasLowLimit = min > 0
                    if(hasUpLimit || hasLowLimit){
                        MallDialogFactory.createDialogWithTag(
                            context, MallDialogBasicModel(
                                title = "技术服务费说明",
                                content = (if (hasUpLimit) {"上限${PriceFormatter.formatAmountWithFlags(3,max,null)}元"} else {""}) +
                                    (if(hasUpLimit && hasLowLimit){"，"}else{""}) +
                                    (if(hasLowLimit) {"下限${PriceFormatter.formatAmountWithFlags(3,min,null)}元"} else {""}),
                                contentGravity = 3,
                                positiveContent = "我知道了"
                            )
                        )
                    }
                }
            }
            100 -> {
                binding.tvRealPercent.isVisible =  false //费率
            }
        }
        //隐藏标签区域
        binding.icQuestion.isVisible = false // 帮助
        binding.ivQuestionTag.isVisible = false
        binding.tvRightTag2.isVisible = false // 费用文案
        //费用文案
        if(detail.expenseType == 1 && detail.expenseDesc != null){
            binding.tvRightTag2.isVisible = true
            binding.tvRightTag2.text = detail.expenseDesc
            if (!detail.expenseDescUrl.isNullOrBlank()) {
                binding.tvRightTag2.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.seller_bid_bid_detail_fee_desc_info_arrow,
                    0
                )
                binding.tvRightTag2.setDefaultClickListener {
                    RouterHelper.openBrowser(context, detail.expenseDescUrl)
                }
            } else {
                binding.tvRightTag2.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0, 0
                )
                binding.tvRightTag2.setOnClickListener(null)
            }
        }

        // 帮助
        detail.helpTag?.also { helpTag ->
            binding.icQuestion.isVisible = false
            binding.ivQuestionTag.isVisible = false
            // This condition matches the one in the exposure callback, so the help icon is
            // reported as exposed and clicked under the same rule.
            if (helpTag.showFlag == true && helpTag.showType == 3) {
                binding.icQuestion.isVisible = true
                binding.icQuestion.setClickListener {
                    val sourceName = vm.bidParams.from
                    val bidType = vm.bidParams.biddingType
                    val expenseName = detail.expenseName.orEmpty()
                    // The click event carries the block title, source and bid type with a fixed
                    // page version of "1", but unlike the exposure event it sends no sku_id.
                    val map = ArrayMap<String, Any>(8)
                    map["block_content_title"] = expenseName
                    map["source_name"] = sourceName
                    map["bid_type"] = bidType
                    map["page_type"] = ""
                    map["page_version"] = "1"
                    SensorTracker.track("trade_common_click", "572", "3020", map)
                    MallDialogFactory.createDialogWithTag(
                        context, MallDialogBasicModel(
                            title = helpTag.showTitle,
                            content = helpTag.showContent,
                            contentGravity = 3,
                            positiveContent = "我知道了",
                            isAutoDismiss = true
                        )
                    )
                }
            }
        }

        // This overrides the earlier hide, so the postage image shows whenever its URL is not
        // blank, whatever the help tag says.
        binding.ivQuestionTag.isVisible = !detail.postageImgUrl.isNullOrBlank()
        binding.ivQuestionTag.loadUrl(detail.postageImgUrl).apply { autoSize = true }.bindView()

        binding.tipsView.isVisible = detail.tip?.content?.isNotBlank() == true
        binding.tipsView.setTipsText(detail.tip)
        // The callback is replaced on each render and reads the view-model parameters when the
        // click happens, not when the view is rendered.
        binding.tipsView.trackClick = {
            TradeSensorTracker.trackSellBlockClickMore(it.content ?: "", vm.bidParams.skuId, vm.bidParams.from, vm.bidParams.biddingType, null, "1", 32)
        }

        binding.tagFlowActivity.isVisible = detail.flowActivityTag?.poundageRateTag?.isNotEmpty() == true
        binding.tvTagFlowActivity.text = detail.flowActivityTag?.poundageRateTag
        // The listener is attached even when the tag is hidden. The dialog title, content and
        // first button text all come from the same flow-activity tag.
        binding.tagFlowActivity.setDefaultClickListener {
            MallDialogFactory.createDialogWithTag(
                context, MallDialogBasicModel(
                    title = detail.flowActivityTag?.poundageRatePopupMessage?.title,
                    content = detail.flowActivityTag?.poundageRatePopupMessage?.content,
                    positiveContent = detail.flowActivityTag?.poundageRatePopupMessage?.buttonInfos?.firstOrNull()?.buttonText,
                )
            )
        }

        viewExposureHelper.setSuspended(true)
    }

    init {
        // The callback reads expenseDetail when the exposure fires, so it reports whichever model
        // was rendered last.
        viewExposureHelper.exposureDelegate.exposureCallback = {
            if(expenseDetail?.helpTag?.showFlag == true && expenseDetail?.helpTag?.showType == 3){
                val expenseName = expenseDetail?.expenseName.orEmpty()
                val skuId = vm.bidParams.skuId
                val sourceName = vm.bidParams.from
                val bidType = vm.bidParams.biddingType
                val map = ArrayMap<String, Any>(8)
                map["block_content_title"] = expenseName
                map["sku_id"] = skuId
                map["source_name"] = sourceName
                map["bid_type"] = bidType
                map["page_type"] = ""
                map["page_version"] = "1"
                SensorTracker.track("trade_common_exposure","572","3020",map)
            }

            val content = expenseDetail?.tip?.content.orEmpty()
            if(content.isNotBlank()){
                val tipContent = expenseDetail?.tip?.content.orEmpty()
                val skuId = vm.bidParams.skuId
                val contentLength = (expenseDetail?.tip?.content ?: "").length
                // For example, a 30-character tip sends "更多" as the more-text, while a
                // 10-character tip sends an empty string.
                val moreText = if(contentLength >= 25) "更多" else ""
                val sourceName = vm.bidParams.from
                val bidType = vm.bidParams.biddingType
                TradeSensorTracker.trackBlockExposureMore(
                    tipContent, skuId,moreText,sourceName,bidType, null, "1", 32
                )
            }
        }
    }


    companion object {
        /**
         * All three percent views use this formatter, so the current, original and activity rates
         * share one number format with "%" appended.
         */
        fun formatPercent(discountPercent: Int) =
            (PriceFormatter.formatAmount(discountPercent.toLong(),"0",true) + "%")
    }

}
