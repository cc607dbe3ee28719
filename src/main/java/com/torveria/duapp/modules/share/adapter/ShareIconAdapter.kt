/*
 * Backs a RecyclerView of share targets, turning each ShareIconBean into either a standard icon
 * row or, for platform 22, a separate RedBook row with its own layout and holder. getItemViewType
 * picks the row type, onCreateViewHolder inflates the matching binding and hands it the current
 * listener, and onBindViewHolder fills in the icon, the label and a corner badge from the bean.
 * Both row kinds pick their icon and label the same way: a non-empty URL or text wins, and a
 * nonzero resource id is the fallback. The standard row shows an image badge from
 * shareRightFlagBean, while the RedBook row shows a text badge from flagText.
 */
package com.torveria.duapp.modules.share.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.social_share_library.databinding.DuShareItemShareIconBinding
import com.example.social_share_library.databinding.DuShareRedBookItemShareIconBinding
import com.torveria.duapp.modules.share.ShareActionCallback
import com.torveria.duapp.modules.share.ShareIconBean

class ShareIconAdapter(val items: MutableList<ShareIconBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is read only when a holder is created, so set it before the RecyclerView creates rows;
     * holders made earlier keep the listener they were given.
     */
    var listener: ShareActionCallback? = null
    /**
     * Because of getOrNull, a position outside items falls back to the default type 0 instead of
     * throwing, and any platform other than 22 also gets type 0.
     */
    override fun getItemViewType(position: Int): Int {
        // platform 22 uses the RedBook item layout
        return when (items.getOrNull(position)?.platform) {
            22 -> 22
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 22) {
            return RedBookShareIconViewHolder(
                DuShareRedBookItemShareIconBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), listener
            )
        }
        return ShareIconViewHolder(
            DuShareItemShareIconBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent
            ), listener
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]
        // A holder of any other type is left untouched.
        when (holder) {
            is ShareIconViewHolder -> {
                // The bean is stored so that the holder's click handler reports this bean's
                // platform.
                holder.bean = bean
                bean.iconUrl.orEmpty().run {
                    // With no URL and an iconRes of 0, neither branch runs, so a recycled row
                    // keeps the image from its previous bean.
                    if (this.isEmpty()) {
                        if (bean.iconRes != 0) {
                            // runCatching drops any failure from the resource lookup or the
                            // drawable assignment, which leaves the previous image in place.
                            runCatching {
                                val drawable =
                                    ContextCompat.getDrawable(holder.itemView.context, bean.iconRes)
                                holder.binding.imgShareIcon.setDrawableSafe(drawable)
                            }
                        }
                    } else {
                        holder.binding.imgShareIcon.loadUrl(bean.iconUrl)
                            .bindView()
                    }
                }
                // The label follows the same order: a non-empty platformText first, then
                // platformRes when it is nonzero, and otherwise the old text stays.
                bean.platformText.orEmpty().run {
                    if (this.isEmpty()) {
                        if (bean.platformRes != 0) {
                            runCatching {
                                holder.binding.tvShareName.setText(bean.platformRes)
                            }
                        }
                    } else {
                        holder.binding.tvShareName.text = bean.platformText
                    }
                }
                // The badge's size and margins are written into its existing FrameLayout params
                // object, and a null shareRightFlagBean hides the badge.
                holder.bean?.shareRightFlagBean?.apply {
                    val layoutParams = holder.binding.imgRightIcon.layoutParams as FrameLayout.LayoutParams
                    layoutParams.width = this.width
                    layoutParams.height = this.height
                    layoutParams.rightMargin = this.rightMargin
                    layoutParams.topMargin = this.topMargin
                    this.iconRes.run {
                        holder.binding.imgRightIcon.setImageResource(this)
                    }
                    holder.binding.imgRightIcon.visibility = View.VISIBLE
                } ?: run {
                    holder.binding.imgRightIcon.visibility = View.GONE
                }
            }
            is RedBookShareIconViewHolder -> {
                holder.shareIcon = bean
                bean.iconUrl.orEmpty().run {
                    if (this.isEmpty()) {
                        if (bean.iconRes != 0) {
                            runCatching {
                                val drawable =
                                    ContextCompat.getDrawable(holder.itemView.context, bean.iconRes)
                                holder.binding.imgShareIcon.setDrawableSafe(drawable)
                            }
                        }
                    } else {
                        holder.binding.imgShareIcon.loadUrl(bean.iconUrl)
                            .bindView()
                    }
                }
                bean.platformText.orEmpty().run {
                    if (this.isEmpty()) {
                        if (bean.platformRes != 0) {
                            runCatching {
                                holder.binding.tvShareName.setText(bean.platformRes)
                            }
                        }
                    } else {
                        holder.binding.tvShareName.text = bean.platformText
                    }
                }

                // A null or empty flagText hides the text badge, and only a non-empty one is
                // shown.
                bean.flagText?.run {
                    if (this.isEmpty()) {
                        holder.binding.tvRightFlag.visibility = View.GONE
                    } else {
                        holder.binding.tvRightFlag.visibility = View.VISIBLE
                        holder.binding.tvRightFlag.text = bean.flagText
                    }
                } ?: run {
                    holder.binding.tvRightFlag.visibility = View.GONE
                }
            }
        }
    }
}
