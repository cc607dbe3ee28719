/*
 * Shows a block filled from the model's wx credit data, plus an illustration image.
 * createViewBinding inflates the layout and keeps the binding. update copies titles, the
 * pay-method icon and the pay-method name into it, then loads a fixed illustration URL. run sends
 * two exposure events that share the same page type.
 */
package com.torveria.duapp.modules.du_mall_account.view.wx

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants
import com.torveria.duapp.modules.du_mall_account.databinding.ItemMaWxOnlyScoreUseInfoBinding
import com.torveria.duapp.modules.du_mall_account.model.wx.PayAfterTypeEnum
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreOnlyUseInfoModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import kotlin.jvm.JvmOverloads

/**
 *
 *  微信分 - 仅使用 - 用途信息 View
 *
 */
internal class WxScoreOnlyUseInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WxScoreBaseView<WxScoreOnlyUseInfoModel>(context, attrs, defStyleAttr) {

    /**
     * Set only in createViewBinding; update reads it, so update before createViewBinding throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemMaWxOnlyScoreUseInfoBinding

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean
    ): ViewBinding? {
        // Inflated with attachToRoot false whatever the caller passes; the binding is stored and
        // also returned to the caller.
        val webInfoBinding = ItemMaWxOnlyScoreUseInfoBinding.inflate(inflater, parent, false)
        binding = webInfoBinding
        return webInfoBinding
    }

    override fun update(data: WxScoreOnlyUseInfoModel) {
        super.update(data)

        // When wxCreditData is null nothing is written, so the views keep whatever they showed
        // before; null strings inside it become empty text.
        data.wxCreditData?.let { scoreData ->
            // 提示文案
            binding.tvUseTitle.text = scoreData.advTitle.orEmpty()
            // 额度标题
            binding.tvAmountTitle.text = scoreData.creditOpenedTitle.orEmpty()
            // 支付方式图标
            binding.ivMethodIcon.loadUrl(scoreData.wxCreditIcon.orEmpty()).start()
            // 支付方式名称
            binding.tvMethodName.text = scoreData.wxCreditName.orEmpty()
            // 使用说明图片
            binding.ivUse.loadUrl(MallAccountConstants.wxScoreIconUrl).start()
        }
    }

    /**
     * Both events use the same event name and first id and differ in the second id; only the
     * second one adds tab_name from WX_PAY.
     */
    override fun run() {
        // 曝光埋点
        SensorTracker.track(
            "trade_order_pay_exposure",
            "2673",
            "7114",
            ArrayMap<String, Any>(8).apply { put("page_type", viewModel.trackPageType) }
        )

        // 微信支付方式曝光
        SensorTracker.track(
            "trade_order_pay_exposure",
            "2673",
            "7115",
            TrackMapFactory.createArrayMap(
                8,
                "page_type", viewModel.trackPageType,
                "tab_name", PayAfterTypeEnum.WX_PAY.type
            )
        )
    }
}
