/*
 * Shows one numbered advice entry in a list. In update, tags of type 2 get a fixed colour and bold
 * text before BidGuideTextHelper renders the advice text with a tap handler. The view then covers
 * type-1 tag ranges with label views, puts a bold italic "N. " number in front and picks the
 * button label. A button tap calls onRightBtnClick and then sends a click event. run(), from
 * Callback2, sends the exposure event. activityId and sensorPointInfoModel feed the button label
 * and both events, so set them before update and before any tap.
 */
package com.torveria.duapp.modules.du_mall_common.seller.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.groupPosition
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.ItemBidMoreBenefitBinding
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import com.torveria.duapp.modules.du_mall_common.extension.ViewReplacementSpan
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.seller.dialog.BidActivityExplainDialog
import com.torveria.duapp.modules.du_mall_common.seller.helper.BidGuideTextHelper
import com.torveria.duapp.modules.du_mall_common.seller.model.AdviceGuideModel
import com.torveria.duapp.modules.du_mall_common.seller.model.BenefitDialogCommonSensorPointInfoModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.longOrZero
import com.torveria.peldalio.threadpool.canary.ThreadPoolManager
import app.router.RouterHelper

class BidMoreBenefitItemView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsModuleView<AdviceGuideModel>(context, attrs), Callback2 {

    /**
     * Only createViewBinding sets this, so update must not run before it.
     */
    private lateinit var binding: ItemBidMoreBenefitBinding

    var onRightBtnClick: ((model: AdviceGuideModel) -> Unit)? = null
    /**
     * If set, non-empty and equal to the item's activityInfo.activityId, the button shows
     * buttonSecondName instead of buttonName.
     */
    var activityId: String? = null
    /**
     * Gives sku_id, spu_id and bid_id to both events; when null they become 0 or empty.
     */
    var sensorPointInfoModel: BenefitDialogCommonSensorPointInfoModel? = null

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Always inflates with attachToRoot false, whatever the argument says.
        binding = ItemBidMoreBenefitBinding.inflate(layoutInflater, parent, false)
        return binding
    }

    override fun update(model: AdviceGuideModel) {
        val item = model
        super.update(item)

        // Without a movement method, the clickable spans from render would not respond to taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        // Changes the model's own tags before render reads them; a repeated update sets the same
        // values again.
        item.adviceTagIndex?.forEach {
            if (it.type == 2) {
                it.color = "#029999"
                it.boldText = true
            }
        }
        // The handler gets the tapped tag. With an empty url, only a type-1 tag with a non-empty
        // desc opens the explain dialog, and any other tag does nothing. With a url, the router
        // opens it.
        val afterRenderText =
            BidGuideTextHelper.render(
                binding.tvContent,
                item.adviceText,
                item.adviceTagIndex
            ) { model, content ->
                if (model.url.isNullOrEmpty()) {
                    //处理弹窗链接
                    if (model.type == 1 && !model.desc.isNullOrEmpty()) {
                        MallBaseDialog.showInContext(BidActivityExplainDialog().apply {
                            this.hyperlinkModel = model
                        }, context)
                    }
                } else {
                    //处理路由链接跳转
                    RouterHelper.openUrlWithBundle(context, model.url, null)
                }
            }

        runCatching {
            //处理标签
            item.adviceTagIndex?.forEach {
                // The label covers [startIndex, startIndex + length); for example, startIndex 3
                // and length 4 give chars 3 to 6 with end 7. A range past adviceText makes
                // substring throw, which runCatching catches.
                if (it.type == 1) {
                    val start = it.startIndex
                    val end = it.startIndex + it.length
                    //创建标签view，设置ReplacementSpan
                    val spanView = BidGuideLabelLargeView(context).apply {
                        this.setText(item.adviceText?.substring(start, end))
                    }
                    afterRenderText?.setSpan(
                        ViewReplacementSpan(spanView),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            //标号样式处理
            val sbText = SpannableStringBuilder()
            // Bold and italic are two separate span objects, so both styles cover the same prefix.
            val italicSpan = StyleSpan(Typeface.ITALIC)
            val boldSpan = StyleSpan(Typeface.BOLD)
            sbText.let {
                val startIndex = it.length
                // groupPosition is zero-based, so position 0 shows "1. ".
                it.append("${groupPosition + 1}. ")
                it.setSpan(boldSpan, startIndex, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                it.setSpan(
                    italicSpan,
                    startIndex,
                    it.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // Wraps the styled prefix as fixed Spanned text before it is inserted.
            val numStr = SpannedString(sbText)
            // Inserting at 0 shifts the label spans right by the prefix length, so they stay over
            // their own characters.
            afterRenderText?.insert(0, numStr)
            binding.tvContent.text = afterRenderText
        }.onFailure {
            ThreadPoolManager.exceptionCallback?.invoke(it)
        }

        //处理右下角
        if (!activityId.isNullOrEmpty() && activityId == item.activityInfo?.activityId) {
            binding.tvButton.text = item.buttonSecondName ?: ""
        } else {
            binding.tvButton.text = item.buttonName ?: ""
        }

        // Tracking reads data when the tap happens, while onRightBtnClick gets the item captured
        // in this update.
        binding.tvButton.setDefaultClickListener {
            onRightBtnClick?.invoke(item)
            //点击埋点
            val arrayMap = ArrayMap<String, Any>(8)
            arrayMap.put("block_content_id", data?.adviceTypes.toSafeString())
            arrayMap.put("block_content_title", data?.adviceText.orEmpty())
            arrayMap.put("sku_id", sensorPointInfoModel?.skuId.longOrZero())
            arrayMap.put("spu_id", sensorPointInfoModel?.spuId.longOrZero())
            arrayMap.put("activity_type", data?.activityInfo?.activityType.orEmpty())
            arrayMap.put("activity_id", data?.activityInfo?.activityId.orEmpty())
            arrayMap.put("button_title", data?.buttonName.orEmpty())
            arrayMap.put("label_info_list", data?.adviceGuideLabelGroupBySensorPoint.orEmpty())
            arrayMap.put("bid_id", sensorPointInfoModel?.bidId.orEmpty())
            arrayMap.put("suggested_price", data?.advicePrice.longOrZero())
            SensorTracker.track("trade_sell_block_click", "4152", "7009", arrayMap)
        }
    }


    //曝光埋点
    private fun exposure() {
        // Uses the same fields as the click event and adds mkt_act_id, which repeats the activity
        // id.
        val arrayMap = ArrayMap<String, Any>(8)
        arrayMap.put("block_content_id", data?.adviceTypes.toSafeString())
        arrayMap.put("block_content_title", data?.adviceText.orEmpty())
        arrayMap.put("sku_id", sensorPointInfoModel?.skuId.longOrZero())
        arrayMap.put("spu_id", sensorPointInfoModel?.spuId.longOrZero())
        arrayMap.put("activity_type", data?.activityInfo?.activityType.orEmpty())
        arrayMap.put("activity_id", data?.activityInfo?.activityId.orEmpty())
        arrayMap.put("button_title", data?.buttonName.orEmpty())
        arrayMap.put("label_info_list", data?.adviceGuideLabelGroupBySensorPoint.orEmpty())
        arrayMap.put("bid_id", sensorPointInfoModel?.bidId.orEmpty())
        arrayMap.put("suggested_price", data?.advicePrice.longOrZero())
        arrayMap.put("mkt_act_id", data?.activityInfo?.activityId ?: "")
        SensorTracker.track("trade_sell_block_exposure", "4152", "7009", arrayMap)
    }

    override fun run() {
        exposure()
    }
}
