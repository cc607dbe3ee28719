/*
 * View holder for a share icon whose callback is fixed at construction. The bean shown is kept in
 * shareIcon, and one RedBookShareIconClickListener is attached to the item view.
 */
package com.torveria.duapp.modules.share.adapter

import androidx.recyclerview.widget.RecyclerView
import com.example.social_share_library.databinding.DuShareRedBookItemShareIconBinding
import com.torveria.duapp.modules.share.ShareActionCallback
import com.torveria.duapp.modules.share.ShareIconBean

class RedBookShareIconViewHolder(
    val binding: DuShareRedBookItemShareIconBinding,
    listener: ShareActionCallback?
) : RecyclerView.ViewHolder(binding.root) {

    @JvmField val listener: ShareActionCallback? = listener

    var shareIcon: ShareIconBean? = null

    init {
        itemView.setOnClickListener(RedBookShareIconClickListener(this))
    }
}
