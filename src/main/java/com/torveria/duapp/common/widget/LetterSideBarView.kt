/*
 * Draws a vertical strip of index entries and reports which entry a finger is over. Each entry in
 * letterList takes one slot of itemHeight below a topOffset margin. Strings are drawn as text, Int
 * values are decoded as drawable resources and tinted, and the entry at selectedIndex uses
 * selectedColor. onMeasure sizes the height to fit every slot. onTouchEvent maps the touch y back
 * to a slot, stores it as selectedIndex for the next onDraw and passes the entry and the slot's
 * centre to selectListener.
 */
package com.torveria.duapp.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.display.ScreenUtils

class LetterSideBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var selectListener: SelectListener? = null

    interface SelectListener {
        /**
         * middleY is the centre of the chosen slot in this view's coordinates, topOffset + index *
         * itemHeight + itemHeight / 2.
         */
        fun onItemSelected(it: Any, middleY: Float)
        fun onCancel()
    }

    var letterList: List<Any> = emptyList()
        set(value) {
            field = value
            // The measured height depends on the list size, so a new list needs a layout pass as
            // well as a redraw.
            requestLayout()
            invalidate()
        }
    private val topOffset = ScreenUtils.dpToPx(18)
    private val itemHeight = ScreenUtils.dpToPx(16)
    private val iconSize = ScreenUtils.dpToPx(10f)

    private val normalColor = Color.parseColor("#7F7F8E")
    private val selectedColor = Color.parseColor("#01C2C3")

    private var selectedIndex = 0
    private val textPaint = Paint().apply {
        isAntiAlias = true
        textSize = ScreenUtils.dpToPx(10f).toFloat()
    }

    private val iconPaint = Paint().apply {
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        letterList.forEachIndexed { index, any ->
            if (any is String) {
                textPaint.color = if (selectedIndex == index) selectedColor else normalColor
                canvas.drawText(
                    any,
                    width / 2f - textPaint.measureText(any) / 2f,
                    topOffset + itemHeight * index + itemHeight / 2f,
                    textPaint
                )
            } else if (any is Int) {
                val bitmap = BitmapFactory.decodeResource(context.resources, any)
                val left = width / 2f - iconSize / 2
                // The icon's bottom edge lands on the slot centre, the same line a text entry uses
                // as its baseline, so icons and letters line up.
                val top = topOffset + index * itemHeight + itemHeight / 2f - iconSize
                iconPaint.colorFilter = PorterDuffColorFilter(
                    if (selectedIndex == index) selectedColor else normalColor,
                    PorterDuff.Mode.SRC_IN
                )
                canvas.drawBitmap(
                    bitmap, null,
                    RectF(left, top, left + iconSize, top + iconSize),
                    iconPaint
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureHeight = itemHeight * letterList.size
        // The height is forced to both margins plus one itemHeight per entry; with AT_MOST, View's
        // default measuring takes that value, while the width spec passes through unchanged.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(topOffset * 2 + measureHeight, MeasureSpec.AT_MOST)
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letterList.isEmpty()) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val y = event.y
                // With topOffset 54 and itemHeight 48, y = 150 gives (150 - 54) / 48 = 2. A touch
                // above the first slot clamps to 0, and one below the last slot clamps to size -
                // 1.
                val index =
                    ((y - topOffset) / itemHeight).toInt().coerceAtMost(letterList.size - 1)
                        .coerceAtLeast(0)
                selectListener?.onItemSelected(
                    letterList[index],
                    (topOffset + index * itemHeight) + itemHeight / 2f
                )
                selectedIndex = index
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Lifting or cancelling only notifies the listener; selectedIndex still holds the
                // last slot, so it stays highlighted.
                selectListener?.onCancel()
            }
        }
        // Consuming DOWN is what brings the MOVE events that follow.
        return true
    }
}
