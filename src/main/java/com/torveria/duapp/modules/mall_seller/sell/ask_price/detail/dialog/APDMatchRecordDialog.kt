/*
 * A bottom sheet that lists match record details passed in through its arguments bundle, which
 * newInstance builds. The sheet's height is bounded between about 360dp and 560dp.
 * createCustomContent inflates the layout and stores the binding. setupContent then reads the
 * arguments, sets the title, registers a row view for MatchRecordDetail items and fills the
 * recycler, so the binding must already be set. Each onResume sends a page-view event built from
 * the sku, spu and order values that setupContent stored.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import tracking.SensorParamsBuilder
import com.blankj.utilcode.util.SizeUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.DialogApdMatchRecordBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.MatchRecordDetail
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.MatchRecordInfo
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v2.APDMatchRecordViewV2

/**
 * 匹配记录弹窗
 */
class APDMatchRecordDialog : AsBaseBottomDialog() {

    private lateinit var binding: DialogApdMatchRecordBinding

    /**
     * Defaults stay in place until setupContent reads the arguments, and trackContentPageView
     * sends whatever values are held here.
     */
    private var skuId: Long = 0L
    private var spuId: Long = 0L
    private var orderNo: String = ""

    private val titleBarStyle = TitleBarStyle.LEFT_ICON_TITLE

    /**
     * dp2px converts by screen density, so 360dp becomes 720px at a density of 2.
     */
    private val halfHeight = SizeUtils.dp2px(360f)
    private val fullHeight = SizeUtils.dp2px(560f)

    private val adapter = DuModuleAdapter(0)

    companion object Factory {
        /**
         * 创建一个 APDMatchRecordDialog 实例
         * @param info 匹配记录详情
         * @param orderNo 订单号
         */
        fun newInstance(
            info: MatchRecordInfo,
            skuId: Long,
            spuId: Long,
            orderNo: String
        ): APDMatchRecordDialog {
            return APDMatchRecordDialog().apply {
                // These keys must match the ones read in setupContent, and info is read back with
                // getParcelable.
                arguments = bundleOf(
                    "data" to info,
                    "skuId" to skuId,
                    "spuId" to spuId,
                    "orderNo" to orderNo
                )
            }
        }
    }

    override fun getTitleBarStyle(): TitleBarStyle {
        return titleBarStyle
    }

    override fun getMinHeight(): Int {
        return halfHeight
    }

    override fun getMaxHeight(): Int {
        return fullHeight
    }

    override fun createCustomContent(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_apd_match_record, group, false)
        // Inflating with attachToRoot false and then calling addView attaches the view only once;
        // a null group throws here.
        group!!.addView(view)
        return DialogApdMatchRecordBinding.bind(view).also {
            binding = it
        }
    }

    override fun setupContent() {
        val data = arguments?.getParcelable<MatchRecordInfo>("data")
        // getLong already returns 0 for a missing key, so the elvis only covers a null arguments
        // bundle.
        skuId = arguments?.getLong("skuId") ?: 0
        spuId = arguments?.getLong("spuId") ?: 0
        orderNo = arguments?.getString("orderNo") ?: ""
        // The fallback title is used when either data or its popTitle is null.
        val title = data?.popTitle ?: "平台协商记录"
        setTitleText(title)

        context?.let { context ->
            adapter.delegate.registerView(MatchRecordDetail::class.java, 1, null, -1, true, null, null, null, null) {
                APDMatchRecordViewV2(context)
            }
        }

        // Null data gives an empty list, so the recycler shows no rows.
        adapter.setItems(data?.matchRecordDetail ?: emptyList())
        binding.recyclerRecord.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // 埋点: 展示
        trackContentPageView()
    }

    private fun trackContentPageView() {
        // The skuId goes under sku_id and orderNo under order_id, and spuId is added separately.
        val properties = SensorParamsBuilder.buildParams(8, skuId, "sku_id", "order_id", orderNo)
        properties.put("spu_id", spuId)
        SensorTracker.track(
            "trade_common_pageview",
            "3992",
            "",
            properties
        )
    }
}
