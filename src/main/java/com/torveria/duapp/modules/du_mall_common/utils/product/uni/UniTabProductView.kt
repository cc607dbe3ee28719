/*
 * Sizes a product card from its bound ProductItemModel and hosts it in the GIF, callback and
 * animator roles. update passes the model to the base view and picks a base height by
 * containerRatioType. It then adds fixed extras for an attraction area and for a top-anchored
 * cross image on the new carousel. It writes MATCH_PARENT width and that height back through
 * layoutParams before calling refreshView. Getters such as displayViews and
 * activeVisibilityPercents read the bound data and fall back to defaults while it is null. The
 * properties from overlayImageView to the end each return null.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.uni

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import animation.ZanAnimatorHelper
import callback2.Callback2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.video.view.DuVideoView
import com.torveria.duapp.modules.du_mall_common.extension.refreshView
import com.torveria.duapp.modules.du_mall_common.feedback.FeedBackCallback
import com.torveria.duapp.modules.du_mall_common.model.ProductItemModel
import com.torveria.duapp.modules.du_mall_common.product.AnimatorData
import com.torveria.duapp.modules.du_mall_common.product.ProductAnimatorHost
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils
import com.torveria.duapp.modules.du_mall_common.utils.MallScreenGridUtils
import com.torveria.duapp.modules.du_mall_common.utils.gifhelper.GifModel
import com.torveria.duapp.modules.du_mall_common.widget.banner.BannerImage
import com.torveria.duapp.modules.du_mall_common.widget.frontLabel.FrontLabelConfig
import com.torveria.duapp.modules.du_mall_common.widget.frontLabel.ProductFrontLabelHelper
import app.display.ScreenUtils

/**
 * The constructor is protected, so instances come only from subclasses. Subclasses may override
 * currentView and activeVisibilityPercents, while update and the view callbacks are final.
 */
open class UniTabProductView protected constructor() : AbsModuleView<ProductItemModel>(null), GifModel, Callback2, ProductAnimatorHost {

    companion object {
        @JvmField
        val containerRatioTypes: List<Int> = listOf(5, 1, 6, 12)
    }

    final override fun update(data: ProductItemModel) {
        super.update(data)
        // Relies on super.update having stored the model; if data is still null, the !! throws at
        // once.
        val model = this.data!!
        var contentHeight = when (model.containerRatioType) {
            2 -> {
                BannerImage.ImageSizes.getRatioHeight(false) + ScreenUtils.dpToPxRounded(70f)
            }

            3 -> {
                DesignWidthUtils.scaleWidthDefault(156, 1, false)
                // Type 3 always ends on a fixed 225dp height.
                ScreenUtils.dpToPxRounded(225f)
            }

            4 -> {
                val padding = DesignWidthUtils.scaleWidthDefault(10, 3, false)
                // The grid size is forced to at least 2, so the divisor never drops to zero or
                // one.
                val gridSize = MallScreenGridUtils.getGridSizeByWidth(ActivityUtils.getTopActivity()).coerceAtLeast(2)
                // Example: a 1080px screen, grid 2 and 30px padding give 540 - 30 = 510px, used as
                // the image height before the 70dp text area.
                val divideWidth = (MallScreenGridUtils.getScreenWidthPx(null) * 1f / gridSize - padding).toInt()
                divideWidth + ScreenUtils.dpToPxRounded(70f)
            }

            6 -> {
                // A missing or unparseable imgRatio becomes 0, which selects the fixed fallback
                // below.
                val imgRatios = model.imgRatio?.toFloatOrNull() ?: 0f
                // With a ratio, the height is the column width divided by width over height; for
                // example, 510px at ratio 0.75 gives 680px.
                val height = if (imgRatios <= 0f) DesignWidthUtils.scaleWidthDefault(156, 1, false) else {
                    val padding = DesignWidthUtils.scaleWidthDefault(10, 3, false)
                    val gridSize = MallScreenGridUtils.getGridSizeByWidth(ActivityUtils.getTopActivity()).coerceAtLeast(2)
                    ((MallScreenGridUtils.getScreenWidthPx(null) * 1.0f / gridSize - padding).toInt() / imgRatios).toInt()
                }
                // Without a positive ratio, the computed height is ignored and the result is
                // 225dp.
                if (imgRatios <= 0f) SizeUtils.dp2px(225f) else {
                    if (model.hasTitleUpFrontLabel()) { //是否有top文案前贴标
                        // For example, 680px plus 70dp plus 19dp.
                        height + ScreenUtils.dpToPxRounded(70f) + ScreenUtils.dpToPxRounded(19f)
                    } else {
                        height + ScreenUtils.dpToPxRounded(70f)
                    }
                }
            }

            else -> {
                DesignWidthUtils.scaleWidthDefault(10, 3, false)
                MallScreenGridUtils.getGridSizeByWidth(ActivityUtils.getTopActivity())
                MallScreenGridUtils.getScreenWidthPx(null)
                ScreenUtils.dpToPxRounded(225f)
            }
        }
        // Extras stack on the base: an attraction area adds 36dp, so a 225dp card becomes about
        // 261dp.
        if (model.hasAttractionArea()) {
            contentHeight += ScreenUtils.dpToPxRounded(36f)
        }
        val crossImageCfg = model.crossImageCfg
        // The 14dp applies only when a cross image config exists, its anchorPoint is 1 and the
        // model uses the new carousel.
        if (crossImageCfg != null && crossImageCfg.anchorPoint == 1 && model.hasNewCarousel()) {
            contentHeight += ScreenUtils.dpToPxRounded(14f)
        }
        // layoutParams must already be non-null here. Assigning them back makes the view request a
        // new layout with the new height.
        layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = contentHeight
        }.also {
            layoutParams = it
        }

