/*
 * Flattens the inner views of each visible RecyclerView child (a section) into one index space for
 * the exposure base. getChildCount rebuilds sectionIndices and contentIndices, and getChildAt and
 * getItemKey read through them. getChildCount must therefore run before the other two within a
 * pass. Each item is wrapped in a SectionValue.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 的区域嵌套列表
 */
open class RecyclerViewExposureBase<T>(owner: LifecycleOwner, view: RecyclerView, adapter: RecyclerView.Adapter<*>) :
    MallRecyclerViewExposureHelper<SectionValue<T>>(owner, view, adapter, null) {

    val compareValues = true
    /**
     * While this is null, every section counts as having 0 items and nothing is tracked.
     */
    var itemCountProvider: ((child: View) -> Int)? = null
    var childViewProvider: ((child: View, contentIndex: Int) -> View?)? = null
    var itemFactory: ((itemView: View, child: View, childAdapterPosition: Int, contentIndex: Int) -> T?)? =
        null

    /**
     * 节索引
     */
    val sectionIndices = ArrayList<Int>()

    /**
     * 子 View 索引
     */
    val contentIndices = ArrayList<Int>()

    /**
     * Always null; keys come only from getItemKey.
     */
    override fun getItem(position: Int): SectionValue<T>? = null

    override fun getItemKey(position: Int, view: View): SectionValue<T>? {
        // The index must be below the count returned by the last getChildCount, or the list lookup
        // throws.
        val sectionIndex = sectionIndices[position]
        val contentIndex = contentIndices[position]
        val parentView = recyclerView.getChildAt(sectionIndex)
        val position = recyclerView.getChildAdapterPosition(parentView)
        val item = itemFactory?.invoke(parentView, view, position, contentIndex)
        // If itemFactory is unset or returns null, the view is not tracked.
        return item?.let { SectionValue(position, contentIndex, sectionIndex, it) }
    }

    override fun isSameItem(a: SectionValue<T>, b: SectionValue<T>): Boolean {
        a as SectionValue<*>
        b as SectionValue<*>
        return if (!compareValues) {
            a.sectionIndex == b.sectionIndex && a.contentIndex == b.contentIndex
        } else {
            val first = a.value
            val second = b.value
            // Checker-aware comparison is used when both values implement ItemSameChecker;
            // otherwise equals decides.
            if (first is ItemSameChecker && second is ItemSameChecker) {
                first.isSame(second)
            } else {
                first == second
            }
        }
    }

    override fun getChildAt(index: Int): View? {
        val sectionIndex = sectionIndices[index]
        val contentIndex = contentIndices[index]
        val parentView = recyclerView.getChildAt(sectionIndex) ?: return null
        return childViewProvider?.invoke(parentView, contentIndex)
    }

    override fun getChildCount(): Int {
        val parentViewCount = recyclerView.childCount
        // With no children the lists keep their old contents, but a count of 0 means none of them
        // are read.
        if (parentViewCount <= 0) {
            return 0
        }
        this.sectionIndices.clear()
        this.contentIndices.clear()
        var contentCount = 0
        // For two sections holding 3 and 2 items, sectionIndices becomes [0,0,0,1,1],
        // contentIndices becomes [0,1,2,0,1], and the count is 5.
        for (sectionIndex in 0 until parentViewCount) {
            val parentView = recyclerView.getChildAt(sectionIndex) ?: continue
            val itemCount = itemCountProvider?.invoke(parentView) ?: 0
            for (contentIndex in 0 until itemCount) {
                sectionIndices.add(sectionIndex)
                contentIndices.add(contentIndex)
                contentCount++
            }
        }
        return contentCount
    }
}
