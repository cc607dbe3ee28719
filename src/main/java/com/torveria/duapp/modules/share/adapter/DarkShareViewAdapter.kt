/*
 * RecyclerView adapter for the dark share row, where each ShareIconBean becomes an icon, a white
 * label and an optional corner badge. Bind sizes each cell from the item count. Every
 * DarkShareViewHolder receives this adapter and the text color when it is created.
 */
package com.torveria.duapp.modules.share.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.social_share_library.databinding.DuShareItemShareIconBinding
import com.torveria.duapp.modules.share.ShareIconBean
import com.torveria.duapp.modules.share.ShareRightFlagBean

class DarkShareViewAdapter(val items: ArrayList<ShareIconBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Handed to each holder at creation and applied to the label on bind.
     */
    val textColor = Color.WHITE

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val darkShareViewHolder = holder as DarkShareViewHolder
        val shareIcon = items[position]
        darkShareViewHolder.shareIcon = shareIcon
        darkShareViewHolder.apply {
            adapter.apply {
                // More than five items get a fixed 82dp cell, so the row grows wider than the
                // screen. Otherwise the cells split the screen width evenly; for example, 1080px
                // over 4 items gives 270px each.
                if (items.size > 5) {
                    itemView.layoutParams.width = ShareRightFlagBean.dip2px(82f)
                } else {
                    itemView.layoutParams.width =
                        holder.rootView.context.resources.displayMetrics.widthPixels / items.size
                }
            }
            binding.apply {
                imgShareIcon.setImageResource(shareIcon.iconRes)
                tvShareName.apply {
                    setTextColor(darkShareViewHolder.textColor)
                    setText(shareIcon.platformRes)
                }
                // The badge takes its size and margins from the bean. The cast requires
                // imgRightIcon's parent to be a FrameLayout.
                shareIcon.shareRightFlagBean?.also {
                    (imgRightIcon.layoutParams as FrameLayout.LayoutParams).also { layoutParams ->
                        layoutParams.width = it.width
                        layoutParams.height = it.height
                        layoutParams.rightMargin = it.rightMargin
                        layoutParams.topMargin = it.topMargin
                    }
                    imgRightIcon.setImageResource(it.iconRes)
                    imgRightIcon.visibility = View.VISIBLE
                } ?: imgRightIcon.apply {
                    visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DarkShareViewHolder(DuShareItemShareIconBinding.inflate(LayoutInflater.from(parent.context), parent), this, textColor)
    }
}
