/*
 * A horizontal label row of an icon image, one line of text and an optional jump icon, with a
 * stroked frame drawn behind the children. measureLabelWidth is the binding entry point: it picks
 * background and frame colors from the label's font style, loads the icon in a shape chosen by
 * overlay, sets the text, sets up the jump icon and click, and then returns a width built from
 * those same sizes. dispatchDraw reads the paint color that binding left and strokes the frame
 * before drawing the children. The frame only appears once measureLabelWidth has set a visible
 * color.
 */
package com.torveria.duapp.modules.du_mall_common.widget.frontLabel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import androidx.core.view.isVisible

import app.display.ScreenUtils
import app.router.RouterHelper

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.libs.frontlabel.ProductFrontLabelInfo
import com.torveria.duapp.modules.du_mall_common.extension.setClickListener
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils
import com.torveria.duapp.modules.du_mall_common.utils.DrawableUtils
import com.torveria.duapp.modules.du_mall_common.utils.addToLinearLayout
import com.torveria.duapp.modules.du_mall_common.widget.SafeAppCompatTextView

/**
 * 图片+文本标签 View
 *
 * 支持：
 * - 自定义背景色与边框色
 * - 括号内文字斜体
 * - 可跳转标签（跳转图标 + 点击事件）
 */
class ImageAndTextLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val frontLabelConfig: FrontLabelConfig = FrontLabelConfig(0)
) : LinearLayout(context, attrs, defStyleAttr), FrontLabelClickable {

    /**
     * Set through setOnLabelClick and called only from the click listener added when the jump icon
     * is shown, just before routing to jumpUrl.
     */
    private var onLabelClick: ((ProductFrontLabelInfo) -> Unit)? = null

    override fun setOnLabelClick(function1: ((ProductFrontLabelInfo) -> Unit)?) {
        onLabelClick = function1
    }

    /**
     * Each overlay branch in measureLabelWidth sets this scale type again, so the value here only
     * holds until the first binding.
     */
    private val imageView = DuImageLoaderView(context).apply {
        setDrawableScaleType(DuScaleType.FIT_XY)
    }
    /**
     * Rounded backdrop placed behind the icon only when overlay is "0".
     */
    private val iconBackground = DrawableUtils.createGradientDrawable(
        0x08383880,
        ScreenUtils.dpToPx(7).toFloat(),
        false
    )
    private val labelText = SafeAppCompatTextView(context)
    private val jumpIconView = DuImageLoaderView(context).apply {
        isVisible = false
        setDrawableScaleType(DuScaleType.FIT_XY)
    }
    /**
     * The frame stroke is half of one scaled design unit wide, and its corners are rounded by one
     * scaled unit through the path effect.
     */
    private var paint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = DesignWidthUtils.scaleWidthDefault(1, 1, frontLabelConfig.isUse375).toFloat() / 2
        // This stays transparent until measureLabelWidth sets a frame color, so nothing is drawn
        // before binding.
        color = Color.TRANSPARENT
        pathEffect = CornerPathEffect(DesignWidthUtils.scaleWidthDefault(1, 1, frontLabelConfig.isUse375).toFloat())
    }
    /**
     * Reused on every draw and reset in dispatchDraw, so no path is allocated while drawing.
     */
    private var path: Path = Path()

    /**
     * Children are added in the order icon, text, jump icon, so the horizontal orientation set
     * below lays them out left to right.
     */
    init {
        addToLinearLayout(
            imageView,
            width = LayoutParams.WRAP_CONTENT,
            height = 14,
            useDesignSize = frontLabelConfig.isUse375
        )
        addToLinearLayout(
            labelText,
            width = LayoutParams.WRAP_CONTENT,
            height = 14,
            useDesignSize = frontLabelConfig.isUse375
        ) { _, textView, helper ->
            helper.setTextSize2(textView, frontLabelConfig.fontSize)
            textView.setTextColor(Color.parseColor("#7f7f8e"))
            textView.maxLines = 1
            // A middle ellipsis keeps both the start and the end of long single-line text visible.
            textView.ellipsize = TextUtils.TruncateAt.MIDDLE
            textView.gravity = Gravity.CENTER_VERTICAL
            textView.includeFontPadding = false
        }
        addToLinearLayout(
            jumpIconView,
            width = 8, height = 8,
            marginLeft = 1,
            useDesignSize = frontLabelConfig.isUse375
        )
        // Fixed height of 26 scaled design units; the width wraps its children.
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            DesignWidthUtils.scaleWidthDefault(26, 1, frontLabelConfig.isUse375)
        )
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * 执行数据绑定，同时返回测量宽度。
     *
     * @param shapeType 为 1004 时文字不留右边距
     * @return 标签的总宽度（含图标 + 文字 + 跳转图标）
     */
    override fun measureLabelWidth(
        info: ProductFrontLabelInfo,
        shapeType: Int
    ): Float {
        val labelStyle = info.fontStyle
        // When this is "2" and the style has no background color, a tinted rounded background and
        // dark text are used in place of no background and grey text.
        val isAttributeShowView = info.bdbqAbValue == "2"
        val use375 = frontLabelConfig.isUse375

        // A present style with textBgColor 0 means no custom background, so the frame is hidden. A
        // null style goes to the else branch and gets a white background, default text color and a
        // white frame.
        if (labelStyle != null && labelStyle.textBgColor == 0) {
            paint.color = Color.TRANSPARENT
            if (isAttributeShowView) {
                applyFrontLabelTextColor(labelText, labelStyle, Color.parseColor("#14151A"))
                val drawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = DesignWidthUtils.scaleWidthDefault(1, 1, use375).toFloat()
                    setColor(Color.parseColor("#33BE966E"))
                }
                background = drawable
            } else {
                applyFrontLabelTextColor(labelText, labelStyle, Color.parseColor("#7f7f8e"))
                background = null
            }
        } else {
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = DesignWidthUtils.scaleWidthDefault(1, 1, use375).toFloat()
                setColor(labelStyle?.textBgColor ?: Color.parseColor("#FFFFFF"))
            }
            applyFrontLabelTextColor(
                labelText, labelStyle,
                labelStyle?.fontColor ?: Color.parseColor("#36395F")
            )
            // A frame color of 0 hides the frame. Otherwise postInvalidate asks for a redraw so
            // that dispatchDraw strokes the new color.
            if (labelStyle != null && labelStyle.frameColor == 0) {
                paint.color = Color.TRANSPARENT
            } else {
                paint.color = labelStyle?.frameColor ?: Color.parseColor("#FFFFFF")
                postInvalidate()
            }
        }

        // One scaled design unit, used below as the icon corner radius.
        val textWidth = DesignWidthUtils.scaleWidthDefault(1, 1, use375).toFloat()

        // 图标，样式由 overlay 决定
        val bWidth: Float
        val bHeight: Float
        // Overlay "1" gives a 14x14 circular icon with a light border. Overlay "0" gives a 14x14
        // circle over iconBackground. Any other value sizes the icon from the style and rounds
        // only its left corners.
        when {
            labelStyle?.overlay == "1" -> {
                bWidth = DesignWidthUtils.scaleWidthDefault(14, 1, use375) / 1f
                bHeight = DesignWidthUtils.scaleWidthDefault(14, 1, use375) / 1f
                imageView.setDrawableScaleType(DuScaleType.FIT_CENTER)
                val ops = imageView.loadUrl(info.iconUrl)
                // The border width is the aspect ratio, so a square 14x14 icon gets 1.
                ops.setBorderWidth(bWidth / bHeight)
                ops.setRoundAsCircle(true)
                val borderColor = Color.parseColor("#E6E6EB")
                ops.setBorderColor(borderColor)
                ops.setCorners(textWidth / 2f, textWidth / 2f, textWidth / 2f, textWidth / 2f)
                ops.bindView()
            }

            labelStyle?.overlay == "0" -> {
                bWidth = DesignWidthUtils.scaleWidthDefault(14, 1, use375) / 1f
                bHeight = DesignWidthUtils.scaleWidthDefault(14, 1, use375) / 1f
                imageView.setDrawableScaleType(DuScaleType.FIT_CENTER)
                val ops = imageView.loadUrl(info.iconUrl)
                ops.setBorderWidth(bWidth / bHeight)
                ops.setRoundAsCircle(true)
                ops.applyDrawable(iconBackground)
                ops.bindView()
            }

            else -> {
                // Width and height come from the style strings. A null or non-numeric value falls
                // back to 14 scaled units.
                bWidth = labelStyle?.width?.toFloatOrNull()
                    ?: (DesignWidthUtils.scaleWidthDefault(14, 1, use375) / 1f)
                bHeight = labelStyle?.height?.toFloatOrNull()
                    ?: (DesignWidthUtils.scaleWidthDefault(14, 1, use375) / 1f)
                imageView.setDrawableScaleType(DuScaleType.FIT_XY)
                val ops = imageView.loadUrl(info.iconUrl)
                ops.setBorderWidth(bWidth / bHeight)
                ops.setRoundAsCircle(false)
                ops.setBorderColor(Color.TRANSPARENT)
                ops.setCorners(topLeft = textWidth, bottomLeft = textWidth)
                ops.bindView()
            }
        }

        // Text
        val labelContent = info.labelContent ?: ""

        // 展示类型为 4 时，首个左括号到最后一个右括号之间的文字设为斜体
        if (info.labelShowType == "4" && labelContent.isNotEmpty()) {
            val supportedVersions = listOf("1", "2")
            if (supportedVersions.contains("2")) {
                // Both full-width and ASCII brackets count. For example, "Size（L）" gives a first
                // index of 4 and a last index of 6, so the span covers 4 up to 7 and makes "（L）"
                // italic, brackets included.
                var firstParenthesisIndex = -1
                var lastParenthesisIndex = -1
                for (i in labelContent.indices) {
                    if (labelContent[i] == '（' || labelContent[i] == '(') {
                        firstParenthesisIndex = i
                        break
                    }
                }
                for (i in labelContent.indices.reversed()) {
                    if (labelContent[i] == '）' || labelContent[i] == ')') {
                        lastParenthesisIndex = i
                        break
                    }
                }

                // The closing bracket must come after the opening one. Text with a single bracket,
                // or with ")" before "(", is set plain.
                if (firstParenthesisIndex != -1 && lastParenthesisIndex != -1
                    && firstParenthesisIndex in labelContent.indices
                    && lastParenthesisIndex in labelContent.indices
                    && lastParenthesisIndex > firstParenthesisIndex
                ) {
                    val spannableString = SpannableString(labelContent)
                    val italicSpan = StyleSpan(Typeface.ITALIC)
                    spannableString.setSpan(
                        italicSpan,
                        firstParenthesisIndex,
                        lastParenthesisIndex + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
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

        // Label 是否可以跳转
        var arrowIconWidth = 0
        // Clickable case: the jump icon is shown, the text keeps only left padding, and 8 scaled
        // units are added to the width. A click calls the callback and then opens jumpUrl through
        // the router.
        if (FrontLabelClickable.JumpIconCheck.canShowJumpIcon(info)) {
            jumpIconView.isVisible = true
            jumpIconView.loadUrl(info.jumpIcon).bindView()
            labelText.setPadding(DesignWidthUtils.scaleWidthDefault(3, 1, use375), 0, 0, 0)
            arrowIconWidth = DesignWidthUtils.scaleWidthDefault(8, 1, use375)
            // The listener is set again on each binding, so it captures the info from that
            // binding.
            setClickListener { view ->
                if (onLabelClick != null) {
                    onLabelClick?.invoke(info)
                }
                RouterHelper.openUrlWithBundle(view.context, info.jumpUrl, null)
            }
        } else {
            jumpIconView.isVisible = false
            // Shape type 1004 drops the right padding. Any other type pads 3 units, scaled with
            // the non-375 basis.
            val paddingRight = if (shapeType == 1004) 0
            else DesignWidthUtils.scaleWidthDefault(3, 3, false)
            labelText.setPadding(DesignWidthUtils.scaleWidthDefault(3, 1, use375), 0, paddingRight, 0)
        }

        // Runs again after the text has been replaced, passing the color the text currently has.
        applyFrontLabelTextColor(labelText, labelStyle, labelText.currentTextColor)
        // The icon width is scaled to a 14-unit height (14 / bHeight * bWidth). The measured text
        // width, both text paddings and the arrow width are added to it. For example, a 28x14
        // style with 14 units scaling to 14 gives an icon width of 28.
        return DesignWidthUtils.scaleWidthDefault(14, 1, use375) / bHeight * bWidth +
            (labelText.paint.measureText(labelText.text.toString()) +
                labelText.paddingLeft + labelText.paddingRight) +
            arrowIconWidth
    }

    /**
     * The frame is stroked before super.dispatchDraw, so the children paint over it. With a
     * transparent paint nothing shows.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val arrowOffset = DesignWidthUtils.scaleWidthDefault(2, 3, false).toFloat()
        path.reset()
        // The top, right and bottom edges sit 1px inside the bounds, while the left edge starts at
        // arrowOffset.
        path.moveTo(arrowOffset, 1F)
        path.lineTo(width.toFloat() - 1F, 1F)
        path.lineTo(width.toFloat() - 1F, height.toFloat() - 1F)
        path.lineTo(arrowOffset, height.toFloat() - 1F)
        path.close()
        canvas.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
