/*
 * Adds the product image to an item view and, for each bound model, loads either a scene image or
 * the logo. init creates a 174x174 ProductImageLoaderView pinned to the top of the item and keeps
 * the LayoutSize that addToConstraintLayout hands back. bindData resizes the view through that
 * same LayoutSize and picks the URL, corners and size options. It then reports load time or
 * failure to ProductTracker, and returns early until init has run.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.func

import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.modules.du_mall_common.extension.applyLoadCostOptions
import com.torveria.duapp.modules.du_mall_common.extension.applyOptions
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils
import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize
import com.torveria.duapp.modules.du_mall_common.utils.addToConstraintLayout
import com.torveria.duapp.modules.du_mall_common.utils.product.BaseMallProductItemView
import com.torveria.duapp.modules.du_mall_common.utils.product.ProductTracker
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel

class ProductImgDefaultFunc<M : BaseProductItemModel, V: BaseMallProductItemView<M>>: ProductItemFunc<M, V> {

    /**
     * This is captured from the addToConstraintLayout callback in init and changed on every bind,
     * so the view's size follows its latest model.
     */
    private var imageParams: LayoutSize? = null
    private var imageView: ProductImageLoaderView? = null

    override val title: String = "${getStringRes(R.string.product_common_ui_pic_type)}/${getStringRes(R.string.product_common_ui_pic_default)}"

    private val sceneEnabled: Boolean = true

    override fun updateCompactMode(compact: Boolean) {}

    override fun bindData(view: V, model: M) {
        val imageView = imageView ?: return
        val imageParams = imageParams ?: return

        val scene = model.getTargetSceneImageUrl()
        val isSceneUrl = scene.isNotEmpty()
        // A non-empty scene URL shrinks the image to 147x147 and moves it down by 12. Otherwise it
        // goes back to 174x174 with no top margin, so a reused view is reset either way.
        if (isSceneUrl) {
            imageParams.width = 147
            imageParams.height = 147
            imageParams.setMargin(top = 12)
        } else {
            imageParams.width = 174
            imageParams.height = 174
            imageParams.setMargin(top = 0)
        }
        // The image view's context must be a LifecycleOwner, or this cast throws.
        LayoutSize.resetView(imageView.context as LifecycleOwner, imageView, imageParams)
        val isExp = isSceneUrl && sceneEnabled
        // This is the start time, in milliseconds since boot, for the durations that both
        // callbacks below report.
        val start = SystemClock.elapsedRealtime()
        val build = imageView.loadUrl(if (isExp) scene else model.logoUrl)
        // Scene images get rounded corners scaled through DesignWidthUtils, while the logo keeps
        // square corners.
        val radius =  if(isExp) DesignWidthUtils.scaleWidthDefault(2, 3, false).toFloat() else 0f
        build.setCorners(radius, radius, radius, radius)
        build.fadeEnabled = true
        build.setFadeDuration(300)
        build.size = if(isExp) BaseMallProductItemView.smallImageOptions else BaseMallProductItemView.largeImageOptions
        build.failureCallback = {
            ProductTracker.reportImageFailed(view.productSource, model, it?.cause.toString(), SystemClock.elapsedRealtime() - start)
        }
        build.bitmapCallback = {
            ProductTracker.reportImageDuration(view.productSource, model, SystemClock.elapsedRealtime() - start)
        }
        build.applyErrorDrawable(DrawableScale.ProductList)
        build.applyLoadCostOptions()
        build.applyOptions()
    }

    override fun newInstance(): ProductItemFunc<M, V> = ProductImgDefaultFunc()

    override fun init(view: V) {
        val imageView = ProductImageLoaderView(view.context)
        view.addToConstraintLayout(
            v = imageView,
            width = 174,
            height = 174
        ) { params, child, size ->
            child.id = R.id.base_product_img
            params.leftToLeft = view.id
            params.rightToRight = view.id
            params.topToTop = view.id
            imageParams = size
        }
        this.imageView = imageView
    }
}
