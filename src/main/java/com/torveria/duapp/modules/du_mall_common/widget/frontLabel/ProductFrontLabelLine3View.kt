/*
 * Renders one product front label in one of four forms: an image-and-text pill, a standalone icon,
 * framed or filled text, or plain text. Four child views are stacked in this FrameLayout, and each
 * measureLabel call shows just one of them. measureLabel also sets that child up from a
 * ProductFrontLabelInfo and returns the horizontal width the label takes, so a caller can fit
 * labels into maxWidth. The checks run in a fixed order: labelShowType "4" first, then a non-empty
 * iconUrl, then the wireframe flag, and plain text last. The plain-text path takes and removes
 * this label's entry from the shared FrontLabelGroups.groupsByLabel map.
 */
package com.torveria.duapp.modules.du_mall_common.widget.frontLabel

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.libs.frontlabel.ProductFrontLabelInfo
import com.torveria.duapp.modules.du_mall_common.extension.setDebouncedClickListener
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils
import com.torveria.duapp.modules.du_mall_common.utils.addToFrameLayout
import com.torveria.duapp.modules.du_mall_common.widget.SafeAppCompatTextView

/**
 * A caller hands each label's info to measureLabel and uses the returned width. The same instance
 * is set up again on every call, so each branch resets the children and listeners that the other
 * branches may have changed.
 */
