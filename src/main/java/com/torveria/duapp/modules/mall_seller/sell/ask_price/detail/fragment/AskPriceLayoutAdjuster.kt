/*
 * Applies the given insets to the ask-price detail screen when run: each header layout grows by
 * the top inset and takes it as top padding, and the root layout takes the bottom inset. Base
 * heights are cached on the fragment so that repeated runs don't stack the inset.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.fragment

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.torveria.duapp.modules.du_mall_common.extension.updateMargins
import com.torveria.duapp.modules.mall_seller.databinding.FragmentAskPriceDetailV2Binding

/**
 * Grows both header layouts by the top inset (keeping their original heights) and
 * applies the bottom inset to the root layout.
 */
class AskPriceLayoutAdjuster(fragment: AskPriceDetailFragmentV2, topInset: Int, bottomInset: Int) : Runnable {
    val fragment: AskPriceDetailFragmentV2 = fragment
    val topInset: Int = topInset
    val bottomInset: Int = bottomInset
    override fun run() {
        val binding: FragmentAskPriceDetailV2Binding = fragment.binding!!
        // Zero means no height is cached yet. An unlaid-out view also reports zero height, so in
        // that case the capture is retried on the next run.
        if (fragment.leftLayoutHeight == 0) {
            fragment.leftLayoutHeight = binding.leftLayout.getHeight()
        }
        if (fragment.rightLayoutHeight == 0) {
            fragment.rightLayoutHeight = binding.rightLayout.getHeight()
        }
        val leftLayout: View = binding.leftLayout
        var layoutParams: ViewGroup.LayoutParams = leftLayout.getLayoutParams() as ConstraintLayout.LayoutParams
        // Example: a base of 120 px with a 60 px inset gives 180 px, and the 60 px top padding
        // keeps the content area at 120 px.
        layoutParams.height = fragment.leftLayoutHeight + topInset
        leftLayout.setLayoutParams(layoutParams)
        leftLayout.setPadding(leftLayout.paddingLeft, topInset, leftLayout.paddingRight, leftLayout.paddingBottom)
        val rightLayout: View = binding.rightLayout
        layoutParams = rightLayout.getLayoutParams() as ConstraintLayout.LayoutParams
        layoutParams.height = fragment.rightLayoutHeight + topInset
        rightLayout.setLayoutParams(layoutParams)
        rightLayout.setPadding(rightLayout.paddingLeft, topInset, rightLayout.paddingRight, rightLayout.paddingBottom)
        binding.rootLayout.updateMargins(bottom = bottomInset)
    }
}