        refreshView(null)
        throw NullPointerException()
    }

    /**
     * 80 with the new carousel; otherwise 95, which includes when no data is bound.
     */
    open val activeVisibilityPercents: Int
        get() = if (data?.hasNewCarousel() == true) 80 else 95

    /**
     * Null whenever no model is bound.
     */
    private val uniqueMaskToken: Int?
        get() = data?.uniqueId

    /**
     * Subclasses may return an inner view; here it is the card itself.
     */
    open val currentView: View
        get() {
            return this
        }

    override val displayViews: List<View>
        get() {
            @Suppress("UNCHECKED_CAST")
            val requestViews = listOf<View?>(null, null, null) as List<View>
            val model = data
            // Only type 3 with multiImageFlag 0 inspects the summary images; a null list counts as
            // no frame.
            if (model != null && model.containerRatioType == 3 && model.multiImageFlag == 0) {
                // Any single image of type 5 with both url and frameUrl non-empty is enough.
                val hasCustomFrame = model.summaryImageList?.any { image ->
                    image.imageType == 5 &&
                            image.url.isNullOrEmpty().not() && image.frameUrl.isNullOrEmpty().not()
                } ?: false
                // a framed multi-image banner skips the community icon
                if (hasCustomFrame) {
                    return requestViews
                }
            }
            // Reached for every other model; with no data bound, the call is skipped.
            data?.showSingleCommunityIcon()
            return requestViews
        }

    final override fun run() {
        data
    }

    final override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        data?.isAiThoughtCard()
    }

    final override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Clips drawing to exactly the new size. For example, resizing to 500x800 clips to Rect(0,
        // 0, 500, 800), cutting off anything drawn outside it.
        val rect = Rect(0, 0, width, height)
        clipBounds = rect
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    private val productFrontLabelHelper: ProductFrontLabelHelper
        get() = throw NullPointerException()

    private val zanAnimatorHelper: ZanAnimatorHelper
        get() = throw NullPointerException()

    /**
     * Returning data here means ProductItemModel is an AnimatorData; the value stays null until a
     * model is bound.
     */
    override val animatorData: AnimatorData?
        get() = data

    override val overlayImageView: DuImageLoaderView?
        get() = null

    val frontLabelConfig: FrontLabelConfig?
        get() = null

    val itemIcon: ProductImageLoaderView?
        get() = null

    val onItemClick: ((ProductItemModel, Int, Int) -> Unit)?
        get() = null

    val onItemExposure: ((ProductItemModel, Int, Int) -> Unit)?
        get() = null

    val onItemFeedbackListener: FeedBackCallback?
        get() = null

    val onProductAiLabelExposed: ((List<Map<String, Any>>) -> Unit)?
        get() = null

    val onProductBannerItemExposed: ((ProductItemModel, Int, Int, String, String) -> Unit)?
        get() = null

    val onProductOtherAreaClick: ((ProductItemModel, Int, String) -> Unit)?
        get() = null

    val videoContainer: FrameLayout?
        get() = null

    val videoCoverIcon: ProductImageLoaderView?
        get() = null

    val videoView: DuVideoView?
        get() = null

}
