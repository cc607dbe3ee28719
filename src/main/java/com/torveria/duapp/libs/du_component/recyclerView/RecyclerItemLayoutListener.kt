package com.torveria.duapp.libs.du_component.recyclerView

import android.view.View

/**
 * For an item view that was already attached when its owner was made (no attach callback will
 * come): attaches the owner's lifecycle on the item's next layout, once its adapter position is
 * known, and then stops listening.
 */
internal class RecyclerItemLayoutListener(
    private val owner: RecyclerItemLifecycleOwner
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        owner.attachLifecycle()
    }
}
