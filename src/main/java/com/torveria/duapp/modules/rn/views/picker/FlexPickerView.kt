/*
 * Lays out one equal-width wheel column per option list in a horizontal row and keeps the columns
 * in step with the lists it is given. setOptions adds or removes columns at the end, then gives an
 * existing column a new adapter only when its list differs from the stored one. setMultiIndex then
 * selects an item in each column. Selections made on a wheel are reported through
 * itemChangeListener with that column's index.
 */
package com.torveria.duapp.modules.rn.views.picker

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bigkoo.pickerview.lib.WheelView
import picker.wheel.ListWheelAdapter

open class FlexPickerView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {

    private val container = LinearLayout(context)
    /**
     * Kept parallel to the container's children and to optionLists: entry i is child i and shows
     * list i.
     */
    var mWheelViews = mutableListOf<WheelView>()
    /**
     * Column count from the last setOptions call, used to decide how many wheels to add or remove.
     */
    var itemCount = 0
    private val optionLists = ArrayList<List<String>>()
    var itemChangeListener: ItemChangeListener? = null


    init {
        container.orientation = LinearLayout.HORIZONTAL
        addView(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    open fun createWheelView(columnIndex: Int): WheelView {
        val wheelView = WheelView(context)
        // Zero width with weight 1 splits the row equally among the columns.
        val lp = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.weight = 1f
        wheelView.layoutParams = lp
        wheelView.setIsOptions(true)
        wheelView.setCyclic(false)
        // columnIndex is captured at creation; it stays correct because columns are only added or
        // removed at the end.
        wheelView.setOnItemSelectedListener { index ->
            itemChangeListener?.onItemChanged(columnIndex, index)
        }
        return wheelView
    }

    fun setOptions(list: List<List<String>>) {
        val createCount = list.size
        val originSize = itemCount
        itemCount = createCount
        // create or delete
        if (originSize < createCount) {
            for (index in originSize until createCount) {
                val wheelView = createWheelView(index)
                mWheelViews.add(wheelView)
                container.addView(wheelView)
            }
        } else if (originSize > createCount) {
            if (createCount <= originSize - 1) {
                // Removes from the highest index down so lower indices stay valid; going from 3
                // lists to 1 removes index 2, then index 1.
                for (index in originSize - 1 downTo createCount) {
                    mWheelViews.removeAt(index)
                    container.removeViewAt(index)
                    if (index < optionLists.size) {
                        optionLists.removeAt(index)
                    }
                }
            }
        }
        // setAdapter
        for (index in list.indices) {
            val ls = list[index]
            val wheelView: WheelView = mWheelViews[index]
            if (index < optionLists.size) {
                val curList = optionLists[index]
                // Compares lists by content, so passing equal options again keeps the existing
                // adapter instead of setting a new one.
                if (ls != curList) {
                    optionLists[index] = ls
                    wheelView.adapter = ListWheelAdapter(ls)
                }
            } else {
                optionLists.add(index, ls)
                wheelView.adapter = ListWheelAdapter(ls)
            }
        }
    }

    /**
     * Expects setOptions to have run first: each position in indexs addresses an existing wheel,
     * so a list longer than the column count throws.
     */
    fun setMultiIndex(indexs: List<Int>) {
        for (index in indexs.indices) {
            mWheelViews[index].currentItem = indexs[index]
        }
    }

    interface ItemChangeListener {
        fun onItemChanged(column: Int, index: Int)
    }
}
