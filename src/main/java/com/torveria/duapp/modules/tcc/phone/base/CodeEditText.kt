/*
 * Draws a row of fixed-size frames over a single-line, digits-only EditText and paints each typed
 * digit centred in its own frame, so the field looks like a verification-code box. The constructor
 * reads colours, sizes and frame drawables from XML attributes and then applies the length filter.
 * onMeasure sizes the view from the same frame width, height, padding and count that onDraw lays
 * out, so these values have to stay in step. Once the text reaches codeMaxLength, onTextChanged
 * hides the soft keyboard and passes the whole text to onInputFinished.
 */
package com.torveria.duapp.modules.tcc.phone.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.torveria.duapp.modules.tcc.R
import app.display.ScreenUtils

class CodeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.aroundEditStyle) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * 文本颜色
     */
    var codeTextColor = ContextCompat.getColor(context, R.color.color_gray_1a1a1a)

    /**
     * 最大字符数
     */
    private var codeMaxLength = 4

    /**
     * 验证码框宽
     */
    var codeFrameWidth = ScreenUtils.dpToPx(56.0F)

    /**
     * 验证码框高
     */
    var codeFrameHeight = ScreenUtils.dpToPx(56.0F)

    /**
     * 验证码框padding
     */
    var codeFramePadding = ScreenUtils.dpToPx(18.0F)

    /**
     * 验证码框边框厚度
     */
    var codeFrameThick = ScreenUtils.dpToPx(1.0F)

    /**
     * 验证码框边框样式
     */
    var codeFrameDrawableFalse: Drawable? = ContextCompat.getDrawable(context, 2131230872)

    /**
     * Drawn for the frames already filled plus the next frame to fill; the remaining frames use
     * codeFrameDrawableFalse.
     */
    var codeFrameDrawableTrue: Drawable? = ContextCompat.getDrawable(context, 2131230873)

    /**
     * Used for every frame while the view is not focusable.
     */
    val codeFrameDrawableDisable: Drawable? = ContextCompat.getDrawable(context, 2131230871)


    /**
     * Scratch rectangle shared by onDraw: first the frame bounds, then the bounds of each measured
     * glyph.
     */
    private val bounds = Rect()
    val textPaint: Paint = Paint().also {
        it.typeface = Typeface.DEFAULT_BOLD
        it.textSize = ScreenUtils.dpToPx(36.0F).toFloat()
        it.color = codeTextColor
        it.isAntiAlias = true
    }

    init {
        // Only attributes actually set on the view appear in the indexed array, so unset ones keep
        // the property defaults above.
        attrs?.let {
            val array = context.obtainStyledAttributes(
                    it,
                    R.styleable.aroundEditStyle
            )
            for (i in 0 until array.indexCount) {
                when (array.getIndex(i)) {
                    R.styleable.aroundEditStyle_textColor -> {
                        codeTextColor = array.getColor(
                                R.styleable.aroundEditStyle_textColor,
                                ContextCompat.getColor(getContext(), R.color.color_gray_1a1a1a)
                        )
                    }
                    R.styleable.aroundEditStyle_maxLength -> {
                        codeMaxLength = array.getInt(R.styleable.aroundEditStyle_maxLength, 4)
                    }
                    R.styleable.aroundEditStyle_frameHeight -> {
                        codeFrameHeight = array.getDimension(
                                R.styleable.aroundEditStyle_frameHeight,
                                ScreenUtils.dpToPx(56.0F).toFloat()
                        ).toInt()
                    }
                    R.styleable.aroundEditStyle_framePadding -> {
                        codeFramePadding = array.getDimension(
                                R.styleable.aroundEditStyle_framePadding,
                                ScreenUtils.dpToPx(56.0F).toFloat()
                        ).toInt()
                    }
                    R.styleable.aroundEditStyle_frameThick -> {
                        codeFrameThick = array.getDimension(
                                R.styleable.aroundEditStyle_frameThick,
                                ScreenUtils.dpToPx(56.0F).toFloat()
                        ).toInt()
                    }
                    R.styleable.aroundEditStyle_frameDrawableFalse -> {
                        codeFrameDrawableFalse = array.getDrawable(R.styleable.aroundEditStyle_frameDrawableFalse)
                    }
                    R.styleable.aroundEditStyle_frameDrawableTrue -> {
                        codeFrameDrawableTrue = array.getDrawable(R.styleable.aroundEditStyle_frameDrawableTrue)
                    }
                    R.styleable.aroundEditStyle_frameWidth -> {
                        codeFrameWidth = array.getDimension(
                                R.styleable.aroundEditStyle_frameWidth,
                                ScreenUtils.dpToPx(56.0F).toFloat()
                        ).toInt()
                    }
                }
            }
            array.recycle()
        }

        // Long-press, cursor and background are switched off because onDraw paints everything the
        // user sees; input is limited to numbers.
        isLongClickable = false
        setSingleLine(true)
        setBackgroundColor(Color.TRANSPARENT)
        isCursorVisible = false
        inputType = InputType.TYPE_CLASS_NUMBER
        // Runs after the attribute loop, so an XML maxLength is the value that reaches the length
        // filter.
        setCodeMaxLength(codeMaxLength)
        // Spreads four 56dp frames across the screen width minus 48dp on each side, leaving three
        // equal gaps; for example, at 1080px wide and 3px per dp: (1080 - 288 - 672) / 3 = 40px.
        codeFramePadding = (ScreenUtils.screenWidth - ScreenUtils.dpToPx(48F) * 2 - ScreenUtils.dpToPx(56F) * 4) / 3
    }

    /**
     * A maxLength of zero or less installs no filters, so the text length is not limited.
     */
    private fun setCodeMaxLength(maxLength: Int) {
        codeMaxLength = maxLength
        val filters = if (maxLength > 0) {
            arrayOf<InputFilter>(InputFilter.LengthFilter(codeMaxLength))
        } else {
            arrayOf()
        }
        setFilters(filters)
    }

    override fun onDraw(canvas: Canvas) {
        // Reset on every draw because the text loop below overwrites bounds with glyph bounds.
        bounds.apply {
            left = 0
            top = 0
            right = codeFrameWidth
            bottom = codeFrameHeight
        }
        val placeholderDrawable =  if (isFocusable) {
            codeFrameDrawableFalse
        } else {
            codeFrameDrawableDisable
        }
        // For example, with 2 digits typed and 4 frames, start is 3: frames 0 to 2 use the True
        // drawable and frame 3 the placeholder. When the view is not focusable, start is 0 and
        // every frame uses the placeholder.
        val start = if (isFocusable) Math.max(0, editableText.length) + 1 else 0
        // save/restore undoes the per-frame translations, so the text below is placed from the
        // view's own origin.
        canvas.save()
        for (i in 0 until codeMaxLength) {
            val drawable = if (i < start) {
                codeFrameDrawableTrue
            } else {
                placeholderDrawable
            }
            if (drawable != null) {
                drawable.bounds = bounds
                drawable.draw(canvas)
                canvas.translate((bounds.width() + codeFramePadding).toFloat(), 0.0f)
            }
        }
        canvas.restore()
        for (i in 0 until editableText.length) {
            val cs = editableText[i].toString()
            textPaint.getTextBounds(cs, 0, 1, bounds)
            // x centres the glyph in frame i, and y puts the baseline so that the glyph sits
            // vertically centred. For example, with i = 1, a 168px frame, 40px padding and a glyph
            // whose centerX is 30: 208 + 84 - 30 = 262.
            canvas.drawText(
                    cs,
                    ((codeFrameWidth + codeFramePadding).toFloat() * i.toFloat() + codeFrameWidth.toFloat() / 2.0f - bounds.centerX().toFloat()),
                    (codeFrameHeight.toFloat() + bounds.height().toFloat()) / 2.0f,
                    textPaint
            );
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the incoming measure specs. Four 168px frames with 40px gaps give 672 + 120 =
        // 792px wide, and the height is one frame.
        setMeasuredDimension(codeFrameWidth * codeMaxLength + codeFramePadding * (codeMaxLength - 1), codeFrameHeight)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {}

    /**
     * Returning false means no cut, copy or paste menu action is carried out.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        return false
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // The length > 0 check keeps a maxLength of 0 from firing on empty text. This fires on any
        // change that leaves the text at full length.
        if (editableText.length > 0 && editableText.length == codeMaxLength) {
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            onInputFinished?.onInputFinished(editableText.toString())
        }
    }

    /**
     * Called with the complete code when the last digit is entered.
     */
    var onInputFinished: InputFinishedListener? = null

    interface InputFinishedListener {
        fun onInputFinished(codeText: String)
    }
}
