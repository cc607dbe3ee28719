/*
 * Shows a horizontal row of selectable tabs, with a "none selected" button pinned to its left.
 * bindData stores the list model, and it shows the row only when there is more than one tab.
 * Tapping a tab or the clear button builds a new list with the new selection and passes it to
 * update, which keeps the other fields of the current model. updateClearStyle then records the
 * none-selected state and restyles the button. Touch handling claims horizontal drags from the
 * parent, and the first measure with a selected tab scrolls that tab to the centre.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import widget.TextViewFactory
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.libs.layout.dsl.builder.addRecyclerView
import com.torveria.duapp.libs.layout.dsl.builder.addTextView
import com.torveria.duapp.libs.layout.dsl.helper.assignNewId
import com.torveria.duapp.libs.layout.dsl.helper.bottomToBottomOfView
import com.torveria.duapp.libs.layout.dsl.helper.endToEndOf
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.marginStart
import com.torveria.duapp.libs.layout.dsl.helper.setShapeBackground
import com.torveria.duapp.libs.layout.dsl.helper.startToEndOfView
import com.torveria.duapp.libs.layout.dsl.helper.startToStartOf
import com.torveria.duapp.libs.layout.dsl.helper.topToTopOf
import com.torveria.duapp.libs.layout.dsl.helper.topToTopOfView
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.onClick
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyTabInfoModel
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyTabListModel
import com.torveria.duapp.modules.du_mall_common.widget.bubble.BubbleAlignGravity
import com.torveria.duapp.modules.du_mall_common.widget.bubble.BubbleDirection
import ui.bubble.HintBubblePopup
import app.display.dp
import kotlin.math.abs

class PeSkuTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The new id lets the clear button and the ConstraintLayout constraints refer to this
     * RecyclerView.
     */
    private val skuRecyclerView = RecyclerView(context).apply { assignNewId() }

    private val clearTextView = TextViewFactory.createTextView(context)

    /**
     * The model is replaced as a whole on each selection, never changed in place.
     */
    var data: RecentBuyTabListModel? = null

    var onExposeCallback:((model: RecentBuyTabInfoModel)->Unit)? = null

    var clickSkuCallback:((model: RecentBuyTabInfoModel)->Unit)? = null

    private val adapter = NormalModuleAdapter(false, 0).apply {
        delegate.registerView(RecentBuyTabInfoModel::class.java, 1, null, -1, true, null, null, null, null) {
                val skuItemView = RecentBuySkuItemView(context, null, 0, "#F1F1F5")
                skuItemView.clickItemCallback = { model ->
                    data?.let { current ->
                        val newList = current.tabList.map { it.copy(selected = it.id == model.id) }
                        update(RecentBuyTabListModel(newList))
                        updateClearStyle(false)
                        // The callback gets the freshly copied tab with selected set to true, not
                        // the model the item view held before the tap.
                        newList.find { it.id == model.id }?.let { clickSkuCallback?.invoke(it) }
                    }
                }
                // Both values are in this view's coordinates. itemRight is the room from the left
                // edge to the item's right edge, and spaceFromLeft is the room from the item's
                // left edge to the right edge. For example, width 1080, list left 200 and item
                // 300–500 give itemRight 700 and spaceFromLeft 580, so the right-aligned branch
                // runs.
                skuItemView.longClickItemCallback = { model, anchor ->
                    val screenWidth = width
                    val itemRight = skuRecyclerView.left + skuItemView.right
                    val spaceFromLeft = screenWidth - (skuRecyclerView.left + skuItemView.left)
                    // Align the bubble to the side that leaves it more room
                    if (spaceFromLeft > itemRight) {
                        // The bubble's width is capped at 230dp, or at the room measured on the
                        // chosen side if that is smaller.
                        HintBubblePopup(context).show(
                            BubbleDirection.BOTTOM,
                            BubbleAlignGravity.LEFT_ALIGN_LEFT,
                            model.name.orEmpty(),
                            skuItemView,
                            0,
                            anchor.width / 2,
                            230.dp.coerceAtMost(spaceFromLeft)
                        )
                    } else {
                        HintBubblePopup(context).show(
                            BubbleDirection.BOTTOM,
                            BubbleAlignGravity.RIGHT_ALIGN_RIGHT,
                            model.name.orEmpty(),
                            skuItemView,
                            0,
                            anchor.width / 2,
                            230.dp.coerceAtMost(itemRight)
                        )
                    }
                }
                skuItemView.onItemExpose = {
                    onExposeCallback?.invoke(it)
                }
                skuItemView
            }
    }

    /**
     * These hold the ACTION_DOWN position, so onInterceptTouchEvent can compare later moves
     * against it.
     */
    private var touchDownX: Float = 0f
    private var touchDownY: Float = 0f

    /**
     * This mirrors the clear button's state and stops repeated clear taps from firing the callback
     * again.
     */
    private var noneSelected = false

    init {
        layoutWidthHeight(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(Color.parseColor("#FFFFFF"))
        setPadding(0, 7.dp, 0, 11.dp)
        addRecyclerView(skuRecyclerView) {
            layoutWidthHeight(0, LayoutParams.WRAP_CONTENT)
            startToEndOfView(clearTextView)
            topToTopOf()
            endToEndOf()
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@PeSkuTabView.adapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Every item except the first gets an 8dp gap before it, and no item gets a
                    // gap after it.
                    outRect.left = if (parent.getChildAdapterPosition(view) == 0) 0 else 8.dp
                    outRect.right = 0
                }
            })
            isNestedScrollingEnabled = false
            // This leaves an 8dp gap between the clear button and the first tab.
            marginStart(8.dp, this)
        }

        addTextView(clearTextView) {
            // A height of 0 with top and bottom tied to the RecyclerView makes the button exactly
            // as tall as the tab row.
            layoutWidthHeight(
                LayoutParams.WRAP_CONTENT, 0
            )
            minWidth = 63.dp
            startToStartOf()
            topToTopOfView(skuRecyclerView)
            bottomToBottomOfView(skuRecyclerView)
            text = getStringRes(R.string.text_no_selected)
            textSize = 12f
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#14151A"))
            // This starting stroke is replaced by updateClearStyle whenever bindData shows the
            // row.
            setShapeBackground(
                backgroundColor = Color.TRANSPARENT,
                cornerRadius = 4.dp.toFloat(),
                strokeWidth = 0.5f.dp.toInt(),
                strokeColor = Color.parseColor("#002B2C3C")
            )
            onClick {
                // A tap while nothing is selected does nothing.
                if(noneSelected.not()){
                    data?.let { current ->
                        val newList = current.tabList.map { it.copy(selected = false) }
                        update(RecentBuyTabListModel(newList))
                        updateClearStyle(true)
                        // The callback gets a model built just for this call: it is named with the
                        // no-selection string, marked as selected, and takes isSkuType from the
                        // current list.
                        clickSkuCallback?.invoke(RecentBuyTabInfoModel(name = getStringRes(R.string.text_no_selected), selected = true, isSkuType = current.isSkuType()))
                    }
                }
            }
        }
    }

    fun bindData(model: RecentBuyTabListModel) {
        this.data = model
        // With zero or one tab both views are hidden, but the model is still stored in data.
        if (model.tabList.size > 1) {
            skuRecyclerView.visibility = View.VISIBLE
            clearTextView.visibility = View.VISIBLE
            adapter.setItems(model.tabList)
            // This is true when no tab is marked selected.
            noneSelected = model.tabList.indexOfFirst { it.selected } < 0
            updateClearStyle(noneSelected)
        } else {
            clearTextView.visibility = View.GONE
            skuRecyclerView.visibility = View.GONE
        }
    }

    /**
     * The stroke is darker while nothing is selected and lighter once a tab is chosen.
     */
    private fun updateClearStyle(isNoneSelected: Boolean) {
        noneSelected = isNoneSelected
        clearTextView.apply {
            setShapeBackground(
                backgroundColor = Color.TRANSPARENT,
                cornerRadius = 4.dp.toFloat(),
                strokeWidth = 0.5f.dp.toInt(),
                strokeColor = Color.parseColor(if (isNoneSelected) "#2B2C3C" else "#F1F1F5")
            )
        }
    }

    /**
     * Callers pass a model built from the tab list alone, so seriesAtmosphereDto and showMore are
     * copied over from the previous data. showMore falls back to false if there was no previous
     * data.
     */
    private fun update(data: RecentBuyTabListModel) {
        this.data = RecentBuyTabListModel(
            tabList = data.tabList,
            seriesAtmosphereDto = this.data?.seriesAtmosphereDto,
            showMore = this.data?.showMore ?: false
        )
        adapter.setItems(data.tabList)
    }

    /**
     * This always reports that the view can scroll horizontally, in both directions, to any parent
     * that checks before taking a horizontal drag.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return true
    }

    /**
     * This view never intercepts touches itself. On a move where the horizontal distance from the
     * down point is larger than the vertical one, it asks its parents to stop intercepting. For
     * example, a down at (100,100) and a move to (140,110) give 40 > 10, so the drag stays with
     * the tab row.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchDownY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = abs(ev.x.toInt() - touchDownX)
                val moveY = abs(ev.y.toInt() - touchDownY)
                if (moveX > moveY) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return false
    }

    /**
     * Only onMeasure clears this flag and nothing sets it back to true, so the centring scroll
     * happens once per view.
     */
    private var pendingScroll = true

    /**
     * This item view is never attached to the layout; it is used only to measure a tab's natural
     * width.
     */
    private val measureItemView by lazy { RecentBuySkuItemView(context) }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Returning here, or at the selected-tab check, leaves pendingScroll set, so centring is
        // tried again on a later measure.
        val list = data ?: return
        if (!pendingScroll) {
            return
        }
        val selectedItem = list.tabList.firstOrNull { it.selected } ?: return
        val selectedPosition = list.tabList.indexOf(selectedItem)
        // Center the selected tab once, using a detached item view to get its width
        measureItemView.update(selectedItem)
        // Passing 0 for both specs means UNSPECIFIED, so the view measures to its content width.
        measureItemView.measure(0, 0)
        skuRecyclerView.layoutManager?.let { layoutManager ->
            (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                selectedPosition,
                skuRecyclerView.measuredWidth / 2 - measureItemView.measuredWidth / 2
            )
        }
        pendingScroll = false
        // Measuring a second time runs layout again after the scroll request.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
