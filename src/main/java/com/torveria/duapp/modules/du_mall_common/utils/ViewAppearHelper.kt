package com.torveria.duapp.modules.du_mall_common.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells when a child of [parent] comes into view: a child counts as shown while some of it lies
 * between [startOffset] below the parent's top and [endOffset] above its bottom. [onAppear] gets
 * the child's position, the child and the shown share of its height, once each time it appears.
 * Subclasses call [checkAppear] when the children may have moved.
 */
open class ViewAppearHelper(val parent: ViewGroup?) {
    var onAppear: ((position: Int, view: View, visibleRatio: Float) -> Unit)? = null
    var startOffset: () -> Int = { 0 }
    var endOffset: () -> Int = { 0 }

    private val shown = HashSet<View>()
    private val rect = Rect()

    open fun onChildViewAttachedToWindow(view: View) {
        view.post { checkAppear() }
    }

    open fun onChildViewDetachedFromWindow(view: View) {
        shown.remove(view)
    }

    /** The child's position: its adapter position in a RecyclerView, else its index. */
    open fun positionOf(view: View): Int {
        val group = parent ?: return -1
        return if (group is RecyclerView) group.getChildAdapterPosition(view) else group.indexOfChild(view)
    }

    fun checkAppear() {
        val group = parent ?: return
        val top = startOffset()
        val bottom = group.height - endOffset()
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            val visibleTop = maxOf(child.top, top)
            val visibleBottom = minOf(child.bottom, bottom)
            val visible = child.isShown && visibleBottom > visibleTop && child.getLocalVisibleRect(rect)
            if (!visible) {
                shown.remove(child)
            } else if (shown.add(child)) {
                val ratio = if (child.height > 0) (visibleBottom - visibleTop).toFloat() / child.height else 0f
                onAppear?.invoke(positionOf(child), child, ratio)
            }
        }
    }
}
