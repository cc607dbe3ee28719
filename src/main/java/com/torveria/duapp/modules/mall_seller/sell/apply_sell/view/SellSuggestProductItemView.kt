/*
 * Renders one suggested-product card and reports its exposure for tracking. The base class creates
 * the view binding, the init block wires two horizontal lists to their nested adapters, and each
 * update fills the text fields and replaces the tag and SKU items with the lists the model
 * carries. When the card counts as exposed, run reads the bound data together with tabName and the
 * hasTips lambda, builds the event parameters and hands them to SensorTracker. Both update and run
 * depend on binding being assigned by createViewBinding first.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.view

import android.content.Context
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_common.extension.setTextAutoSplit
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.ItemSellSuggestProductBinding
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestProductItemModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestSkuInfoModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestSpuTagInfoModel
import exposure.ExposureCallback

class SellSuggestProductItemView @JvmOverloads constructor(
    context: Context,
    @JvmField
    var tabName: String,
    @JvmField
    var hasTips:()->Boolean,
) : AbsModuleView<SuggestProductItemModel>(context, null, 0), ExposureCallback {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned only inside createViewBinding. Any read before that, including in the init block
     * below, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemSellSuggestProductBinding

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding = ItemSellSuggestProductBinding.inflate(layoutInflater, parent, false)
        .also {
            binding = it
        }

    /**
     * Builds each SuggestSpuTagInfoModel item as a SellSuggestTagItemView from the list's own
     * context. Kotlin runs property initializers and init blocks in source order, so this must
     * stay above the init block that attaches it.
     */
    private val tagAdapter = NormalModuleAdapter().apply {
        delegate.registerView(
            SuggestSpuTagInfoModel::class.java,
            1,
            null,
            -1,
            true,
            null,
            null,
            null,
            null
        ) { SellSuggestTagItemView(it.context) }
    }

    /**
     * Works the same way for SuggestSkuInfoModel items, which become SellSuggestSkuItemView cells.
     */
    private val skuAdapter = NormalModuleAdapter().apply {
        delegate.registerView(
            SuggestSkuInfoModel::class.java,
            1,
            null,
            -1,
            true,
            null,
            null,
            null,
            null
        ) { SellSuggestSkuItemView(it.context) }
    }

    /**
     * Needs binding to be set already, so it relies on createViewBinding having run during
     * base-class construction.
     */
    init {
        binding.tagRecyclerview.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = tagAdapter
            // 禁止RecyclerView嵌套滚动
            isNestedScrollingEnabled = false
        }

        binding.skuRecyclerview.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = skuAdapter
            // 禁止RecyclerView嵌套滚动
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Every nullable field falls back to an empty string or an empty list, so a reused card never
     * shows text or items left over from an earlier model.
     */
    override fun update(model: SuggestProductItemModel) {
        super.update(model)

        //圖片
        binding.ivCover.load(model.logoUrl).start()

        // 商品名稱
        binding.tvProductName.setTextAutoSplit(model.spuTitle ?: "")

        // 價格
        binding.tvPrice.setPriceWithSizes(
            10,
            18,
            PriceFormatter.formatMoneyWithFlags(model.salePrice, 3, null, false)
        )

        // 按钮文案
        binding.tvPriceAction.text = model.buttonText ?: ""

        // 价格描述
        binding.tvPriceTips.text = model.salePriceText ?: ""

        // 標簽
        tagAdapter.setItems(model.tagInfos ?: emptyList())

        // SKU
        skuAdapter.setItems(model.skuInfos ?: emptyList())

        //点击事件
        binding.tvPriceAction.setOnClickListener(
            SuggestProductItemClickListener(
                model,
                this,
            )
        )
    }

    /**
     * hasTips is called each time the card is exposed, not captured once at construction. For
     * example, group position 2 with no tips gives block position 3, and with tips it stays 2.
     */
    override fun run() {
        val blockPosition = if (!hasTips()){
            getGroupPosition() + 1
        }else{
            getGroupPosition()
        }

        // Holds five entries, so the initial capacity of 8 avoids any resize.
        val params = ArrayMap<String, Any>(8)

        // 块内容位置
        params["block_content_position"] = blockPosition

        // 商品id
        params["spu_id"] = data?.spuId ?: 0L

        // 用户所选tab名称
        params["tab_title"] = tabName

        // 成色\特性
        params["properties_label"] = GsonHelper.toJson(
            data?.skuInfos?.map { skuModel->
                skuModel.prop.toString()
            }
        )

        // 平台建议售卖价
        params["suggested_price"] = if ((data?.salePrice ?: 0L) > 0){
            data?.salePrice ?: ""
        }else{
            ""
        }

        SensorTracker.track(
            "trade_seller_order_block_exposure",
            "2477",
            "119",
            params
        )
    }
}
