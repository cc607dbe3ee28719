/*
 * Header for the add-bank-card screen that shows a plain title, or an available amount with a
 * subtitle, or hides itself. The init block inflates layout_finance_add_bank_card_header, adds it,
 * checks the required views and builds the binding. Each bindModel call picks one of the three
 * states again from the model.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFinanceAddBankCardHeaderBinding
import com.torveria.duapp.modules.financialstagesdk.model.FsAddBankCardHeaderViewModel
import com.torveria.duapp.modules.financialstagesdk.ui.view.font.FsDuIconsTextView
import com.torveria.duapp.modules.financialstagesdk.ui.view.font.FsFontText
import java.text.DecimalFormat

/**
 * @desc 添加银行卡头部视图 - 标题或可用额度
 */
class FsAddBankCardHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    
    val binding: LayoutFinanceAddBankCardHeaderBinding
    
    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_finance_add_bank_card_header,
            this,
            false
        )
        addView(view)
        val llAmount = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llAmount)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llAmount))
        // The inflated root is cast to LinearLayout here, so a layout with a different root type
        // fails with ClassCastException.
        val container = view as LinearLayout
        val tvAmount = ViewBindings.findChildViewById<FsFontText>(view, R.id.tvAmount)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvAmount))
        val tvAmountSubTitle = ViewBindings.findChildViewById<FsDuIconsTextView>(view, R.id.tvAmountSubTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvAmountSubTitle))
        val tvAmountTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvAmountTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvAmountTitle))
        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitle))
        binding = LayoutFinanceAddBankCardHeaderBinding.bind(view)
    }
    
    private fun setHeaderView(header: FsAddBankCardHeaderViewModel) {
        var title = header.title?: ""
        var amount = header.availableAmount
        var amountSubTitle = header.subTitle?: ""
        // The header is hidden unless it has a title, or a positive amount together with a
        // non-empty subtitle; an empty title with amount 0 and subtitle "x" hides it.
        if (title.isEmpty() && !(amount > 0 && amountSubTitle.isNotEmpty())) {
            binding.container.isVisible = false
            return
        }
        binding.container.isVisible = true
        // A non-empty title wins over the amount, even when an amount and a subtitle are also
        // present.
        if (title.isNotEmpty()) {
            binding.tvTitle.isVisible = true
            binding.llAmount.isVisible = false
            binding.tvAmountSubTitle.isVisible = false
            binding.tvTitle.text = title
        } else if (amount > 0 && !amountSubTitle.isNullOrEmpty()) {
            binding.llAmount.isVisible = true
            binding.tvAmountSubTitle.isVisible = true
            binding.tvTitle.isVisible = false
            // availableAmount is divided by 100 and formatted with grouping and no decimals, e.g.
            // 12345678 becomes 123456.78, which DecimalFormat rounds half-even to "123,457".
            binding.tvAmount.setAmountText(16, 22,
                DecimalFormat("#,###").format(header.availableAmount / 100f)
            )
            // subTitle is known to be non-empty here, since amountSubTitle is its null-defaulted
            // copy.
            binding.tvAmountSubTitle.text = header.subTitle
        }
    }

    /**
     * Safe to call repeatedly: each call resets the visibility of every part that the chosen state
     * uses.
     */
    fun bindModel(model: FsAddBankCardHeaderViewModel) {
        setHeaderView(model)
    }
}
