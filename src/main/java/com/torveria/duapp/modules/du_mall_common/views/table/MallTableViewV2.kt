/*
 * A LinearLayout that inflates LayoutSizeTableViewMallV2Binding into itself and, on API 23 and
 * above, registers ScrollChangeListenerV2(this) on the binding's scrollView. Besides the pixel
 * sizing and styling vars, it exposes hideInnerLine and two nested lists that start empty.
 * minHeadWidth copies minItemWidth once at construction and does not follow later changes.
 */
package com.torveria.duapp.modules.du_mall_common.views.table

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.display.ScreenUtils
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutSizeTableViewMallV2Binding
import com.torveria.duapp.modules.du_mall_common.views.table.adapter.TableAdapterV2
import com.torveria.duapp.modules.du_mall_common.views.table.adapter.TableViewHolder

class MallTableViewV2 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {
    companion object {
        /**
         * Gives borderRadius its starting value of 0f.
         */
        private const val defaultValue = 0
    }

    /** 最小Item宽度(单位像素) */
    var minItemWidth = ScreenUtils.dpToPx(56F)

    /** 最小头部Item宽度(单位像素) */
    var minHeadWidth = minItemWidth

    /** 最小Item高度(单位像素) */
    var minItemHeight = ScreenUtils.dpToPx(40F)

    /** 未滚动前左侧头部个数 */
    var headColumnCount = 1

    /**
     * Empty by default. It is replaced by assigning a new list, not by mutating the old one.
     */
    var specificWidths = listOf<Int>()

    /** 边框颜色 */
    var borderColor = Color.parseColor("#f1f1f5")

    // 理论上不需要赋值
    private val fixedHeights = listOf<Int>()
    private val fixedWidths = listOf<Int>()

    /** 圆角半径 */
    var borderRadius = defaultValue.toFloat()

    var onLastLayoutListener: OnLastLayoutListener?
        get() = null
        set(value) {}

    /**
     * This must stay above init, which reads binding.scrollView as soon as construction reaches
     * it.
     */
    private val binding = LayoutSizeTableViewMallV2Binding.inflate(LayoutInflater.from(context), this)

    /**
     * 是否展示头部网格线
     */
    var showHeadGuideline = false

    /**
     * 是否隐藏内部线
     */
    var hideInnerLine = false

    /**
     * A fixed reference to an outer ArrayList of View lists. Its contents can still be changed in
     * place.
     */
    val rowViewList = arrayListOf<ArrayList<View>>()

    /**
     * Has the same nesting as rowViewList but holds Int pairs. It starts empty.
     */
    val rowViewSizeList = arrayListOf<ArrayList<Pair<Int, Int>>>()

    /**
     * Below API 23, setOnScrollChangeListener is unavailable, so no listener is attached.
     */
    init {
        // 版本大于等于23开启
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener(
                ScrollChangeListenerV2(this)
            )
        }
    }


    interface OnLastLayoutListener

    fun setAdapter(adapter: TableAdapterV2<out TableViewHolder>) {
        throw NullPointerException()
    }

    fun setOverScreen(overScreen: Boolean){
    }

}
