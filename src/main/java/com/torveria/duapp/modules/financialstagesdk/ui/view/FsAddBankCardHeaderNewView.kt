/*
 * Header for the add-bank-card screen that shows an image and a tip text. The init block inflates
 * layout_finance_add_bank_card_header_new, adds it as a child, checks that the required views
 * exist and builds the binding. bindModel then loads the model's image URL and sets its text.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFinanceAddBankCardHeaderNewBinding
import com.torveria.duapp.modules.financialstagesdk.model.FsAddBankCardHeaderViewNewModel

/**
 * @desc 添加银行卡头部视图 - 带图片
 */
class FsAddBankCardHeaderNewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    
    /**
     * Binds the inflated child rather than this FrameLayout, and is assigned once in init.
     */
    val binding: LayoutFinanceAddBankCardHeaderNewBinding
    
    init {
        // The layout is inflated against this parent without attaching, so its XML layout params
        // are kept when it is added on the next line.
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_finance_add_bank_card_header_new,
            this,
            false
        )
        addView(view)
        // Either required view being absent fails with a NullPointerException that names the id.
        val ivHeaderImg = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivHeaderImg)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivHeaderImg))
        val tvHeaderTip = ViewBindings.findChildViewById<TextView>(view, R.id.tvHeaderTip)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvHeaderTip))
        binding = LayoutFinanceAddBankCardHeaderNewBinding.bind(view)
    }
    
    /**
     * Null text or image values go straight to the views, and visibility is never changed, so the
     * header stays shown even with empty data.
     */
    private fun setHeaderView(header: FsAddBankCardHeaderViewNewModel) {
        var title = header.text
        var imgRes = header.image
        binding.ivHeaderImg.loadUrl(imgRes).bindView()
        binding.tvHeaderTip.text = title
    }
    

    /**
     * Each call overwrites the image and text set by the previous one.
     */
    fun bindModel(model: FsAddBankCardHeaderViewNewModel) {
        setHeaderView(model)
    }
}
