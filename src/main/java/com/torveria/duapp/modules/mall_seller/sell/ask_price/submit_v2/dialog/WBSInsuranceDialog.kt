/*
 * Bottom sheet that shows a title and body text passed as the "title" and "data" arguments, with a
 * minimum height of 300dp.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.mall_seller.databinding.DialogWbsInsuranceBinding

/**
 * 还价保证金
 */
class WBSInsuranceDialog : AsBaseBottomDialog() {

    lateinit var binding: DialogWbsInsuranceBinding

    /**
     * Converted to pixels once, when the dialog is constructed.
     */
    private val contentHeight = ScreenUtils.dpToPx(300)

    override fun getMinHeight(): Int {
        return contentHeight
    }

    override fun createCustomContent(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Kept for setupContent, which must run after this.
        binding = DialogWbsInsuranceBinding.inflate(inflater, container, true)
        return binding
    }

    override fun setupContent() {
        // A default title is used when the argument is missing.
        setTitleText(arguments?.getString("title") ?: "还价保证金")
        val text = arguments?.getString("data")
        // Without "data", the layout's own text stays.
        if (text != null) {
            binding.tvContent.text = text
        }
    }
}
