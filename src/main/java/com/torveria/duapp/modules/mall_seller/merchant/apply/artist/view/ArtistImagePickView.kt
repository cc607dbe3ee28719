/*
 * Manages a grid of up to 20 artwork images for the artist application, with a trailing
 * empty-string entry that renders as the add tile. imageList is the shared state: appendImages,
 * the remove callback and uploadImages each edit it and then push it to AddProductImageAdapter.
 * The adapter's view holders report clicks and removals back through ImagePickListener. validate
 * requires at least 5 real entries, and uploadImages swaps local paths for uploaded URLs before
 * calling back.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.torveria.duapp.common.component.recyclerview.GridSpacingItemDecoration
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.highlightFirstStar
import com.torveria.duapp.modules.imagepicker.helper.ImagePicker
import com.torveria.duapp.modules.mall_seller.databinding.ItemArtistApplyAddImageBinding
import com.torveria.duapp.modules.mall_seller.databinding.ViewArtistImagePickBinding
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.model.ArtistApplyDetailModel
import app.display.ScreenUtils

class ArtistImagePickView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : ArtistApplyBaseView(context, attr, defStyleAttr) {

    /**
     * Real entries are local paths or http URLs; an empty string is the add tile, kept last and
     * present whenever there are fewer than 20 real entries.
     */
    private val imageList = arrayListOf<String>()

    /**
     * Inflated without attaching, then added as a child in init.
     */
    private val binding = ViewArtistImagePickBinding.inflate(LayoutInflater.from(context), this, false)

    val submitImageList: List<String>
        get() = imageList.filter { it.isNotEmpty() }

    private val adapter: AddProductImageAdapter = AddProductImageAdapter().apply {
        this.listener = object : ImagePickListener {
            override fun onImageClick(url: String) {
                // Only the add tile opens the picker; tapping an existing image does nothing. The
                // limit fills up to 20, e.g. 7 images allow 13 more.
                if (url.isEmpty()) {
                    ImagePicker.with(requireActivity()).newBuilder()
                        .apply {
                            setMaxCount(20 - currentImageSize)
                        }.start()
                }
            }

            override fun onImageRemove(index: Int) {
                if (index < imageList.size && index >= 0) {
                    imageList.removeAt(index)
                    // A real last entry means the list was full with no add tile, so removing one
                    // of 20 leaves 19 and the tile returns; removing the only image leaves just
                    // the tile.
                    if (imageList.isNotEmpty() && imageList.last().isNotEmpty()) {
                        imageList.add("")
                    } else if (imageList.isEmpty()) {
                        imageList.add("")
                    }
                    adapter.setItems(imageList)
                }

            }

        }
    }

    init {
        binding.tvTitle.highlightFirstStar()
        addView(binding.root)
        imageList.add("")
        adapter.setItems(imageList)
        // Four columns with vertical scrolling disabled, so the grid does not scroll on its own
        // inside the form.
        binding.recyclerView.layoutManager = object : GridLayoutManager(context, 4) {
            override fun canScrollVertically(): Boolean = false
        }
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(4, ScreenUtils.dpToPx(16)))
        binding.recyclerView.adapter = adapter
    }


    override fun validate(): Boolean {
        return if (imageList.filter { it.isNotEmpty() }.isEmpty()) {
            ToastUtils.showToast("请上传作品图片")
            false
        } else if (imageList.filter { it.isNotEmpty() }.size < 5) {
            ToastUtils.showToast("最少需上传5张作品图片")
            false
        } else {
            true
        }
    }

    fun appendImages(list: List<String>) {
        // The add tile is dropped before appending and re-added only below 20 entries; e.g. 18
        // images plus 3 more gives 21, which is cut to the first 20 with no tile.
        val hasEmpty = imageList.isNotEmpty() && imageList.last().isEmpty()
        if (hasEmpty) {
            imageList.removeAt(imageList.size - 1)
        }
        imageList.addAll(list)
        if (imageList.size < 20) {
            imageList.add("")
        } else if (imageList.size > 20) {
            val source = imageList.subList(0, 20).toList()
            imageList.clear()
            imageList.addAll(source)
        }
        adapter.setItems(imageList)
    }

    fun uploadImages(callback: (() -> Unit)? = null) {
        val remoteData =
            imageList.filter { it.isNotEmpty() }.filterTo(ArrayList()) { it.lowercase().startsWith("http") }
        val withoutLocal =
            imageList.filter { it.isNotEmpty() }.filter { !it.lowercase().startsWith("http") }
        // With nothing local there is nothing to upload, so the callback runs at once.
        if (withoutLocal.isEmpty()) {
            callback?.invoke()
        } else {
            uploadImages(withoutLocal) {
                // The rebuilt order puts remote URLs first, then uploaded ones, e.g. [local1,
                // http2, add] becomes [http2, uploaded1, add].
                remoteData.addAll(it)
                imageList.clear()
                imageList.addAll(remoteData)
                // The add tile is restored below 20 entries, as in appendImages.
                if (imageList.size < 20) {
                    imageList.add("")
                }
                adapter.setItems(imageList)
                callback?.invoke()
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModel.detailLiveData.observe(owner, Observer { model: ArtistApplyDetailModel? ->
            if (!model?.opusList.isNullOrEmpty()) {
                appendImages(model?.opusList ?: emptyList())
            }
        })
    }

    /**
     * Counts real images only, leaving out the add tile.
     */
    private val currentImageSize: Int
        get() = imageList.count { it.isNotEmpty() }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    class AddProductImageAdapter : DuDelegateInnerAdapter<String>() {

        var listener: ImagePickListener? = null

        override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<String> {
            return AddProductImageViewHolder(
                ItemArtistApplyAddImageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).root
            )
        }

        inner class AddProductImageViewHolder(view: View) : DuViewHolder<String>(view) {

            private val binding = ItemArtistApplyAddImageBinding.bind(view)

            override fun onBind(position: Int, item: String) {
                if (item.isNotEmpty()) {
                    binding.imageLayout.visibility = View.VISIBLE
                    binding.placeholderLayout.visibility = View.GONE
                    binding.imageView.loadUrl(item).start()
                } else {
                    binding.imageLayout.visibility = View.GONE
                    binding.placeholderLayout.visibility = View.VISIBLE
                }
                // Listeners are set again on every bind, so the removal index is the position this
                // holder was last bound at.
                binding.clearImage.setClickListener {
                    listener?.onImageRemove(position)
                }
                itemView.setClickListener {
                    binding.imageView.run {
                        listener?.onImageClick(item)
                    }
                }
            }
        }
    }

    interface ImagePickListener {

        fun onImageClick(url: String)

        fun onImageRemove(position: Int)
    }
}
