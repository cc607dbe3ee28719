/*
 * Prepares a horizontal product list for the discount page. A lazily built NormalModuleAdapter
 * maps DiscountGoodsItem entries to HorizontalProductItemView rows. onCreate builds a horizontal
 * LinearLayoutManager, and onDataLoaded checks the goods list inside the result's flow data.
 */
package com.torveria.duapp.modules.du_mall_account.growth.callback

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.modules.du_mall_account.growth.callback.base.DiscountLimitedBaseViewCallback
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountGoodsItem
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountPageResult
import com.torveria.duapp.modules.du_mall_account.growth.ui.view.HorizontalProductItemView

/**
 * 提供水平商品列表
 */
class HorizontalProductCallback protected constructor(activity: AppCompatActivity) : DiscountLimitedBaseViewCallback(activity) {

    // Adapter with a single "horizontal_product" view type backed by HorizontalProductItemView
    private val horizontalAdapter by lazy {
        NormalModuleAdapter(false, 0).apply {
            // The lambda is a view factory that creates a fresh item view from the parent's
            // context each time the adapter invokes it.
            delegate.registerView(DiscountGoodsItem::class.java, 1, "horizontal_product", 6, true, null, null, null, null) { parent: ViewGroup ->
                HorizontalProductItemView(parent.context)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // HORIZONTAL with reverseLayout false places items in adapter order from the start edge.
        val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
    }

    /**
     * The safe calls and orEmpty() make a null flowData, discountGoods or goodsList count as an
     * empty list instead of throwing.
     */
    override fun onDataLoaded(result: DiscountPageResult) {
        (result.flowData?.discountGoods?.goodsList.orEmpty()).isEmpty()
    }
}
