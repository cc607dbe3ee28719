/*
 * View holder for DarkShareViewAdapter. It keeps its binding, the owning adapter (read during bind
 * for the item count) and the label color, and attaches one DarkShareIconClickListener when
 * created.
 */
package com.torveria.duapp.modules.share.adapter

import androidx.recyclerview.widget.RecyclerView
import com.example.social_share_library.databinding.DuShareItemShareIconBinding
import com.torveria.duapp.modules.share.ShareActionCallback
import com.torveria.duapp.modules.share.ShareIconBean

class DarkShareViewHolder(
    val binding: DuShareItemShareIconBinding,
    val adapter: DarkShareViewAdapter,
    val textColor: Int
) : RecyclerView.ViewHolder(binding.root) {

    var shareIcon: ShareIconBean? = null
    @JvmField var listener: ShareActionCallback? = null

    val rootView = itemView

    init {
        rootView.setOnClickListener(DarkShareIconClickListener(this))
    }
}
