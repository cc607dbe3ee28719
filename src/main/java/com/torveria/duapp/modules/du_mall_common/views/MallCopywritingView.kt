/*
 * Shows one line of copywriting from a CopywritingModelDetail in an inflated binding. The view
 * starts hidden, and onChanged shows it only for non-blank text. type chooses between a scrolling
 * line that is not clickable and a static line with an arrow that routes on tap.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutMallCopywritingViewV2Binding
import com.torveria.duapp.modules.du_mall_common.model.CopywritingModelDetail
import com.torveria.duapp.modules.du_mall_common.router.MallServices
import app.router.RouterHelper

/**
 * 商城copywriting 框
 */
class MallCopywritingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbsModuleView<CopywritingModelDetail>(context, attrs, defStyle) {

    lateinit var binding: LayoutMallCopywritingViewV2Binding

    init {
        visibility = View.GONE
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // binding is lateinit, so onChanged must not run before this inflate has stored it.
        return LayoutMallCopywritingViewV2Binding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun onChanged(data: CopywritingModelDetail) {
        visibility = if (data.copywriting.isNullOrBlank()) View.GONE else View.VISIBLE
        // Mirrors the container visibility just computed onto the marquee child.
        binding.itemMarqueeContent.visibility = if (this@MallCopywritingView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        binding.itemMarqueeContent.customViewText = data.copywriting ?: ""
        // DEFAULT_TYPE scrolls the text and clears both the click listener and clickability, which
        // undoes a listener left by an earlier non-default bind.
        if (data.type == DEFAULT_TYPE) {
            binding.arrowIcon.visibility = View.GONE
            binding.itemMarqueeContent.setMarqueeEnable(true)
            setOnClickListener(null)
            isClickable = false
        } else {
            binding.arrowIcon.visibility = View.VISIBLE
            binding.itemMarqueeContent.setMarqueeEnable(false)
            this.setOnClickListener {
                // redirectType 1 closes the product-detail dialog first; the router opens
                // redirectUrl in every case.
                if (data.redirectType == 1) {
                    MallServices.productDetailService.value.closeDetailDialog()
                }
                RouterHelper.open(context, data.redirectUrl, null)
            }
        }
    }
}
