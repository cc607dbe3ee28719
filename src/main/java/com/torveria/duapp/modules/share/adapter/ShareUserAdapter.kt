/*
 * Supplies the user rows for a selectable list, creating one ShareUserViewHolder per row and
 * leaving selection handling to DuListSelectAdapter.
 */
package com.torveria.duapp.modules.share.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.social_share_library.databinding.DuShareItemShareUserBinding
import com.torveria.duapp.common.recyclerview.adapter.DuListSelectAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.share.ShareUserItem

class ShareUserAdapter : DuListSelectAdapter<ShareUserItem>() {
    override fun createHolder(parent: ViewGroup, viewType: Int): DuViewHolder<ShareUserItem> {
        return ShareUserViewHolder(
            DuShareItemShareUserBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * It always reports multi-select, and setMultiSelectable below ignores its argument, so this
     * mode cannot be switched off.
     */
    override fun isMultiSelectable(): Boolean {
        return true
    }

    override fun setMultiSelectable(multiSelectable: Boolean) {
    }
}
