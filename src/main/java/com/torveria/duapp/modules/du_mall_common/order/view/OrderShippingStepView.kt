/*
 * Draws one shipping step as a horizontal bar on the left, with a large number and a bold title
 * beside it, the number centred above the title. onMeasure sets text sizes and typefaces on the
 * shared paint, then stores each text's height, width and baseline in fields. onDraw reuses those
 * fields with the same paint settings, so drawing depends on a measure pass having run with the
 * current texts and sizes. The translated flag picks the active or faded look for the bar and the
 * texts.
 */
package com.torveria.duapp.modules.du_mall_common.order.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import app.display.ScreenUtils
import app.font.TypefaceLoader

class OrderShippingStepView : View {
    @DrawableRes
    var barRes: Int = 0
        set(value) {
            field = value
            barImage?.recycle()
            if (value != 0) {
                barImage = null
                barImage = BitmapFactory.decodeResource(context.resources, value)
            }
        }
    var barWith = 0
    var barHeight = 0

    private val activeColor: Int = Color.parseColor("#00feff")
    private val inactiveColor: Int = Color.parseColor("#33ffffff")
    var translated = false

    internal var barImage: Bitmap? = null
    private val matrix = Matrix()

    private var cornerR = ScreenUtils.dpToPx(10).toFloat()

    var numberText: String = ""
    var titleText: String = ""
    var numberTextSize: Float = 18f
    private var numberTextWidth: Float = 0f
    private var numberTextHeight: Float = 0f

    var titleTextSize: Float = 12f
    private var titleTextWidth: Float = 0f
    private var titleTextHeight: Float = 0f

    private var numberBaseline: Float = 0f
    private var titleBaseline: Float = 0f


    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
        xfermode = null
        textAlign = Paint.Align.LEFT
        isFakeBoldText = true
    }
    private val barRect = RectF()
    private val barBounds = Rect()
    private val typeface =
        TypefaceLoader.getInstance(context).getTypeface("HelveticaNeue-CondensedBold.ttf")

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For the fill below, this color's own alpha applies; for the texts, the alpha set later
        // replaces it.
        paint.color = if (translated) {
            activeColor
        } else {
            inactiveColor
        }
        val barImage = barImage
        if (barImage != null) {
            // Centres the bar on the number line, e.g. numberTextHeight 24 and barHeight 4 give
            // top 10 and bottom 14.
            barRect.set(
                0f,
                (numberTextHeight - barHeight) / 2f,
                barWith.toFloat(),
                (numberTextHeight + barHeight) / 2f
            )
            canvas.drawRect(barRect, paint)

            // Resets alpha so the bitmap is drawn opaque over the colored fill.
            paint.alpha = 255
            barBounds.set(0, 0, barImage.width, barImage.height)
            // Setting barRes to 0 leaves a recycled bitmap in barImage, and drawing that would
            // throw, so it is skipped.
            if (!barImage.isRecycled) {
                canvas.drawBitmap(barImage, barBounds, barRect, paint)
            }
        }

        // Inactive text uses alpha 255 / 5 = 51.
        paint.alpha = if (translated) 255 else 255 / 5
        paint.textSize = ScreenUtils.toPxByMode(numberTextSize).toFloat()
        typeface?.let { paint.typeface = it }
        // Centres the number over the title, e.g. barWith 10, titleTextWidth 60 and
        // numberTextWidth 20 give x = 11 + 20 = 31.
        canvas.drawText(
            numberText, barWith + 1f + (titleTextWidth - numberTextWidth) / 2f, numberBaseline,
            paint
        )

        paint.textSize = ScreenUtils.toPxByMode(titleTextSize).toFloat()
        paint.typeface = Typeface.DEFAULT_BOLD
        canvas.drawText(titleText, barWith + 1f, titleBaseline, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width: Int
        val height: Int
        // Text size and typeface must match those used in onDraw, or the stored widths and
        // baselines would not fit the drawn text.
        paint.textSize = ScreenUtils.toPxByMode(numberTextSize).toFloat()
        typeface?.let { paint.typeface = it }
        var metric = paint.fontMetrics
        numberTextHeight = metric.bottom - metric.top
        numberTextWidth = paint.measureText(numberText)
        // A baseline of -top puts the top of the number glyphs at y = 0.
        numberBaseline = -metric.top

        paint.textSize = ScreenUtils.toPxByMode(titleTextSize).toFloat()
        paint.typeface = Typeface.DEFAULT_BOLD
        metric = paint.fontMetrics
        titleTextHeight = metric.bottom - metric.top
        titleTextWidth = paint.measureText(titleText)
        // Places the title under the number block with a 4dp gap.
        titleBaseline = numberTextHeight + ScreenUtils.dpToPx(4f) - metric.top

        // The parent's measure specs are not applied; the size comes only from the bar and the
        // text metrics.
        width = barWith + ScreenUtils.dpToPx(1) + titleTextWidth.toInt()
        height = numberTextHeight.toInt() + ScreenUtils.dpToPx(4f) + titleTextHeight.toInt()
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (measuredWidth > 0 && measuredHeight > 0) {
        }
    }
}
