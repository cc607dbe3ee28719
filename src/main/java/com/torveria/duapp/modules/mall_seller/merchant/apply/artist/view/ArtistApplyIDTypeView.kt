/*
 * Lets the user pick one of two application types, writing 1 or 2 into the shared
 * applyTypeLiveData on click. The observer registered in onCreate mirrors that value onto the two
 * checks' selected state, so the ViewModel, not the views, holds the choice.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.highlightFirstStar
import com.torveria.duapp.modules.mall_seller.databinding.LayoutArtistApplyIdTypeBinding

/**
 * 申请类型选择
 *
 */
@SuppressLint("ViewConstructor")
internal class ArtistApplyIDTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ArtistApplyBaseView(context, attrs, defStyleAttr) {

    companion object {
        const val NONE_TYPE = 0
    }

    /**
     * Inflated without attaching, so the init block adds the root itself.
     */
    val binding = LayoutArtistApplyIdTypeBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        binding.tvApplyTypeTitle.highlightFirstStar()
        binding.check1.setDefaultClickListener {
            viewModel.applyTypeLiveData.value = 1
        }
        binding.check2.setDefaultClickListener {
            viewModel.applyTypeLiveData.value = 2
        }
    }

    override fun validate(): Boolean {
        val type = viewModel.applyTypeLiveData.value
        // Only the exact value NONE_TYPE (0) fails; null or any other number passes.
        if (type == null || type != NONE_TYPE) {
            return true
        }
        ToastUtils.showToast("请选择类型")
        return false
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // A value other than 1 or 2 leaves both checks unselected.
        viewModel.applyTypeLiveData.observe(owner) { aci ->
            binding.check1.isSelected = aci == 1
            binding.check2.isSelected = aci == 2
        }
    }
}
