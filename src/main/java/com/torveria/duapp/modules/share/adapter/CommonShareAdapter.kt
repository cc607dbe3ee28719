/*
 * RecyclerView adapter that shows each ShareIconBean as an icon and a label, preferring URL and
 * text values over resource ids. Each holder records its current bean on bind. It gets one
 * CommonShareIconClickListener at creation, built from this adapter and the holder.
 */
package com.torveria.duapp.modules.share.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.social_share_library.databinding.DuShareItemCommonBinding
import com.torveria.duapp.modules.share.ShareActionCallback
import com.torveria.duapp.modules.share.ShareIconBean

class CommonShareAdapter(val items: ArrayList<ShareIconBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: ShareActionCallback? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val shareIcon = items[position]
        (holder as? ShareIconViewHolder)?.apply {
            bean = shareIcon
            binding.apply {
                // A non-empty URL wins, and a resource id of 0 means no icon. With neither, the
                // image view is left unchanged.
                if (!shareIcon.iconUrl.isNullOrEmpty()) {
                    imageLoaderView.loadUrl(shareIcon.iconUrl).start()
                } else if (shareIcon.iconRes != 0) {
                    // runCatching drops any failure from resolving or setting the drawable, such
                    // as an unknown id.
                    runCatching {
                        imageLoaderView.setDrawableSafe(
                            ContextCompat.getDrawable(
                                itemView.context, shareIcon.iconRes
                            )
                        )
                    }
                }

                if (!shareIcon.platformText.isNullOrEmpty()) {
                    textView.text = shareIcon.platformText
                } else if (shareIcon.platformRes != 0) {
                    // Same fallback for the label: failures from setText with the resource id are
                    // ignored.
                    runCatching {
                        textView.setText(shareIcon.platformRes)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        val binding = DuShareItemCommonBinding.inflate(mInflater, parent, false)
        return ShareIconViewHolder(binding)
    }

    inner class ShareIconViewHolder(val binding: DuShareItemCommonBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField
        var bean: ShareIconBean? = null

        init {
            // Created once per holder. Because bean is reassigned on every bind, the listener sees
            // the holder whose bean matches the item shown.
            itemView.setOnClickListener(CommonShareIconClickListener(this@CommonShareAdapter, this))
        }
    }
}
