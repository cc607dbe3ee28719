package com.torveria.duapp.modules.share.adapter

import androidx.recyclerview.widget.RecyclerView
import com.example.social_share_library.databinding.DuShareItemShareIconBinding
import com.torveria.duapp.modules.share.ShareActionCallback
import com.torveria.duapp.modules.share.ShareIconBean

class ShareIconViewHolder(
    val binding: DuShareItemShareIconBinding,
    val listener: ShareActionCallback?
) : RecyclerView.ViewHolder(binding.root) {

    @JvmField var bean: ShareIconBean? = null

    init {
        // bean is read at click time, so clicks follow the latest bind. A click before any bind
        // does nothing.
        itemView.setOnClickListener {
            bean?.let { item ->
                listener?.onShareAction(item.platform)
            }
        }
    }
}
