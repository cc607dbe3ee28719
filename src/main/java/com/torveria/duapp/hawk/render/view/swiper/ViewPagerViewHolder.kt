/*
 * A holder for one pager page frame; defaultViewType exposes view type 0 to Java as a static
 * field.
 */
package com.torveria.duapp.hawk.render.view.swiper

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewPagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        @JvmField
        val defaultViewType = 0
    }
}
