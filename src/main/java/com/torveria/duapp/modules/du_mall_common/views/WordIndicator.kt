/*
 * Draws a vertical strip of labels, one per WordIndicatorModel, and lets the user tap or drag
 * along it to pick one. setData lays out one RectF per entry and sizes the view to fit. onDraw
 * paints each label, with a filled circle behind the selected one. onTouchEvent maps the touch y
 * to an item, reports the model's index through clickToScrollToPos when the selection changes, and
 * reports name and position through actionUpEvent on release.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.display.ScreenUtils

class WordIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Must stay the same size as itemRects, since onDraw indexes both by position, so replace it
     * only through setData.
     */
    val data: MutableList<WordIndicatorModel> = ArrayList()

    var clickToScrollToPos: ((Int, Int) -> Unit)? = null

    var actionUpEvent: ((String, Int) -> Unit)? = null

    private var selectedIndex = 0


    /**
     * Lazy, so the color is read at first draw and later changes to unSelectedColor do not reach
     * this paint; the same holds for the other two paints.
     */
    private val unSelectedPaint by lazy {
        val paint = Paint()
        paint.textSize = ScreenUtils.dpToPx(11).toFloat()
        paint.color = unSelectedColor
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.textAlign = Paint.Align.CENTER
        paint
    }

    private val selectedPaint by lazy {
        val paint = Paint()
        paint.textSize = ScreenUtils.dpToPx(11).toFloat()
        paint.color = selectedColor
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.textAlign = Paint.Align.CENTER
        paint
    }

    private val selectedBgPaint by lazy {
        val paint = Paint()
        paint.color = selectedBgColor
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL_AND_STROKE
        paint
    }

    /**
     * One rect per data entry, of which only top and bottom are used, for hit-testing and for
     * placing the circle and text.
     */
    private val itemRects = ArrayList<RectF>()

    var wordItemRectFHeight: Int = ScreenUtils.dpToPx(17)

    var wordItemSpacing: Int = ScreenUtils.dpToPx(3)

    private var contentHeight = 0

    var unSelectedColor = -0xebeae6

    var selectedColor = -0x1
    var selectedBgColor = -0xfe3d3d

    private var touchedRect: RectF? = null
    private var selectedRect: RectF? = null


    /**
     * Stops the parent from intercepting while a finger is down or moving, so a drag along the
     * strip is not taken by a scrolling parent; ACTION_UP releases this.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_MOVE -> parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
            else -> {}
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var i = 0
        for (data in data) {
            val model: WordIndicatorModel = data
            val currentIndex = i++
            val isSelected = itemRects[currentIndex] == selectedRect
            // RectF equality compares coordinates, and every rect has its own top, so exactly one
            // item matches.
            if (isSelected) {
                // The vertical centre uses integer division, so a 51px item at top 60 centres at y
                // 85 while the radius is 25.5.
                canvas?.drawCircle(
                    width / 2F,
                    itemRects[currentIndex].top + wordItemRectFHeight / 2,
                    wordItemRectFHeight / 2F,
                    selectedBgPaint
                )
                canvas?.drawText(
                    (model.name ?: ""),
                    (width / 2F),
                    itemRects[currentIndex].bottom - ScreenUtils.dpToPx(5),
                    selectedPaint
                )
            } else {
                canvas?.drawText(
                    (model.name ?: ""),
                    (width / 2F),
                    itemRects[currentIndex].bottom - ScreenUtils.dpToPx(5),
                    unSelectedPaint
                )
            }
        }
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // stop at the first item whose bounds contain the touch point
                run loop@{
                    // If no rect contains y, touchedRect is left on the last rect and
                    // selectedIndex is not set here.
                    itemRects.forEachIndexed { index, rectF ->
                        touchedRect = rectF
                        if (touchedRect == null) return true
                        touchedRect?.let {
                            if (rectF.top <= event.y && event.y <= rectF.bottom) {
                                selectedIndex = index
                                return@loop
                            }
                        }
                    }
                }
                // A touch above that fallback rect, in a gap or above the strip, returns with no
                // change, while a touch below the last item selects the last item.
                touchedRect?.let { updateSelectedRect ->
                    if (event.y < updateSelectedRect.top) return true
                    selectedIndex = itemRects.indexOf(updateSelectedRect)
                    // The item already selected gives no callback and no redraw.
                    if (selectedRect != null && updateSelectedRect.top == selectedRect?.top) return true
                    selectedRect = updateSelectedRect
                    clickToScrollToPos?.invoke(data[selectedIndex].index, 0)
                }
            }
            MotionEvent.ACTION_UP -> {
                // Reports the item chosen by the last down or move, with an empty name when the
                // model's name is null.
                actionUpEvent?.invoke((data[selectedIndex].name ?: ""), selectedIndex)
            }
            else -> {}
        }

        invalidate()
        return true
    }

    fun setData(newData: List<WordIndicatorModel>) {
        // Empty input hides the view and keeps the previous data, rects and selection.
        if (newData.isEmpty()) {
            this@WordIndicator.visibility = GONE
            return
        } else {
            this@WordIndicator.visibility = VISIBLE
        }
        data.clear()
        data.addAll(newData)

        // With 51px items and 9px spacing, 3 items give 3*51 + 2*9 = 171px.
        contentHeight =
            data.size * ScreenUtils.dpToPx(17) + (data.size - 1) * wordItemSpacing

        var accumulatedH = ScreenUtils.dpToPx(0).toFloat()

        itemRects.clear()

        data.indices.forEach { _ ->
            itemRects.add(
                RectF(
                    0F,
                    accumulatedH,
                    wordItemRectFHeight.toFloat(),
                    accumulatedH + wordItemRectFHeight
                )
            )
            // Each rect starts the item height plus 3dp below the previous one, so 51px items with
            // 9px gaps have tops 0, 60 and 120.
            accumulatedH += wordItemRectFHeight + ScreenUtils.dpToPx(3)
        }

        selectedRect = itemRects.getOrNull(0)
        selectedIndex = 0

        // Goes through the override below, which sets the height to contentHeight.
        layoutParams = layoutParams.apply { height = contentHeight }
    }

    /**
     * Every params given to this view gets the height from the last setData, replacing the
     * caller's value.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        params?.height = contentHeight
        super.setLayoutParams(params)
    }

}
