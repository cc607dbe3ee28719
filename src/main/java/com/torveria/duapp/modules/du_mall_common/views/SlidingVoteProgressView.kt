/*
 * Keeps each vote row's progress, keyed by the row's Long tag, only in the layout weights of the
 * row's first two children, so the progress property reads and writes those weights directly.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.os.Vibrator
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.view.updateLayoutParams

class SlidingVoteProgressView protected constructor() : LinearLayout(null) {

    private var editCallBack: (() -> Unit)? = null

    var onVoteChangeCallback: ((NormalVoteProgressItemModel, Int) -> Unit)? = null

    /**
     * Resolved from the view's context on first access, not at construction.
     */
    private val vibrator: Vibrator by lazy(VoteVibratorLambda(this))

    /**
     * Progress of each vote item, keyed by the item id stored in the row's tag.
     */
    var progress: Map<Long, Int>
        get() {
            val resultMap = LinkedHashMap<Long, Int>()
            children.forEach { child ->
                val id = child.tag as Long
                // Rows must be ViewGroups with two or more children and a Long tag, or the cast or
                // index throws; the weight is truncated to an Int.
                val progress = ((child as ViewGroup)[1].layoutParams as LinearLayout.LayoutParams).weight.toInt()
                resultMap[id] = progress
            }
            return resultMap
        }
        set(list) {
            list.forEach { tagData ->
                val id = tagData.key
                val progress = tagData.value
                children.forEach { child ->
                    val itemId = child.tag as Long
                    // Map ids with no matching row are ignored, and rows missing from the map keep
                    // their weights.
                    if (itemId == id) {
                        (child as ViewGroup)[1].updateLayoutParams<LinearLayout.LayoutParams> {
                            weight = progress.toFloat()
                        }
                        child[0].updateLayoutParams<LinearLayout.LayoutParams> {
                            // The first child gets the remainder, so progress 30 gives weights 30
                            // and 70.
                            weight = (100 - progress).toFloat()
                        }
                    }
                }
            }
        }

    fun setEditCallBack(editCallBack: (() -> Unit)?) {
        this.editCallBack = editCallBack
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0
    }
}
