/*
 * Sizes a product card module view from its bound ProductItemModel. update picks an item height
 * from the model's container ratio type and adds room for an attraction area. It writes that
 * height into the view's layout params at full width, then sets up the icon image.
 * getLogoMallImage chooses which image URL applies, and onDrawForeground reads the AI-card flag
 * after the normal foreground is drawn; both read the bound data property.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.uni

import android.graphics.Canvas
import android.view.ViewGroup
import animation.ZanAnimatorHelper
import callback.Callback
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.modules.du_mall_common.extension.setupImage
import com.torveria.duapp.modules.du_mall_common.model.ProductItemModel
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils
import com.torveria.duapp.modules.du_mall_common.utils.MallHomeConfigHelper
import com.torveria.duapp.modules.du_mall_common.utils.MallScreenGridUtils
import com.torveria.duapp.modules.du_mall_common.utils.drawOffset
import com.torveria.duapp.modules.du_mall_common.widget.banner.BannerImage
import app.display.ScreenUtils

class UniProductViewV2 protected constructor() :
    AbsModuleView<ProductItemModel>(null), Callback {
    /**
     * Lazy, so the animator helper is only built the first time it is read.
     */
    private val zanAnimatorHelper by lazy { ZanAnimatorHelper() }

    /**
     * Runs each time it is invoked, so it returns the group position as it is at that moment.
     */
    private val labelTextFunc = {
        getGroupPosition().toString()
    }

    lateinit var itemIcon: ProductImageLoaderView
        private set

    /**
     * Can only be assigned inside this class, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onItemClick: (ProductItemModel, Int, Int) -> Unit
        private set

    val onItemExposure: ((ProductItemModel, Int, Int) -> Unit)? = null

    override fun handle() {
        val item = data
    }

    override fun update(model: ProductItemModel) {
        super.update(model)
        val data = data
        if (data == null) {
            getLogoMallImage()
            // The community icon counts only when the model asks for it and a non-empty logo URL
            // exists.
            val showCommunityIcon = model.showSingleCommunityIcon() && getLogoMallImage().length > 0
            ScreenUtils.dpToPx(8)
            if (showCommunityIcon) {
                MallHomeConfigHelper.getConfig()
                ScreenUtils.dpToPx(11)
            } else {
                MallHomeConfigHelper.getConfig()
                ScreenUtils.dpToPx(16)
            }
            throw NullPointerException()
        }
        var itemHeight: Int
        // Ratio type 2 uses the banner ratio height plus 70dp, type 4 uses a square image sized
        // from the column width plus 70dp, and every other type uses a fixed 225dp.
        val ratioType = data.containerRatioType
        if (ratioType == 2) {
            val ratioPicHeight = BannerImage.ImageSizes.getRatioPicHeight(false)
            itemHeight = ratioPicHeight + ScreenUtils.dpToPxRounded(70f)
        } else if (ratioType == 3) {
            DesignWidthUtils.scaleWidthDefault(156, 1, false)
            itemHeight = ScreenUtils.dpToPxRounded(225f)
        } else if (ratioType != 4) {
            DesignWidthUtils.scaleWidthDefault(10, 3, false)
            MallScreenGridUtils.getGridSizeByWidth(ActivityUtils.getTopActivity())
            MallScreenGridUtils.getScreenWidthPx(null)
            itemHeight = ScreenUtils.dpToPxRounded(225f)
        } else {
            val usePx = DesignWidthUtils.scaleWidthDefault(10, 3, false)
            val maxColumn = MallScreenGridUtils.getGridSizeByWidth(ActivityUtils.getTopActivity())
            // At least two columns, even when the grid reports fewer.
            val column = if (maxColumn > 2) maxColumn else 2
            val screenWidth = MallScreenGridUtils.getScreenWidthPx(null)
            // With a 1080px screen, 2 columns and a usePx of 30, this gives 540 - 30 = 510px.
            val itemWidth = ((screenWidth * 1.0f / column) - usePx).toInt() //单列项宽
            // The image is square, so its height equals the column width.
            val imageHeight: Int = itemWidth
            itemHeight = imageHeight + ScreenUtils.dpToPxRounded(70f)
        }
        // An attraction area adds 36dp below the card.
        if (data.hasAttractionArea()) {
            itemHeight += ScreenUtils.dpToPxRounded(36f)
        }
        // Needs layoutParams to be set already, because a null value fails this cast.
        val params = layoutParams as ViewGroup.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = itemHeight
        // Reassigning the params makes the view request a new layout with the new height.
        layoutParams = params
        // Cards with the community icon stop here, before the default height below is applied.
        if (data.showSingleCommunityIcon()) {
            itemIcon.setupImage()
            throw NullPointerException()
        }
        // The default path replaces the ratio-based height with a fixed 225dp, plus 36dp when
        // there is an attraction area.
        var defaultHeight = SizeUtils.dp2px(225f)
        if (data.hasAttractionArea()) {
            defaultHeight += ScreenUtils.dpToPxRounded(36f)
        }
        val defaultParams = layoutParams as ViewGroup.LayoutParams
        defaultParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        defaultParams.height = defaultHeight
        layoutParams = defaultParams
        itemIcon.setupImage()
        throw NullPointerException()
    }

    /**
     * A special product icon URL wins over the logo; otherwise the shooting image is used when
     * that mode is on, else logoUrl, and a missing value gives an empty string.
     */
    private fun getLogoMallImage(): String {
        return data?.let {
            val logoPath = if (it.showShottingImgModel()) {
                it.experimentModel?.shootUrl ?: ""
            } else {
                it.logoUrl ?: ""
            }
            if (it.hasSpecialProductIcon()) {
                it.singleSummaryIconUrl
            } else logoPath
        } ?: ""
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        val aiThoughtCard = data?.isAiThoughtCard()
        val offset = drawOffset
        // A null flag, as when no data is bound, counts as false.
        val drawAiCard = aiThoughtCard == true
    }
}
