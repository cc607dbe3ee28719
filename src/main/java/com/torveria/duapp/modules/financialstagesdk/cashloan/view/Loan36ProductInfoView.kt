/*
 * Fills an inflated product-info layout from a Loan36InterestProductInfo. render first builds a
 * row of overlapping icons through makeStack, then hands each of three text views to
 * setVisibleThen with whether its text is non-empty. render can be called again with new data,
 * because makeStack removes the previous icons before adding new ones.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsLoan36ProductInfoNewBinding
import com.torveria.duapp.modules.financialstagesdk.model.Loan36InterestProductInfo
import com.torveria.duapp.modules.financialstagesdk.utils.extension.setVisibleThen

class Loan36ProductInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = LayoutFsLoan36ProductInfoNewBinding.inflate(LayoutInflater.from(context), this, true)

    fun render(data: Loan36InterestProductInfo) {
        // A null icon list counts as empty, so the stack ends up hidden.
        val iconList = data.iconList ?: emptyList()
        makeStack(iconList)
        binding.title.setVisibleThen(data.descTitle.isNullOrEmpty().not()) {
            binding.title.text = data.descTitle
        }
        binding.tvChannelNames.setVisibleThen(data.title.isNullOrEmpty().not()) {
            binding.tvChannelNames.text = data.title
        }
        binding.tvProductSubTitle.setVisibleThen(data.subTitle.isNullOrEmpty().not()) {
            binding.tvProductSubTitle.text = data.subTitle
        }
    }

    private fun makeStack(iconUrls: List<String>) {
        val stack = binding.financeStackView
        // Clears icons from an earlier render so repeated calls do not pile them up.
        stack.removeAllViews()
        val actual = iconUrls.filterNotNull()
        if (actual.isEmpty()) {
            stack.isVisible = false
            return
        }
        stack.isVisible = true
        val size = stack.iconSize
        // Each icon starts one step to the right of the previous one, so neighbours overlap by
        // iconOverlap. For example, 16dp icons with a 6dp overlap give a 10dp step.
        val step = size - stack.iconOverlap
        // With three icons, the width is 16 + 10 * 2 = 36dp.
        val totalWidth = size + step * (actual.size - 1)

        (stack.layoutParams ?: FrameLayout.LayoutParams(totalWidth, size)).apply {
            width = totalWidth
            height = size
        }.also { stack.layoutParams = it }

        actual.forEachIndexed { index, url ->
            DuImageLoaderView(stack.context).apply {
                // FrameLayout draws children in the order they were added, so each later icon
                // covers the right part of the one before it.
                layoutParams = FrameLayout.LayoutParams(size, size).apply { leftMargin = index * step }
                loadUrl(url).start()
            }.also { stack.addView(it) }
        }
    }
}
