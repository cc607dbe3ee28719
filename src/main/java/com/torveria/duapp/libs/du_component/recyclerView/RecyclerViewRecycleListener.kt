/*
 * When RecyclerView recycles a holder, recycles the lifecycle owner that CpDuViewHolder stored
 * under the view tag; views without one are ignored.
 */
package com.torveria.duapp.libs.du_component.recyclerView

import androidx.recyclerview.widget.RecyclerView
import com.melnetec.seller.R

internal class RecyclerViewRecycleListener : RecyclerView.RecyclerListener {
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder.itemView.getTag(R.id.recyclerItemLifecycleOwnerTag)
            as? RecyclerItemLifecycleOwner)
            ?.recycle()
    }
}