class ProductFrontLabelLine3View @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), FrontLabelMeasurer {
    /**
     * The measurer is the view that gets shown, so the caller can add this object directly.
     */
    override fun getView(): View {
        return this
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking; these children are only touched from init and
     * measureLabel.
     */
    private val icon by lazy(LazyThreadSafetyMode.NONE) {
        DuImageLoaderView(context).apply {
            // In the icon branch, the width comes from the aspectRatio set in measureLabel and the
            // fixed height, with the image stretched to fill the view.
            this.adjustViewBounds = true
            this.setDrawableScaleType(DuScaleType.FIT_XY)
        }
    }

    private val text by lazy(LazyThreadSafetyMode.NONE) {
        SafeAppCompatTextView(context)
    }
    /**
     * Used only by the wireframe branch; imageAndText is used only when labelShowType is "4".
     */
    private val wireFrameText by lazy(LazyThreadSafetyMode.NONE) {
        SafeAppCompatTextView(context)
    }
    private val imageAndText by lazy(LazyThreadSafetyMode.NONE) {
        ImageAndTextLabelLine3View(context)
    }

    init {
        // init touches every lazy child, so all four exist and carry margin layout params before
        // measureLabel first runs.
        addToFrameLayout(
                icon,
                width = LayoutParams.WRAP_CONTENT,
                height = 11
        )
        addToFrameLayout(
                text,
                width = LayoutParams.WRAP_CONTENT,
                height = 11
        ) { _, view, scope ->
            scope.setTextSize2(view, 9)
            // Default grey; the plain-text branch repaints it through applyFrontLabelTextColor
            // with this same grey as its fallback.
            view.setTextColor(0xff7f7f8e.toInt())
            view.maxLines = 1
            view.ellipsize = TextUtils.TruncateAt.END
            view.gravity = Gravity.CENTER_VERTICAL
        }

        // The right margin given here is replaced in the wireframe branch by WIRE_FRAME_MARGIN, or
        // by 0 for the last label.
        addToFrameLayout(
                wireFrameText,
                width = LayoutParams.WRAP_CONTENT,
                height = 11,
                marginLeft = 3,
                marginRight = 3,
        ) { _, view, scope ->
            scope.setTextSize2(view, 9)
            view.setTextColor(0xffff4657.toInt())
            view.maxLines = 1
            view.ellipsize = TextUtils.TruncateAt.END
            view.gravity = Gravity.CENTER

        }

        addToFrameLayout(
                imageAndText,
                width = LayoutParams.WRAP_CONTENT,
                height = 11
        )

    }

    /**
     * Returns the width in pixels that this label takes, including its trailing margin. The icon
     * and wireframe branches return 0f and hide their child when the label would be wider than
     * maxWidth. The "4" branch and the text branch never compare their result with maxWidth
     * themselves.
     */
    override fun measureLabel(
            info: ProductFrontLabelInfo,
            maxWidth: Float,
            isLast: Boolean,
            mode: Int,
            type: Int
    ): Float {

        // Every path inside this branch returns, so the later branches only run for other show
        // types.
        if (info.labelShowType == "4") {
            // For example, a label that is not last with type 1002 gets LABEL_MARGIN. The last
            // label, or any label with type 1004, gets 0. The same value is added to the returned
            // width.
            val rightMarginPx = if (isLast || type == 1004) 0 else LABEL_MARGIN
            imageAndText.layoutParams = (imageAndText.layoutParams as ViewGroup.MarginLayoutParams).apply {
                rightMargin = rightMarginPx
            }
            imageAndText.isVisible = true
            wireFrameText.isVisible = false
            text.isVisible = false
            icon.isVisible = false
            // The root is hidden when the icon or the text is missing, but the pill is still set
            // up and a width is still returned.
            if (info.iconUrl.isNullOrEmpty() || info.labelContent.isNullOrEmpty()) {
                isVisible = false
            } else {
                isVisible = true
            }
            val fontStyle = info.fontStyle
            // bdbqab 实验值是否为 2
            val isFlat = info.bdbqAbValue == "2"

            (imageAndText.textView).let { tv ->
                if (fontStyle?.textBgColor == 0) {
                    // 背景色透明的情况
                    // 背景样式1
                    imageAndText.borderPaint.color = Color.TRANSPARENT
                    // The transparent-background case: the flat variant gets dark text on a tinted
                    // rounded fill, and the other variant gets grey text and no background.
                    if (isFlat) {
                        tv.applyFrontLabelTextColor(fontStyle, Color.parseColor("#14151A"))
                        imageAndText.background = GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            cornerRadius = DesignWidthUtils.scaleWidthDefault(1, 3, false).toFloat()
                            setColor(Color.parseColor("#33BE966E"))
                        }
                    } else {
                        tv.applyFrontLabelTextColor(fontStyle, Color.parseColor("#7f7f8e"))
                        imageAndText.background = null
                    }
                } else {
                    // 背景样式2
                    imageAndText.background = GradientDrawable().apply {
                        // A null fontStyle lands here, because `null == 0` is false. It gets a
                        // white fill and the #36395F text fallback.
                        shape = GradientDrawable.RECTANGLE
                        cornerRadius = DesignWidthUtils.scaleWidthDefault(1, 3, false).toFloat()
                        setColor(fontStyle?.textBgColor ?: Color.parseColor("#FFFFFF"))
                    }
                    // 浮标文字颜色
                    tv.applyFrontLabelTextColor(
                            fontStyle,
                            fontStyle?.fontColor ?: Color.parseColor("#36395F")
                    )

                    // 边框颜色
                    if (fontStyle?.frameColor == 0) {
                        // A frameColor of 0 gives no visible border. A null frameColor goes to the
                        // else branch and draws a white border.
                        imageAndText.borderPaint.apply {
                            color = Color.TRANSPARENT
                        }
                    } else {
                        imageAndText.borderPaint.apply {
                            color = fontStyle?.frameColor ?: Color.parseColor("#FFFFFF")
                        }.let {
                            // The pill draws its border with borderPaint, so a redraw is requested
                            // after the colour changes.
                            imageAndText.postInvalidate()
                        }
                    }
                }

                // 边框大小
                val frameWidth =
                        DesignWidthUtils.scaleWidthDefault(1, 3, false).toFloat()

                // 浮标图标的宽高比
                val overlay = fontStyle?.overlay == "1"
                imageAndText.imageView.let { img ->
                    val width: Float
                    val height: Float
                    // The overlay variant uses a fixed square, scaled from 14, cropped to a circle
                    // with a light grey border. The other variant uses the sizes from fontStyle
                    // and rounds only the left corners.
                    if (overlay) {
                        width = DesignWidthUtils.scaleWidthDefault(14, 3, false).toFloat() / 1
                        height = DesignWidthUtils.scaleWidthDefault(14, 3, false).toFloat() / 1
                        img.setDrawableScaleType(DuScaleType.FIT_CENTER)
                        val options = img.loadUrl(info.iconUrl)
                        options.setBorderWidth(width / height)
                        options.setRoundAsCircle(true)
                        options.setBorderColor(Color.parseColor("#E6E6EB"))
                        options.setBorderWidth(frameWidth / 2)
                        options.bindView()

                    } else {
                        // fontStyle width and height are strings. For example, "22" and "11" give
                        // 22f and 11f, while a missing or non-numeric value falls back to the
                        // scaled 11.
                        width = fontStyle?.width?.toFloatOrNull()
                                ?: (DesignWidthUtils.scaleWidthDefault(11, 3, false).toFloat() / 1)
                        height = fontStyle?.height?.toFloatOrNull()
                                ?: (DesignWidthUtils.scaleWidthDefault(11, 3, false).toFloat() / 1)
                        img.setDrawableScaleType(DuScaleType.FIT_XY)

                        val options = img.loadUrl(info.iconUrl)
                        options.setBorderWidth(width / height)
                        options.setRoundAsCircle(false)
                        options.setBorderColor(Color.TRANSPARENT)
                        options.setBorderWidth(0f)
                        options.setCorners(topLeft = frameWidth, bottomLeft = frameWidth)
                        options.bindView()
                    }

                    // 浮标文案，括号内的部分以斜体展示
                    val labelContent = info.labelContent ?: ""
                    if (info.labelShowType == "4" && labelContent.isNotEmpty()) {
                        if (listOf("1", "2").contains("2")) {
                            // Finds the first opening bracket and the last closing bracket, in
                            // full-width or ASCII form. For "Sale(new)", start=4 and end=8, so the
                            // span [4,9) makes "(new)" italic.
                            val start = labelContent.indexOfFirst { it == '（' || it == '(' }
                            val end = labelContent.indexOfLast { it == '）' || it == ')' }
                            // Both brackets must be found, with the closing one after the opening
                            // one. Otherwise the text is shown without styling.
                            if (start >= 0 && start < labelContent.length && end >= 0 && end < labelContent.length && end > start) {
                                tv.text = SpannableString(labelContent).apply {
                                    setSpan(StyleSpan(Typeface.ITALIC), start, end + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                }
                            } else {
                                tv.text = labelContent
                            }
                        } else {
                            tv.text = labelContent
                        }
                    } else {
                        tv.text = labelContent
                    }

                    val rightMarginWidth = 0

                    // Color.TRANSPARENT is 0, so this is true when textBgColor or frameColor is
                    // exactly 0. Null values do not count.
                    val showJumpIcon =
                            (fontStyle != null && fontStyle.textBgColor != null && fontStyle.textBgColor == Color.TRANSPARENT) || (info.fontStyle?.frameColor == Color.TRANSPARENT)
                    // The jump layout needs a jump URL and a jump icon together. In every other
                    // case control falls through to the reset below.
                    if (showJumpIcon && !info.jumpUrl.isNullOrEmpty()) {
                        // 有跳转
                        if (!info.jumpIcon.isNullOrEmpty()) {
                            imageAndText.rightImageView.apply {
                                isVisible = true
                                loadUrl(info.jumpIcon).bindView()
                            }
                            tv.setPadding(DesignWidthUtils.scaleWidthDefault(3, 3, false), 0, rightMarginWidth, 0)

                            val imgMarginLeftWidth = DesignWidthUtils.scaleWidthDefault(8, 3, false)
                            imageAndText.setDebouncedClickListener {
                                // Opens the URL with a generic ACTION_VIEW intent.
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.jumpUrl.orEmpty())))
                            }
                            tv.applyFrontLabelTextColor(
                                    fontStyle,
                                    tv.currentTextColor
                            )
                            val labelWidth =
                                    tv.paint.measureText(tv.text.toString()) + tv.paddingLeft + tv.paddingRight
                            // The icon width is scaled to the base height: (base / height) *
                            // width. With width 22, height 11 and a base that scales to 11, the
                            // icon adds 22, plus the text, the gap before the jump icon and the
                            // right margin.
                            return ((DesignWidthUtils.scaleWidthDefault(11, 3, false).toFloat() / height) * width + labelWidth + imgMarginLeftWidth + rightMarginPx)
                        }
                    }
                    // Clears the jump icon and click handler that an earlier call may have set on
                    // this reused pill.
                    imageAndText.rightImageView.isVisible = false
                    imageAndText.setOnClickListener(null)
                    imageAndText.isClickable = false
                    // Type 1004 gets no right padding inside the text; all other types get a
                    // scaled 3.
                    val rightMarginWidth1 =
                            if (type == 1004) 0 else DesignWidthUtils.scaleWidthDefault(3, 3, false)
                    // Padding is set before measuring so that the paddings read on the next lines
                    // are current.
                    tv.setPadding(DesignWidthUtils.scaleWidthDefault(3, 3, false), 0, rightMarginWidth1, 0)
                    tv.applyFrontLabelTextColor(
                            fontStyle,
                            tv.currentTextColor
                    )
                    val labelWidth =
                            tv.paint.measureText(tv.text.toString()) + tv.paddingLeft + tv.paddingRight
                    // Same icon formula as the jump case, but without the jump-icon gap.
                    return ((DesignWidthUtils.scaleWidthDefault(11, 3, false).toFloat() / height) * width + labelWidth + 0 + rightMarginPx)
                }
            }

        }

        // Icon-only label. It wins over the wireframe and text branches whenever iconUrl is
        // non-empty.
        if (!info.iconUrl.isNullOrEmpty()) {
            icon.applyRightMargin(LABEL_MARGIN, isLast)
            imageAndText.isVisible = false
            wireFrameText.isVisible = false
            text.isVisible = false
            icon.isVisible = true
            // Without a fontStyle, this returns 0 before any image is loaded.
            val fontStyle = info.fontStyle ?: return 0f
            fun getWidth() = fontStyle.width?.toFloatOrNull()
                    ?: (DesignWidthUtils.scaleWidthDefault(11, 3, false).toFloat() / 1)
            fun getHeight() = fontStyle.height?.toFloatOrNull()
                    ?: (DesignWidthUtils.scaleWidthDefault(11, 3, false).toFloat() / 1)
            // With width 22, height 11 and a base that scales to 11, the result is 22 plus
            // LABEL_MARGIN, or 22 alone for the last label.
            val iconWidth =
                    DesignWidthUtils.scaleWidthDefault(11, 3, false).toFloat() / getHeight() * getWidth() + if (isLast) 0 else LABEL_MARGIN
            if (iconWidth > maxWidth) {
                icon.isVisible = false
                return 0f
            }

            isVisible = !info.iconUrl.isNullOrEmpty()
            val options = icon.loadUrl(info.iconUrl)
            // The ratio uses the same width and height as the measurement, so the drawn icon
            // matches the returned width.
            icon.aspectRatio = getWidth() / getHeight()
            options.bindView()
            return iconWidth
        }

        // Needs the wireframe flag plus a non-zero frame or background colour. A null colour
        // counts as 0.
        if (info.isShowWireframe && ((info.fontStyle?.frameColor ?: 0) != 0 || (info.fontStyle?.textBgColor
                        ?: 0) != 0)
        ) {
            imageAndText.isVisible = false
            wireFrameText.applyRightMargin(WIRE_FRAME_MARGIN, isLast)

            text.isVisible = false
            icon.isVisible = false
            wireFrameText.isVisible = true

            // 外框文本
            val textWidth = wireFrameText.paint.measureText(info.labelContent ?: "") + WIRE_FRAME_PADDING + if (isLast) 0 else WIRE_FRAME_MARGIN
            if (textWidth > maxWidth) {
                wireFrameText.isVisible = false
                return 0f
            }
            val fontColor = info.fontStyle?.fontColor ?: 0
            val frameColor = info.fontStyle?.frameColor ?: 0
            val bgColor = info.fontStyle?.textBgColor ?: 0
            wireFrameText.text = info.labelContent ?: ""
            // When fontColor is 0, the padding, background and text colour are left as an earlier
            // call set them.
            if (fontColor != 0) {
                if (frameColor == 0 && bgColor == 0) {
                    // Only the text colour is set, so the text sits bare with no frame.
                    wireFrameText.setPadding(0, 0, 0, 0)
                    wireFrameText.background = null
                } else {
                    // 边框色 或者 背景色 有的情况
                    wireFrameText.setPadding(
                            DesignWidthUtils.scaleWidthDefault(3, 3, false), 0,
                            DesignWidthUtils.scaleWidthDefault(3, 3, false), 0
                    )
                    wireFrameText.background = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        this.cornerRadius = DesignWidthUtils.scaleWidthDefault(1, 3, false).toFloat()

                        // A frame colour draws a 1-unit scaled stroke. Otherwise a zero-width
                        // stroke clears any earlier one.
                        if (frameColor != 0) {
                            this.setStroke(DesignWidthUtils.scaleWidthDefault(1, 3, false),
                                    frameColor)
                        } else {
                            this.setStroke(0, 0)
                        }

                        if (bgColor != 0) {
                            this.setColor(bgColor)
                        } else {
                            // Framed text with no background colour gets an opaque white fill.
                            this.setColor(Color.parseColor("#FFFFFFFF"))
                        }
                    }
                }

                wireFrameText.applyFrontLabelTextColor(info.fontStyle, fontColor)
            }

            // The root is hidden when there is no label text, even though the measured width is
            // still returned.
            isVisible = !info.labelContent.isNullOrEmpty()
            return textWidth
        }

        // Plain-text fallback: its visibility depends on realText, not on labelContent.
        text.applyRightMargin(LABEL_MARGIN, isLast)
        isVisible = !info.realText.isNullOrEmpty()
        imageAndText.isVisible = false
        icon.isVisible = false
        wireFrameText.isVisible = false
        text.isVisible = true
        //文本样式
        val segments = FrontLabelGroups.groupsByLabel[info]?.also {
            FrontLabelGroups.groupsByLabel.remove(info)
        }?.takeIf { it.size > 1 }

        // Mode 1001 uses the padded layout helpers with 20. Every other mode uses the fit helpers
        // with 12. Either way the helper's result is returned.
        if (mode == 1001) {
            val length = if (segments != null) {
                FrontLabelUtils.layoutStyledLabelsPadded(text, segments, maxWidth, false, 20)
            } else {
                // A null realText is laid out as an empty list. The text colour falls back to grey
                // when fontColor is null or 0.
                val textLength = FrontLabelUtils.layoutTextLabels(text, info.realText ?: emptyList<String>(), maxWidth, false, 20)
                text.applyFrontLabelTextColor(
                        info.fontStyle,
                        info.fontStyle?.fontColor?.takeIf { it != 0 } ?: 0xff7f7f8e.toInt()
                )
                textLength
            }
            return length
        } else {
            val length = if (segments != null) {
                FrontLabelUtils.layoutStyledLabels(text, segments, maxWidth, false, 12)
            } else {
                val textLength = FrontLabelUtils.layoutTextLabelsFit(text, info.realText ?: emptyList<String>(), maxWidth, false, 12)
                text.applyFrontLabelTextColor(
                        info.fontStyle,
                        info.fontStyle?.fontColor?.takeIf { it != 0 } ?: 0xff7f7f8e.toInt()
                )
                textLength
            }
            return length
        }
    }

    companion object {
        /**
         * Computed once when the companion is initialised, through DesignWidthUtils.
         */
        private val WIRE_FRAME_MARGIN = DesignWidthUtils.scaleWidthDefault(4, 3, false)
        private val LABEL_MARGIN =
                DesignWidthUtils.scaleWidthDefault(8, 3, false)
        private val WIRE_FRAME_PADDING = DesignWidthUtils.scaleWidthDefault(6, 3, false)
        /**
         * The cast needs margin layout params, which every child has because init adds it to the
         * FrameLayout. The margin is 0 for the last label, so nothing trails the final label.
         */
        private fun View.applyRightMargin(px: Int, isLast: Boolean) {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                rightMargin = if (isLast) 0 else px
            }
        }
    }
}
