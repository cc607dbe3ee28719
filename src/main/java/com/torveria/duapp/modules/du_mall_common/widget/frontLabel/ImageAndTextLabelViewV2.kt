package com.torveria.duapp.modules.du_mall_common.widget.frontLabel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.toColorInt
import com.melnetec.seller.R
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.libs.frontlabel.ProductFrontLabelInfo
import com.torveria.duapp.modules.du_mall_common.constant.MallABTest
import com.torveria.duapp.modules.du_mall_common.extension.setClickListener
import com.torveria.duapp.modules.du_mall_common.utils.DrawableUtils
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils
import com.torveria.duapp.modules.du_mall_common.utils.addToConstraintLayout
import com.torveria.duapp.modules.du_mall_common.widget.SafeAppCompatTextView
import app.display.ScreenUtils
import app.router.RouterHelper

class ImageAndTextLabelViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val frontLabelConfig: FrontLabelConfig = FrontLabelConfig(),
) : ConstraintLayout(context, attrs, defStyleAttr), FrontLabelClickable {

    private var onLabelClick: ((ProductFrontLabelInfo) -> Unit)? = null

    override fun setOnLabelClick(function1: ((ProductFrontLabelInfo) -> Unit)?) {
        onLabelClick = function1
    }

    /**
     * 图标
     */
    private val iconView = DuImageLoaderView(context).apply {
        id = R.id.front_label_image
        setDrawableScaleType(DuScaleType.FIT_XY)
    }

    /**
     * Drawable applied over the icon only when overlay is "0".
     */
    private val overlayDrawable = DrawableUtils.createGradientDrawable(
        0x08383880,
        ScreenUtils.dpToPx(7).toFloat(),
        false
    )


    /**
     * 标签文本
     */
    private val labelText = SafeAppCompatTextView(context).apply {
        id = R.id.front_label_text
    }


    /**
     * 跳转图标
     */
    private val jumpIconView = DuImageLoaderView(context).apply {
        id = R.id.front_label_jump_icon
        visibility = View.GONE
        setDrawableScaleType(DuScaleType.FIT_XY)
    }

    private val framePath = Path()

    /**
     * Starts transparent, so no frame shows until measureLabelWidth sets a frame color.
     */
    private val framePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = DesignWidthUtils.scaleWidthDefault(
            1,
            0, frontLabelConfig.isUse375
        ).toFloat() / 2
        color = Color.TRANSPARENT
        pathEffect = CornerPathEffect(
            DesignWidthUtils.scaleWidthDefault(1, 0, frontLabelConfig.isUse375).toFloat()
        )
    }

    init {
        addToConstraintLayout(iconView, width = ViewGroup.LayoutParams.WRAP_CONTENT, height = 14, useDesignSize = frontLabelConfig.isUse375) { _, _ ->
            startToStart = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
        }
        // The packed chain with bias 0 keeps text and jump icon flush left. constrainedWidth lets
        // the text shrink and ellipsize in the middle instead of pushing the jump icon out of
        // bounds.
        addToConstraintLayout(labelText, width = ViewGroup.LayoutParams.WRAP_CONTENT, height = 14, useDesignSize = frontLabelConfig.isUse375) { view, layoutSize ->
            layoutSize.setTextSize2(view, frontLabelConfig.fontSize)
            view.setTextColor("#7f7f8e".toColorInt())
            view.maxLines = 1
            view.ellipsize = TextUtils.TruncateAt.MIDDLE
            view.gravity = Gravity.CENTER_VERTICAL
            view.includeFontPadding = false

            startToEnd = iconView.id
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            endToStart = jumpIconView.id

            horizontalChainStyle = LayoutParams.CHAIN_PACKED
            horizontalBias = 0f
            constrainedWidth = true
        }
        addToConstraintLayout(jumpIconView, width = 8, height = 8, useDesignSize = frontLabelConfig.isUse375) { _, _ ->
            startToEnd = labelText.id
            endToEnd = LayoutParams.PARENT_ID
            topToTop = labelText.id
            bottomToBottom = labelText.id
        }
    }

    @SuppressLint("SetTextI18n")
    override fun measureLabelWidth(info: ProductFrontLabelInfo, sourceType: Int): Float {
        val fontStyle = info.fontStyle
        val isAb2 = info.bdbqAbValue == "2"
        
        val textBgColor = fontStyle?.textBgColor

        // A background color of exactly 0 means no background fill and no frame; only ab value "2"
        // gets the tinted rounded background instead.
        if (textBgColor != null && textBgColor == 0) {
            framePaint.color = 0
            if (isAb2) {
                labelText.applyFrontLabelTextColor(fontStyle, 0xFF14151A.toInt())
                this.background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius =
                        DesignWidthUtils.scaleWidthDefault(1, 0, frontLabelConfig.isUse375)
                            .toFloat()
                    setColor("#33BE966E".toColorInt())
                }
            } else {
                labelText.applyFrontLabelTextColor(fontStyle, 0xFF7f7f8e.toInt())
                this.background = null
            }
        } else {
            this.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = DesignWidthUtils.scaleWidthDefault(1, 0, frontLabelConfig.isUse375).toFloat()
                setColor(textBgColor ?: "#FFFFFF".toColorInt())
            }
            labelText.applyFrontLabelTextColor(fontStyle, fontStyle?.fontColor ?: "#36395F".toColorInt())

            val frameColor = fontStyle?.frameColor
            if (frameColor != null && frameColor == 0) {
                framePaint.color = 0
            } else {
                framePaint.color = frameColor ?: "#FFFFFF".toColorInt()
                // Redraws so dispatchDraw strokes the frame in the new color.
                postInvalidate()
            }
        }

        val alignment = fontStyle?.alignment
        val isUseOriginalSize = fontStyle?.useOriginalSize == "1"
        val width: Int
        val height: Int
        // Default icon height, and the base width that ratio multiplies.
        val targetW = DesignWidthUtils.scaleWidthDefault(14, 0, frontLabelConfig.isUse375)
        if (isUseOriginalSize) {
            // Missing or non-numeric sizes fall back to 14 before scaling.
            val originWidth = fontStyle?.width?.toFloatOrNull() ?: 14f
            val originHeight = fontStyle?.height?.toFloatOrNull() ?: 14f
            width = DesignWidthUtils.scaleFloat(originWidth, frontLabelConfig.isUse375)
            height = DesignWidthUtils.scaleFloat(originHeight, frontLabelConfig.isUse375)
        } else {
            if (alignment == "leadingUp") {
                width = DesignWidthUtils.scaleWidthDefault(24, 0, frontLabelConfig.isUse375)
                height = DesignWidthUtils.scaleWidthDefault(24, 0, frontLabelConfig.isUse375)
            } else {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = targetW
            }
        }


        // Cloning keeps the init constraints (the packed chain, constrainedWidth and the jump icon
        // links), so only the anchors changed below differ per label.
        val set = ConstraintSet()
        set.clone(this)

        set.constrainWidth(iconView.id, width)
        set.constrainHeight(iconView.id, height)

        // leadingUp stacks the icon above the text with a gap of 8 scaled units; BOTTOM is cleared
        // so the icon stays pinned to the top.
        if (alignment == "leadingUp") {
            set.connect(iconView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            set.connect(iconView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            set.clear(iconView.id, ConstraintSet.BOTTOM)

            set.connect(labelText.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            set.connect(
                labelText.id,
                ConstraintSet.TOP,
                iconView.id,
                ConstraintSet.BOTTOM,
                DesignWidthUtils.scaleWidthDefault(8, 0, frontLabelConfig.isUse375)
            )
            set.clear(labelText.id, ConstraintSet.BOTTOM)
        } else if (alignment == "bottom") {
            set.connect(iconView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            set.connect(iconView.id, ConstraintSet.BOTTOM, labelText.id, ConstraintSet.BOTTOM, 0)
            set.clear(iconView.id, ConstraintSet.TOP)

            set.connect(labelText.id, ConstraintSet.START, iconView.id, ConstraintSet.END, 0)
            set.connect(labelText.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            set.clear(labelText.id, ConstraintSet.TOP)
        } else {
            set.connect(iconView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            set.connect(iconView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            set.connect(iconView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)

            set.connect(labelText.id, ConstraintSet.START, iconView.id, ConstraintSet.END, 0)
            set.connect(labelText.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            set.connect(labelText.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        }
        set.applyTo(this)

        // Icon width-to-height ratio; the icon's drawn width later becomes ratio * targetW. With
        // original size 28x14 it is 2; overlay "1" or "0" forces 1 (round icon); otherwise
        // fontStyle width "42" and height "14" give 3. Missing values fall back to square.
        val ratio: Float
        if (isUseOriginalSize || alignment == "leadingUp") {
            ratio = if (height > 0) width.toFloat() / height else 1f
        } else {
            val overlay = fontStyle?.overlay
            ratio = if (overlay == "1" || overlay == "0") {
                1f
            } else {
                val w = fontStyle?.width?.toFloatOrNull() ?: targetW.toFloat()
                val h = fontStyle?.height?.toFloatOrNull() ?: targetW.toFloat()
                // A zero or negative height would divide by zero, so it falls back to 1.
                if (h <= 0f) 1f else w / h
            }
        }

        val frameWidth = DesignWidthUtils.scaleWidthDefault(1, 0, frontLabelConfig.isUse375).toFloat()
        when (fontStyle?.overlay) {
            "1" -> {
                iconView.setDrawableScaleType(DuScaleType.FIT_CENTER)
                iconView.loadUrl(info.iconUrl)
                    .setBorderWidth(ratio)
                    .setRoundAsCircle(true)
                    .setPlaceHoldColor("#E6E6EB".toColorInt())
                    .setCorners(frameWidth / 2, frameWidth / 2, frameWidth / 2, frameWidth / 2)
                    .bindView()
            }

            "0" -> {
                iconView.setDrawableScaleType(DuScaleType.FIT_CENTER)
                iconView.loadUrl(info.iconUrl)
                    .setBorderWidth(ratio)
                    .setRoundAsCircle(true)
                    .applyDrawable(overlayDrawable)
                    .bindView()
            }

            else -> {
                iconView.setDrawableScaleType(DuScaleType.FIT_XY)
                iconView.loadUrl(info.iconUrl)
                    .setBorderWidth(ratio)
                    .setRoundAsCircle(false)
                    .setPlaceHoldColor(Color.TRANSPARENT)
                    .setCorners(topLeft = frameWidth, bottomLeft = frameWidth)
                    .bindView()
            }
        }

        val labelContent = info.labelContent.orEmpty()
        // Italics apply only when labelShowType is "4" and the AB value is "1" or "2". They run
        // from the first opening bracket (full-width or ASCII) to the last closing bracket,
        // inclusive. For "正品(AI)" the span covers indices 2 to 6 exclusive. With no pair, or a
        // closing bracket before the opening one, the text stays plain.
        if (info.labelShowType == "4" && labelContent.isNotEmpty()) {
            val abTestList = listOf("1", "2")
            val mallBdbqType = MallABTest.hasAiContrast
            if (abTestList.contains(mallBdbqType)) {
                // 括号中的文本设为斜体
                var startIndex = -1
                var endIndex = -1
                for (i in labelContent.indices) {
                    if (labelContent[i] == '（' || labelContent[i] == '(') {
                        startIndex = i
                        break
                    }
                }
                for (i in labelContent.indices.reversed()) {
                    if (labelContent[i] == '）' || labelContent[i] == ')') {
                        endIndex = i
                        break
                    }
                }

                if (startIndex in labelContent.indices && endIndex in labelContent.indices &&
                    startIndex >= 0 && endIndex >= 0 && endIndex > startIndex
                ) {
                    val spannableString = SpannableString(labelContent)
                    spannableString.setSpan(
                        StyleSpan(Typeface.ITALIC),
                        startIndex,
                        endIndex + 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    labelText.text = spannableString

                } else {
                    labelText.text = labelContent
                }
            } else {
                labelText.text = labelContent
            }
        } else {
            labelText.text = labelContent
        }

        // leadingUp text starts under the icon at the parent edge, so it gets no gap after the
        // icon.
        val padStart = if (alignment == "leadingUp") 0 else DesignWidthUtils.scaleWidthDefault(3, 0, frontLabelConfig.isUse375)

        val isJumpable = info.isJumpable
        val jumpIconWidth = if (isJumpable) {
            jumpIconView.visibility = View.VISIBLE
            jumpIconView.loadUrl(info.jumpIcon).bindView()
            labelText.setPadding(padStart, 0, 0, 0)
            DesignWidthUtils.scaleWidthDefault(8, 0, frontLabelConfig.isUse375)
        } else {
            jumpIconView.visibility = View.GONE
            // Without a jump icon the text keeps a 3-unit end padding, scaled with isUse375 =
            // false; source type 1004 gets none.
            labelText.setPadding(padStart, 0, if (sourceType == 1004) 0 else DesignWidthUtils.scaleWidthDefault(3, 0, false), 0)
            0
        }
        if (isJumpable) {
            this.setClickListener {
                onLabelClick?.invoke(info)
                RouterHelper.openUrlWithBundle(context, info.jumpUrl, null)
            }
        }

        // Reapplies fontStyle while keeping the color chosen above, before the text is measured.
        labelText.applyFrontLabelTextColor(fontStyle, labelText.currentTextColor)
        // Single-line width of the whole text plus padding and jump icon. It ignores ellipsizing,
        // so it is the width the label wants, not the width it gets.
        val textWidth = labelText.paint.measureText(labelText.text.toString()) + labelText.paddingLeft + labelText.paddingRight + jumpIconWidth

        // Non-original sizes use ratio * targetW; ratio 2 with targetW 14 gives 28.
        val iconW = if (isUseOriginalSize || alignment == "leadingUp") width.toFloat() else ratio * targetW

        // Stacked layout needs the wider of icon and text; side-by-side needs their sum, so 28 +
        // 40 gives 68.
        val lw = if (alignment == "leadingUp") {
            textWidth.coerceAtLeast(iconW)
        } else {
            iconW + textWidth
        }
        // Reserves the measured width so the parent doesn't shrink the label below it.
        setMinimumWidth(lw.toInt())

        // leadingUp wraps its stacked content; other layouts take the icon height. The parent is
        // resized to the same height.
        val h = if (alignment == "leadingUp") ViewGroup.LayoutParams.WRAP_CONTENT else height
        layoutParams = layoutParams.apply { this.height = h }
        (parent as? ViewGroup)?.layoutParams = (parent as ViewGroup).layoutParams.apply { this.height = h }
        return lw
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The frame is drawn before the children, so icon and text paint over it. The path is
        // inset 1px at top, right and bottom and frameWidth at the left; close() draws the left
        // edge.
        val frameWidth = DesignWidthUtils.scaleWidthDefault(2, 0, frontLabelConfig.isUse375).toFloat()
        framePath.apply {
            reset()
            moveTo(frameWidth, 1f)
            lineTo(width - 1f, 1f)
            lineTo(width - 1f, height - 1f)
            lineTo(frameWidth, height - 1f)
            close()
        }
        canvas.drawPath(framePath, framePaint)
        super.dispatchDraw(canvas)
    }
}
