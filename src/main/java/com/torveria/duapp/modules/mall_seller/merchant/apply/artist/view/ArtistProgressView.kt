/*
 * A horizontal RecyclerView that draws a row of progress steps, one per ArtistProgressModel. Its
 * adapter builds an ArtistProgressViewHolder for each item from the item_artist_progres layout.
 * Each bind sets an icon with an optional tint and size, a left and a right line that can be shown
 * or hidden, and a colored title. Holders are recycled, so every bind writes each of these
 * properties again instead of relying on the layout's defaults.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.mall_seller.R
import com.torveria.duapp.modules.mall_seller.databinding.ItemArtistProgresBinding
import app.display.ScreenUtils

class ArtistProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {
    val models = arrayListOf<ArtistProgressModel>()
    /**
     * Kept as a field so the concrete adapter type stays reachable after init installs it.
     */
    val progressAdapter = ArtistProgressAdapter()
    init {

        // Items run left to right in a single row that is not reversed.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = progressAdapter
    }

    class ArtistProgressAdapter : DuDelegateInnerAdapter<ArtistProgressModel>(){
        override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<ArtistProgressModel> {
            // The view is inflated without attaching it to the parent, because the RecyclerView
            // attaches it itself, and the holder binds the same root again.
            return ArtistProgressViewHolder(ItemArtistProgresBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_artist_progres, parent, false)).root)
        }
    }

    /**
     * Sizes are converted from dp when each model is built: the icon defaults to a 5 dp square and
     * each line to 50 dp wide. Both lines start hidden and black, and a null imageColor leaves the
     * icon untinted.
     */
    data class ArtistProgressModel(
        val title: String,
        val titleColor: Int,
        val showLeftView: Boolean = false,
        val leftViewColor: Int = Color.BLACK,
        val showRightView: Boolean = false,
        val rightViewColor: Int = Color.BLACK,
        val imageResource: Int,
        val imageColor: Int? = null,
        val imageWidth: Int = ScreenUtils.dpToPx(5f),
        val imageHeight: Int = ScreenUtils.dpToPx(5f),
        val leftViewWidth: Int = ScreenUtils.dpToPx(50f),
        val rightViewWidth: Int = ScreenUtils.dpToPx(50f)
    )

    class ArtistProgressViewHolder(view: View) : DuViewHolder<ArtistProgressModel>(view) {
        /**
         * Bound once per holder and reused on every later bind.
         */
        val binding = ItemArtistProgresBinding.bind(view)
        override fun bind(position: Int, data: ArtistProgressModel) {
            binding.let {
                it.imageView.setImageResource(data.imageResource)
                it.imageView.let {
                    // A null imageColor clears any color filter left from an earlier item.
                    data.imageColor?.let { color ->
                        it.setColorFilter(color)
                    } ?: it.clearColorFilter()
                    // The new size is written into the existing params, which are then reassigned
                    // so it takes effect.
                    it.layoutParams = it.layoutParams.also { params ->
                        params.width = data.imageWidth
                        params.height = data.imageHeight
                    }
                }
                // Both branches set visibility, so a line shown for an earlier item does not
                // linger on a recycled holder.
                if (data.showLeftView) {
                    it.leftLine.apply {
                        visibility = View.VISIBLE
                        setBackgroundColor(data.leftViewColor)
                    }.let { view ->
                        view.layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams).also { params ->
                            params.width = data.leftViewWidth
                        }
                    }
                } else {
                    it.leftLine.visibility = View.GONE
                }
                if (data.showRightView) {
                    it.rightLine.apply {
                        visibility = View.VISIBLE
                        setBackgroundColor(data.rightViewColor)
                    }.let { view ->
                        view.layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams).also { params ->
                            params.width = data.rightViewWidth
                        }
                    }
                } else {
                    it.rightLine.visibility = View.GONE
                }
                // The title color is set on every bind, so a recycled holder never keeps the
                // previous item's color.
                it.titleText.setText(data.title)
                it.titleText.setTextColor(data.titleColor)
            }
        }
    }

}
