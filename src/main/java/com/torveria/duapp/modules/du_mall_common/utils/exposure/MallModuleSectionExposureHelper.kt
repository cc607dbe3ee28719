/*
 * Fills in the exposure base's providers for a RecyclerView backed by a ModuleAdapter. Each child
 * counts as one unit, or as its sub views when it is a SubViewProvider, and each unit maps to an
 * adapter item once headers are skipped. Exposed records are traced back to their child and sub
 * view, which are notified through Callback2 or ExposureObserver. enableViewAppear separately
 * resets ExposureResettable views as they appear.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import callback2.Callback2
import com.torveria.duapp.common.component.module.ExposureObserver
import com.torveria.duapp.common.component.module.ModuleAdapter
import com.torveria.duapp.modules.du_mall_common.utils.RecyclerViewAppearHelper

/**
 * 有模块, section的recycler 曝光
 *
 */
class MallModuleSectionExposureHelper(
    owner: LifecycleOwner,
    recyclerView: RecyclerView,
    adapter: ModuleAdapter
) : RecyclerViewExposureBase<Any>(owner, recyclerView, adapter as RecyclerView.Adapter<*>) {

    /**
     * Both offsets hold the same NONE_OFFSET function and cannot be reassigned.
     */
    val startOffset: () -> Int = NONE_OFFSET
    val endOffset: () -> Int = startOffset

    init {
        itemCountProvider = { if (it is SubViewProvider) it.getSubViewCount() else 1 }
        // A view that is none of SubViewProvider, Callback2 or ExposureObserver yields null.
        childViewProvider = { view, index ->
            when (view) {
                is SubViewProvider -> view.getSubView(index)
                is Callback2, is ExposureObserver -> view
                else -> null
            }
        }
        // With 2 headers, index 5 maps to item 3; an index outside the item range yields null.
        itemFactory = { view, _, index, subIndex ->
            val pos = index - adapter.getHeaderCount()
            if (pos in 0..<adapter.getItemCount()) {
                if (view is SubViewProvider) {
                    view.getSubItem(subIndex)
                } else {
                    adapter.getItem(pos)
                }
            } else {
                null
            }
        }
        exposureDelegate.exposureCallback = {
            it.forEach { r ->
                val view = recyclerView.getChildAt(r.childIndex)
                    ?: error("exposure child can not be null, sectionValue: $r")
                if (view is SubViewProvider) {
                    val subView = view.getSubView(r.contentIndex)
                    if (view is SubViewExposureListener) {
                        view.onSubViewUpdated(r.contentIndex)
                    }
                    when (subView) {
                        is Callback2 -> subView.run()
                        is ExposureObserver -> subView.onExposure()
                    }
                }
                // The outer view is notified even after its sub view was. A view that implements
                // both interfaces only gets run(), because the first matching branch wins.
                when (view) {
                    is Callback2 -> view.run()
                    is ExposureObserver -> view.onExposure()
                }
            }
        }
    }

    fun enableViewAppear() {
        RecyclerViewAppearHelper(recyclerView).apply {
            onAppear = { _, view, _ ->
                if (view is ExposureResettable) {
                    view.reset()
                }
            }
            startOffset = { this@MallModuleSectionExposureHelper.startOffset() }
            endOffset = { this@MallModuleSectionExposureHelper.endOffset() }
        }
    }
}
