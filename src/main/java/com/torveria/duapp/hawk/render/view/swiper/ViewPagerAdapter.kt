/*
 * Feeds a pager from a list of prebuilt views. Each position gets a full-size FrameLayout holder,
 * and binding moves the view at that index into it.
 */
package com.torveria.duapp.hawk.render.view.swiper

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

class ViewPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Page views in display order; the item count is this list's size.
     */
    val views = ArrayList<View>()

    override fun getItemCount() = views.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val frame = (holder as ViewPagerViewHolder).itemView as FrameLayout
        val child = views[position]
        // The holder is kept out of recycling, so its frame keeps hosting this position's view.
        holder.setIsRecyclable(false)
        if (frame.childCount > 0) {
            frame.removeAllViews()
        }
        // A View can have only one parent, so it is detached first; the old parent is cast to
        // FrameLayout, as only such frames host these views here.
        if (child.parent != null) {
            (child.parent as FrameLayout).removeView(child)
        }
        frame.addView(child)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewPagerViewHolder(
        FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The frame itself is left out of view state saving.
            isSaveEnabled = false
        }
    )
}
