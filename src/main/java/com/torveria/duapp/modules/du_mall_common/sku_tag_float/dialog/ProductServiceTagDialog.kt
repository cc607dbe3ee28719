/*
 * Shows a draggable bottom sheet listing a product's SKU service tags, with every input read
 * lazily from the fragment arguments. setupContent sets the title, registers a row view for
 * SkuTagFloatModel, wires up the RecyclerView and passes in a copy of the tag list. It also sends
 * one statistics report when any tag lacks content or an icon. Page views are tracked on each
 * resume, and close and row clicks are tracked as block clicks; the trackSensor flag turns off
 * only these sensor events.
 */
package com.torveria.duapp.modules.du_mall_common.sku_tag_float.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.component.recyclerview.LinearItemDecoration
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.databinding.DialogProductServiceTagFloatBinding
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.sku_tag_float.model.ProductSkuTagFloatLayerModel
import com.torveria.duapp.modules.du_mall_common.sku_tag_float.model.SkuTagFloatModel
import com.torveria.duapp.modules.du_mall_common.sku_tag_float.view.ProductServiceTagView
import app.display.ScreenUtils

class ProductServiceTagDialog : AsBaseBottomDialog() {

    /**
     * Assigned in createCustomContent, so setupContent and anything else touching it must run
     * after that call or lateinit throws.
     */
    private lateinit var binding: DialogProductServiceTagFloatBinding

    private val dataModel: ProductSkuTagFloatLayerModel? by lazy {
        arguments?.getParcelable(KEY_DATA)
    }

    private val spuId: String by lazy {
        arguments?.getString(KEY_SPU_ID, "") ?: ""
    }

    private val skuId: String by lazy {
        arguments?.getString(KEY_SKU_ID, "") ?: ""
    }

    /**
     * With arguments present but no key, this gives 751, which enables the router-url report on
     * row clicks; with no arguments at all it gives -1.
     */
    private val pageId: Int by lazy {
        arguments?.getInt(KEY_PAGE_ID, 751) ?: -1
    }

    private val pageType: String? by lazy {
        arguments?.getString(KEY_PAGE_TYPE)
    }

    /**
     * Defaults to true. It gates only SensorTracker events, not the BM reports.
     */
    private val trackSensor: Boolean by lazy {
        arguments?.getBoolean(KEY_TRACK_SENSOR, true) ?: true
    }

    private val adapter = DuModuleAdapter()

    override fun createCustomContent(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return DialogProductServiceTagFloatBinding.inflate(inflater, parent, true).also { binding = it }
    }

    /**
     * Tag names are joined with "/", so tags "A" and "B" give "A/B". Plain let runs even when the
     * list is null, and the elvis then sends an empty block title.
     */
    override fun onCloseClick() {
        dismiss()
        dataModel?.skuTagList?.map {
            it.tagName
        }?.joinToString("/").let {
            trackBlockClick(
                buttonTitle = "关闭",
                blockTitle = it ?: ""
            )
        }
    }

    override fun getAutoFit(): MallBaseBottomDialog.AutoFit = MallBaseBottomDialog.AutoFit.Content

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the dialog logs another page view.
        if (!trackSensor) return
        onTrackPageView(
            dataModel?.skuTagList?.map {
                it.tagName
            }?.joinToString("/") ?: ""
        )
    }

    override fun setupContent() {
        dataModel.let {
            setTitleText(it?.title)
            showTitleBarDivider()

            // Each row's click callback reports the jump url only when pageId is 751, then always
            // attempts a block click with the row's title and tag name.
            adapter.delegate.registerView(SkuTagFloatModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
                ProductServiceTagView(parent.context) { title, tagName, jumpUrl ->
                    if (pageId == 751) {
                        BM.mall().report(
                            "co_click_router_url",
                            mapOf("url" to jumpUrl)
                        )
                    }
                   trackBlockClick(
                        buttonTitle = title,
                        blockTitle = tagName
                    ) 
                }
            }

            binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
            binding.recyclerView.addItemDecoration(LinearItemDecoration(
                ContextCompat.getColor(binding.recyclerView.context, R.color.color_gray_f5f6f8),
                ScreenUtils.dpToPx(8),
                ScreenUtils.dpToPx(10),
                true,
                true
            ))
            binding.recyclerView.adapter = adapter

            //设置数据
            it?.skuTagList?.let { tags ->
                val tempTags = ArrayList<SkuTagFloatModel>()
                // The tags are copied into a new ArrayList, so the adapter gets its own list
                // rather than the model's list instance.
                tempTags.addAll(tags)
                adapter.setItems(tempTags)
            }

            // BPM埋点：上报缺少内容或图标的标签
            val logList = (it?.skuTagList ?: emptyList())
                .filterNot {
                    // The double negation keeps tags whose content or icon is null or empty. A tag
                    // with content "x" and icon "" is kept, and one with both set is dropped.
                    !(it.content.isNullOrEmpty() || it.icon.isNullOrEmpty())
                }
                .map { mapOf(
                    "tagName" to (it.tagName ?: ""),
                    "skuId" to skuId,
                    "spuId" to spuId,
                    "pageType" to toSafeString(pageType)
                )}
            // All flagged tags go out as one report, serialized into extraInfo, and nothing is
            // sent when every tag is complete.
            if (logList.isNotEmpty()) {
                BM.mall().report(
                    "mall_order_confirm_business_exception_statistics",
                    mapOf(
                        "exception_code" to "10009",
                        "exception_desc" to "商品标签数据异常",
                        "extraInfo" to GsonHelper.toJson(logList)
                    )
                )
            }
        }
    }

    /**
     * Called from onResume only after the trackSensor check, so it does not check the flag itself.
     */
    private fun onTrackPageView(blockContentTitle: String) {
        SensorTracker.track(
            "trade_product_step_pageview", "1619", "",
            ViewHelper.createArrayMap(
                8,
                "block_content_title", blockContentTitle,
                "sku_id", skuId
            ).apply {
                put("spu_id", spuId)
                // This is pageId, so it can be -1 when the dialog had no arguments.
                put("referrer_source", pageId)
                put("page_type", toSafeString(pageType))
            }
        )
    }

    private fun trackBlockClick(buttonTitle: String, blockTitle: String) {
        // Covers both close clicks and row clicks, so turning the flag off silences both.
        if (!trackSensor) return
        SensorTracker.track(
            "trade_product_step_block_click", "1619", "802",
            ViewHelper.createArrayMap(
                8,
                "block_content_title", blockTitle,
                "sku_id", skuId
            ).apply {
                put("spu_id", spuId)
                put("button_title", buttonTitle)
                put("referrer_source", pageId)
                put("page_type", toSafeString(pageType))
            }
        )
    }

    override fun isDraggable(): Boolean {
        return true
    }

    override fun getTitleBarStyle(): AsBaseBottomDialog.TitleBarStyle = AsBaseBottomDialog.TitleBarStyle.RIGHT_CLOSE

    /**
     * Callers must put values under these exact keys. The lazy fields fall back to their defaults
     * for any missing key.
     */
    companion object {
        private const val KEY_DATA = "KEY_DATA"
        private const val KEY_SPU_ID = "spuId"
        private const val KEY_SKU_ID = "skuId"
        private const val KEY_PAGE_ID = "pageId"
        private const val KEY_TRACK_SENSOR = "track_sensor"
        private const val KEY_PAGE_TYPE = "pageType"
    }
}
