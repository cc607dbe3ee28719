/*
 * Hosts an inflated table layout and keeps horizontal scrolling inside it from being taken over by
 * an ancestor view. The public fields hold sizing, column and colour settings for the table, with
 * item width and head width both starting at 56dp.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutSizeTableViewMallBinding
import app.display.dp

class MallTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the table layout becomes a child of this LinearLayout
     * at construction.
     */
    private val binding =
        LayoutSizeTableViewMallBinding.inflate(LayoutInflater.from(context), this, true)
    private val defaultMinItemWidth = 56.dp
    var showHeadGuideline: Boolean = false
    var minItemWidth: Int = defaultMinItemWidth
    var minHeadWidth = defaultMinItemWidth
    var minItemHeight = 40.dp
    var widthSizes: List<Int> = emptyList()
    var headColumnCount = 1
    var firstRowColor = Color.parseColor("#80F5F5F9")
    var firstColumnColor = Color.parseColor("#80F5F5F9")

    var itemCreatedLister: ItemCreatedListener?
        get() = null
        set(value) {}

    var afterItemCreatedListener: AfterItemCreatedListener?
        get() = null
        set(value) {}

    var onLastLayoutListener: OnLastLayoutListener?
        get() = null
        set(value) {}

    var onErrorDataListener: OnErrorDataListener?
        get() = null
        set(value) {}


    init {
        // View.setOnScrollChangeListener requires API 23 (M), so no scroll handling is registered
        // on older devices.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            binding.itemScrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onItemScrollChanged(
                    scrollX, scrollY, oldScrollX, oldScrollY
                )
            }
        }
    }

    private fun onItemScrollChanged(
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Only horizontal movement counts: once the table scrolls sideways, ancestors are asked
        // not to intercept the touch stream, so a scrolling parent does not steal the gesture.
        if (scrollX != oldScrollX) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
    }

    fun setOverScreen(isOverScreen: Boolean) {

    }

    /**
     * 创建item view 前的监听
     */
    interface ItemCreatedListener

    /**
     * item view 创建后的监听
     */
    interface AfterItemCreatedListener

    /**
     * 头部列加载后的监听
     */
    interface OnLastLayoutListener

    /**
     * 数据出现错误时的监听回调
     */
    interface OnErrorDataListener
}
