/*
 * Lets the user pick one avatar image for the artist application form, then shows, validates and
 * uploads it. The avatar field holds all the state. Tapping the placeholder opens a
 * single-selection picker only while avatar is empty, and the clear button empties it. showAvatar
 * both sets avatar and switches between the image and placeholder layouts. Detail data observed in
 * onCreate fills avatar from profilePhoto, and uploadAvatar replaces a local path with the
 * uploaded URL before calling back.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.extension.highlightFirstStar
import com.torveria.duapp.modules.imagepicker.helper.ImagePicker
import com.torveria.duapp.modules.mall_seller.databinding.ViewArtistAvatarBinding
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.model.ArtistApplyDetailModel

class ArtistAvatarPickView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : ArtistApplyBaseView(context, attr, defStyleAttr) {

    val binding = ViewArtistAvatarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds either a remote URL or a local path; null or empty means nothing is chosen, which
     * validate rejects.
     */
    var avatar: String? = null

    init {
        setDefaultClickListener(binding.layPlaceholder) {
            if (avatar.isNullOrEmpty()) {
                // 303 is the request code of the single avatar pick
                ImagePicker.with(requireActivity()).newBuilder().apply {
                    selectionSpec.isPickSingle = true
                }.start(303)
            }
        }
        setDefaultClickListener(binding.imgClear) {
            avatar = null
            binding.layImage.hide()
            binding.layPlaceholder.visibility = View.VISIBLE
        }
        binding.tvTitle.highlightFirstStar()
    }

    override fun validate(): Boolean {
        return if (avatar.isNullOrEmpty()) {
            ToastUtils.showToast("请上传个人头像")
            false
        } else {
            true
        }
    }

    fun uploadAvatar(callback: (() -> Unit)? = null) {
        if (avatar?.lowercase()?.startsWith("http") == true) {
            callback?.invoke()
        } else if (!avatar.isNullOrEmpty()) {
            uploadImages(mutableListOf(avatar ?: "")) {
                // The first returned URL replaces the local path; an empty result clears the
                // avatar and brings the placeholder back.
                showAvatar(it.firstOrNull())
                callback?.invoke()
            }
        }
    }

    private fun showAvatar(url: String?) {
        avatar = url
        binding.apply {
            if (url.isNullOrEmpty()) {
                layImage.hide()
                layPlaceholder.visibility = View.VISIBLE
            } else {
                imgImage.loadUrl(url).start()
                layImage.visibility = View.VISIBLE
                layPlaceholder.hide()
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Every emission overwrites the avatar, so a model without profilePhoto resets the view to
        // the placeholder.
        viewModel.detailLiveData.observe(owner, Observer { model: ArtistApplyDetailModel? ->
            showAvatar(model?.profilePhoto)
        })
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
