/*
 * Draws a product card's main image. layout creates a ProductImageLoaderView, 174 by 174 design
 * units at the top of the card, and keeps it in imageView. bindModel then resizes that view, picks
 * a URL and starts the load, so it does nothing until layout has run. A model with a scene image
 * gets a 147 square, 12 scaled units in setViewLayout's second slot and rounded corners; any other
 * model gets 174, 0 there and square corners. Time from bind to bitmap or to failure is reported
 * to ProductTracker with config.source.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import android.os.SystemClock
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.modules.du_mall_common.extension.applyLoadCostOptions
import com.torveria.duapp.modules.du_mall_common.extension.applyOptions
import com.torveria.duapp.modules.du_mall_common.extension.setViewLayout
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils
import com.torveria.duapp.modules.du_mall_common.utils.addToConstraintLayout
import com.torveria.duapp.modules.du_mall_common.utils.product.ProductTracker
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.view.ProductItemView
import app.product.list.ProductImageOptions

/**
 * 工作类型 一般图层
 */
class ProductImgDefaultFuncV2<M: BaseProductItemModel, V: ProductItemView<M>>(config: ProductFuncConfig): ProductFunc<M, V>(config) {

    /**
     * Set only in layout and read by every bind.
     */
    private var imageView: ProductImageLoaderView? = null

    override fun bindModel(model: M) {
        val iv = imageView ?: return
        // This one flag drives size, offset, URL, corners and size options, so they always change
        // together.
        val hasSceneImage = model.getTargetSceneImageUrl().isNotEmpty()

        if (hasSceneImage) {
            // DesignWidthUtils scales each size using the isUse375 flag; width and height are
            // equal, so the image stays square.
            val imageWidth = DesignWidthUtils.scaleWidthDefault(147,1, config.isUse375)
            val imageHeight = DesignWidthUtils.scaleWidthDefault(147,1, config.isUse375)
            iv.setViewLayout(null, DesignWidthUtils.scaleWidthDefault(12,1, config.isUse375),null, null, imageWidth, imageHeight)

        } else {
            val imageWidth = DesignWidthUtils.scaleWidthDefault(174,1, config.isUse375)
            val imageHeight = DesignWidthUtils.scaleWidthDefault(174,1, config.isUse375)
            // Passing 0 in the second slot clears any 12 left over from an earlier scene-image
            // bind of the same view.
            iv.setViewLayout(null, 0, null,null, imageWidth, imageHeight)
        }

        // URL order: the scene image first, then the summary icon when hasSpecialProductIcon is
        // true, else logoUrl. For example, with no scene image and a special icon,
        // getSingleSummaryIconUrl() is loaded.
        val imageUrl = when {
            hasSceneImage -> model.getTargetSceneImageUrl()
            else -> if (model.hasSpecialProductIcon()) model.getSingleSummaryIconUrl() else model.logoUrl
        }
        // Taken before loadUrl so both reported costs cover the whole load; elapsedRealtime is not
        // affected by wall-clock changes.
        val startTime = SystemClock.elapsedRealtime()

        // Only scene images get a corner radius, the scaled 2 on all four corners. The size option
        // below matches the 147 or 174 view size.
        iv.loadUrl(imageUrl)
            .setCorners(
                if (!hasSceneImage) 0f else DesignWidthUtils.scaleWidthDefault(2,1, config.isUse375).toFloat(),
                if (!hasSceneImage) 0f else DesignWidthUtils.scaleWidthDefault(2,1, config.isUse375).toFloat(),
                if (!hasSceneImage) 0f else DesignWidthUtils.scaleWidthDefault(2,1, config.isUse375).toFloat(),
                if (!hasSceneImage) 0f else DesignWidthUtils.scaleWidthDefault(2,1, config.isUse375).toFloat()
            )
            .setSizeOfPx(true)
            .setGravity(300)
            .setSize(
                if (!hasSceneImage) ProductImageOptions.ICON_174_OPTIONS else ProductImageOptions.ICON_147_OPTIONS
            )
            .setFailureCallback { exception ->
                val e = exception?.cause.toString()
                // exception?.cause.toString() gives the text "null" when there is no exception or
                // no cause, so the report always receives a string.
                val cost = SystemClock.elapsedRealtime() - startTime
                ProductTracker.reportImageFailed(config.source, model, e, cost)
            }
            .setBitmapCallback {
                // The success cost is measured from the same start time as the failure path.
                val cost = SystemClock.elapsedRealtime() - startTime
                ProductTracker.reportImageDuration(config.source, model, cost)
            }
            .also { it.applyErrorDrawable(DrawableScale.ProductList) }
            .applyLoadCostOptions()
            .applyOptions()
    }


    /**
     * Must run before bindModel, because this is the only place imageView is assigned.
     */
    override fun layout(layout: ConstraintLayout) {
        val iv = ProductImageLoaderView(layout.context).also {
            imageView = it
        }
        layout.apply {
            // The base_product_img id set here is the anchor that the front-label overlay's
            // constraints point at.
            addToConstraintLayout(iv,
                174,
                174,
                useDesignSize = config.isUse375,
                init = { lp, view, layoutSize ->
                    view.id = R.id.base_product_img
                    lp.apply {
                        // Pinned to the parent's left, right and top, so the 174 square is
                        // centered horizontally.
                        leftToLeft = id
                        rightToRight = id
                        topToTop = id
                    }
                },
            )
        }
    }
}
