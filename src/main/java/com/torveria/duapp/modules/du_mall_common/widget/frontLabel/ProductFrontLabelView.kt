/*
 * Measures and displays one product front label by choosing one of four child views: an
 * image-and-text composite, an icon image, a framed text chip or plain text. A caller passes the
 * label data, the remaining row width and its position to measureLabel. That method shows exactly
 * one child, hides the rest, styles it and returns the width it takes, or 0 when it does not fit.
 * The lazily built children are created and attached once in init, so measureLabel only toggles
 * and restyles them.
 */
package com.torveria.duapp.modules.du_mall_common.widget.frontLabel

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.libs.frontlabel.ProductFrontLabelInfo
import com.torveria.duapp.modules.du_mall_common.constant.MallConfigHelper
import com.torveria.duapp.modules.du_mall_common.search.MallSearchFlags
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils
import com.torveria.duapp.modules.du_mall_common.utils.addToFrameLayout
import com.torveria.duapp.modules.du_mall_common.widget.SafeAppCompatTextView

/**
 * Implements FrontLabelMeasurer so a row builder can ask each label for its width before placing
 * it; frontLabelConfig supplies font size and the isUse375 design-size switch used in every
 * scaling call.
 */
class ProductFrontLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val frontLabelConfig: FrontLabelConfig = FrontLabelConfig()
) : FrameLayout(context, attrs, defStyleAttr),
    FrontLabelMeasurer {



    override fun getView(): View {
        return this
    }


    /**
     * The lazy delegates use no locking because they are first touched from init on the
     * constructing thread; FIT_XY with adjusted bounds lets aspectRatio, set per label, decide the
     * drawn width.
     */
    private val iconView: DuImageLoaderView by lazy(LazyThreadSafetyMode.NONE) {
        DuImageLoaderView(context).apply {
            setAdjustViewBounds(true)
            setDrawableScaleType(DuScaleType.FIT_XY)
        }
    }

    private val textView: SafeAppCompatTextView by lazy(LazyThreadSafetyMode.NONE) {
        SafeAppCompatTextView(context)
    }

    private val wireFrameTextView: SafeAppCompatTextView by lazy(LazyThreadSafetyMode.NONE) {
        SafeAppCompatTextView(context)
    }

    /**
     * The remote flag defaults to false, so ImageAndTextLabelViewV2 is built unless the config
     * explicitly enables the older view.
     */
    private val imageAndTextView: View by lazy(LazyThreadSafetyMode.NONE) {
        val is581AtmosphereV4Opt = MallConfigHelper.is581AtmosphereV4Opt
        val useImageAndText = RemoteConfigHelper.getBoolean("mall_module", "KEY_IMAGE_AND_TEXT_LABEL_586", false)
        if (useImageAndText) {
            ImageAndTextLabelView(context, frontLabelConfig = frontLabelConfig)
        } else {
            ImageAndTextLabelViewV2(context, frontLabelConfig = frontLabelConfig)
        }
    }

    /**
     * Forwarded to the image-and-text child at the start of every measureLabel call, so a listener
     * set later takes effect on the next measurement.
     */
    var onLabelClick: ((ProductFrontLabelInfo) -> Unit)? = null

    /**
     * Every child gets a 14-unit height and wrap-content width; the text children receive their
     * font size, colour, single line and end ellipsis here, and measureLabel relies on these being
     * set before it measures text with their paint.
     */
    init {
        addToFrameLayout(iconView, ViewGroup.LayoutParams.WRAP_CONTENT, 14, useDesignSize = frontLabelConfig.isUse375)
        addToFrameLayout(textView, ViewGroup.LayoutParams.WRAP_CONTENT, 14, useDesignSize = frontLabelConfig.isUse375) { _, view, layoutSize ->
            layoutSize.setTextSize2(view, frontLabelConfig.fontSize)
            view.maxLines = 1
            view.setTextColor(0xFF7F7F8E.toInt())
            view.ellipsize = TextUtils.TruncateAt.END
            view.gravity = Gravity.CENTER_VERTICAL
            view.includeFontPadding = false
        }

        // The 3-unit top and bottom margins leave room inside the 14-unit row for the optional
        // frame drawn around this text.
        addToFrameLayout(wireFrameTextView, ViewGroup.LayoutParams.WRAP_CONTENT, 14, marginTop = 3, marginBottom = 3, useDesignSize = frontLabelConfig.isUse375) { _, view, layoutSize ->
            layoutSize.setTextSize2(view, frontLabelConfig.fontSize)
            view.setTextColor(0xFFFF4657.toInt())
            view.maxLines = 1
            view.ellipsize = TextUtils.TruncateAt.END
            view.gravity = Gravity.CENTER
            view.includeFontPadding = false
        }

        addToFrameLayout(imageAndTextView, ViewGroup.LayoutParams.WRAP_CONTENT, 14, useDesignSize = frontLabelConfig.isUse375)
    }

    /**
     * When the frontLabelShow flag is on, a view that is not shown on screen counts as empty even
     * if a child is marked visible.
     */
    fun hasVisibleContent(): Boolean {
        val open = MallSearchFlags.shadingWordsAlpha
        if (MallSearchFlags.frontLabelShow) {
            if (!this.isShown) {
                return false
            }
        }
        return textView.visibility == View.VISIBLE
               || wireFrameTextView.visibility == View.VISIBLE
               || imageAndTextView.visibility == View.VISIBLE
               || iconView.visibility == View.VISIBLE
    }

    /**
     * Branches are tried in a fixed order: labelShowType "4", then a non-empty iconUrl, then a
     * wireframe with a frame or background colour, then plain text. Only the first match runs.
     */
    override fun measureLabel(info: ProductFrontLabelInfo, availableWidth: Float, isLast: Boolean, layoutMode: Int, scenes: Int): Float {
        (imageAndTextView as? FrontLabelClickable)?.setOnLabelClick(onLabelClick)
        if (info.labelShowType == "4") {
            // No right margin is added for the last label or when scenes is 1004.
            val margin = if (isLast || scenes == 1004) 0 else DesignWidthUtils.scaleWidthDefault(4, 1, frontLabelConfig.isUse375)
            (imageAndTextView.layoutParams as ViewGroup.MarginLayoutParams).apply { rightMargin = margin }.run { imageAndTextView.layoutParams = this }
            imageAndTextView.visibility = View.VISIBLE
            wireFrameTextView.visibility = View.GONE
            textView.visibility = View.GONE
            iconView.visibility = View.GONE
            // The whole view is hidden when either the icon or the text is missing, but the
            // measured width is still returned.
            visibility = if (info.iconUrl.isNullOrEmpty() || info.labelContent.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            return margin + ((imageAndTextView as? FrontLabelClickable)?.measureLabelWidth(info, scenes) ?: 0f)
        }

        // An icon URL takes precedence over any text content in the label.
        if (!info.iconUrl.isNullOrEmpty()) {
            val margin = DesignWidthUtils.scaleWidthDefault(4, 1, frontLabelConfig.isUse375)
            iconView.applyRightMargin(margin, isLast)
            imageAndTextView.visibility = View.GONE
            wireFrameTextView.visibility = View.GONE
            textView.visibility = View.GONE
            iconView.visibility = View.VISIBLE
            // Without fontStyle the icon child stays visible but nothing is loaded and the label
            // reports 0 width.
            val fontStyle = info.fontStyle ?: return 0f
            val width = fontStyle.width?.toFloatOrNull() ?: (DesignWidthUtils.scaleWidthDefault(14, 3, false).toFloat()/1f)
            val height = fontStyle.height?.toFloatOrNull() ?: (DesignWidthUtils.scaleWidthDefault(14, 3, false).toFloat()/1f)
            // The icon is scaled to the base height B from scaleWidthDefault(14, 3, false) and
            // keeps its aspect ratio. For example, width "30" and height "15" give B / 15 * 30 =
            // 2B, plus the margin when not last. The division by 1f leaves the value unchanged.
            val labelWidth = DesignWidthUtils.scaleWidthDefault(14, 3, false).toFloat()/height*width+ if(!isLast) margin else 0

            // A label that does not fit is hidden and reports 0 so the caller can stop or skip it.
            if (labelWidth > availableWidth) {
                iconView.visibility = View.GONE
                return 0f
            }
            visibility = if (info.iconUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            val options = iconView.loadUrl(info.iconUrl)
            // Setting aspectRatio before bindView lets the loaded image be laid out at the same
            // width used in the measurement.
            iconView.aspectRatio = width / height
            options.bindView()
            return labelWidth
        }

        // Used only when the wireframe flag is set and at least one of the frame or background
        // colours is non-zero.
        if (info.isShowWireframe && ((info.fontStyle?.frameColor ?: 0) != 0 || (info.fontStyle?.textBgColor ?: 0) != 0)) {
            val spacingRight = DesignWidthUtils.scaleWidthDefault(4, 1, frontLabelConfig.isUse375)
            wireFrameTextView.applyRightMargin(spacingRight, isLast)
            imageAndTextView.visibility = View.GONE
            textView.visibility = View.GONE
            iconView.visibility = View.GONE
            wireFrameTextView.visibility = View.VISIBLE

            val margin = if (!isLast) DesignWidthUtils.scaleWidthDefault(4, 1, frontLabelConfig.isUse375) else 0
            // The 6-unit term accounts for the 3-unit left and right padding applied below, so the
            // measured width matches the drawn chip.
            val labelWidth = wireFrameTextView.paint.measureText(info.labelContent ?: "") + DesignWidthUtils.scaleWidthDefault(6, 1, frontLabelConfig.isUse375) + margin

            if (labelWidth > availableWidth) {
                wireFrameTextView.visibility = View.GONE
                return 0f
            }

            val fontColor = info.fontStyle?.fontColor ?: 0
            val frameColor = info.fontStyle?.frameColor ?: 0
            val bgColor = info.fontStyle?.textBgColor ?: 0
            wireFrameTextView.text = info.labelContent ?: ""
            // When fontColor is 0, the text is still set but the padding, background and colour
            // from a previous label are left in place.
            if (fontColor != 0) {
                if (frameColor == 0 && bgColor == 0) {
                    wireFrameTextView.setPadding(0, 0, 0, 0)
                    wireFrameTextView.background = null
                } else {
                    // With a frame or background colour, the chip gets a rounded rectangle with a
                    // 1-unit stroke only if frameColor is set, and a white fill unless bgColor is
                    // set.
                    wireFrameTextView.setPadding(DesignWidthUtils.scaleWidthDefault(3, 1, frontLabelConfig.isUse375), 0, DesignWidthUtils.scaleWidthDefault(3, 1, frontLabelConfig.isUse375), 0)
                    wireFrameTextView.background = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        cornerRadius = DesignWidthUtils.scaleWidthDefault(1, 1, frontLabelConfig.isUse375).toFloat()
                        if (frameColor != 0) {
                            setStroke(DesignWidthUtils.scaleWidthDefault(1, 1, frontLabelConfig.isUse375), frameColor)
                        } else {
                            setStroke(0, 0)
                        }
                        if(bgColor == 0){
                            setColor(Color.parseColor("#FFFFFFFF"))
                        }else{
                            setColor(bgColor)
                        }
                    }
                }
                wireFrameTextView.applyFrontLabelTextColor(info.fontStyle, fontColor)
            }

            // This hides the whole view when the content is null or empty, even though the width
            // computed above is returned.
            visibility = if (info.labelContent.isNullOrEmpty()) View.GONE else View.VISIBLE
            return labelWidth
        }
        // The fallback plain-text path clears any previous text before a layout helper fills it.
        val margin = DesignWidthUtils.scaleWidthDefault(4, 1, frontLabelConfig.isUse375)
        textView.applyRightMargin(margin, isLast)
        visibility = if (info.realText.isNullOrEmpty()) View.GONE else View.VISIBLE
        imageAndTextView.visibility = View.GONE
        iconView.visibility = View.GONE
        wireFrameTextView.visibility = View.GONE
        textView.visibility = View.VISIBLE
        textView.text = ""

        // A grouped label list is consumed once and only used when it holds more than one label
        val labelGroups = FrontLabelGroups.groupsByLabel
        var allStyledLabels = labelGroups[info]
        if (allStyledLabels != null) {
            labelGroups.remove(info)
        }
        // A single-entry group is treated like no group, so realText is laid out instead of styled
        // segments.
        if (allStyledLabels == null || allStyledLabels.size <= 1) {
            allStyledLabels = null
        }

        // In layout mode 1001 the padded styled variant or layoutTextLabels is used with 0
        // spacing. Plain text takes fontColor when non-zero, otherwise grey 0xFF7F7F8E.
        if (layoutMode == 1001) {
            return if (allStyledLabels != null) {
                FrontLabelUtils.layoutStyledLabelsPadded(textView, allStyledLabels, availableWidth, frontLabelConfig.isUse375, 0)
            } else {
                FrontLabelUtils.layoutTextLabels(textView, info.realText ?: emptyList<String>(), availableWidth, frontLabelConfig.isUse375, 0).also {textView.applyFrontLabelTextColor(info.fontStyle, info.fontStyle?.fontColor?.takeIf { it != 0 } ?: 0xFF7F7F8E.toInt())}
            }
        }
        if (allStyledLabels != null) {
            return FrontLabelUtils.layoutStyledLabels(textView, allStyledLabels, availableWidth, frontLabelConfig.isUse375, 0)
        }
        // In other modes, plain text is laid out with the fitting helper and a spacing argument of
        // 4, then coloured the same way as above.
        return FrontLabelUtils.layoutTextLabelsFit(textView, info.realText ?: emptyList<String>(), availableWidth, frontLabelConfig.isUse375, 4).also {textView.applyFrontLabelTextColor(info.fontStyle, info.fontStyle?.fontColor?.takeIf { it != 0 } ?: 0xFF7F7F8E.toInt())}
    }



    companion object {
        /**
         * The last label in a row gets no right margin; the updated params are reassigned so the
         * view requests a new layout.
         */
        private fun View.applyRightMargin(margin: Int, isLast: Boolean) {
            (layoutParams as ViewGroup.MarginLayoutParams).apply { rightMargin = if (isLast) 0 else margin }.run { layoutParams = this }
        }
    }
}
