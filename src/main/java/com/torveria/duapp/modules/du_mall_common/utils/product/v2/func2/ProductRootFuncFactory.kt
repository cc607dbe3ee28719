/*
 * Provides the root step of the product item layout: the factory registers itself under
 * ProductFuncType.Root and creates one ProductRootFunc per config. Binding a model does nothing
 * here. The layout pass gives the container the root id, paints it white and sets a full-width
 * height chosen from the title and card flags, scaled through DesignWidthUtils. If the func's view
 * is a View, it gets matching params.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.view.ProductItemView

/**
 * 根节点功能工厂
 * 默认实现
 */
class ProductRootFuncFactory<M : BaseProductItemModel, V : ProductItemView<M>> : ProductFuncFactory<M, V> {
    /**
     * Pairs this factory with its Root key; `type` is set during construction, so it is ready
     * before any call.
     */
    override fun getPair(): Pair<ProductFuncType, ProductFuncFactory<M, V>> = type to this

    val type: ProductFuncType = ProductFuncType.Root

    override fun createFunc(config: ProductFuncConfig): ProductFunc<M, V> {
        return ProductRootFunc(config)
    }

    class ProductRootFunc<M : BaseProductItemModel, V : ProductItemView<M>>(config: ProductFuncConfig) : ProductFunc<M, V>(config) {
        override fun bindModel(model: M) {

        }
        override fun layout(layout: ConstraintLayout) {
            layout.id = R.id.base_product_root
            layout.setBackgroundColor(Color.WHITE)
            // Design height, for example a one-line, non-card item gives 225 and a two-line card
            // gives 255.
            val height = if(config.isOneTitle) {
                if(!config.isCardType) 225 else 237
            } else {
                if(!config.isCardType) 245 else 255
            }
            // The container must already have layout params; a null value here fails the cast.
            val layoutParams = layout.layoutParams as ViewGroup.LayoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = DesignWidthUtils.scaleWidthDefault(height, 1, config.isUse375)
            layout.layoutParams = layoutParams
            (view as? View)?.run {
                this.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DesignWidthUtils.scaleWidthDefault(height, 1, config.isUse375)
                )
            }
        }
    }
}
