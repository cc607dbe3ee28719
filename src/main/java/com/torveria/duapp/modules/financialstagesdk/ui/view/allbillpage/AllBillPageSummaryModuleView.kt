package com.torveria.duapp.modules.financialstagesdk.ui.view.allbillpage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsAllBillPageSummaryBinding
import com.torveria.duapp.modules.financialstagesdk.model.allbillpage.AllBillPageSummaryRow
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import app.router.RouterHelper

/**
 * 全部账单 · 概要模块：the ALL_BILL_INFO section's title, its total (an amount is formatted as
 * money) and subtitle; a tap opens the section's linkUrl when it has one.
 */
class AllBillPageSummaryModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<AllBillPageSummaryRow>(context, attrs, defStyleAttr) {

    lateinit var binding: ItemFsAllBillPageSummaryBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        return ItemFsAllBillPageSummaryBinding.inflate(inflater, group, attachToRoot)
            .also { binding = it }
    }

    override fun update(data: AllBillPageSummaryRow) {
        super.update(data)
        val section = data.section
        binding.tvSummaryTitle.text = section.title.orEmpty()
        val desc = section.desc
        var show = desc?.value.orEmpty()
        if (desc?.isAmount == true) {
            show.toLongOrNull()?.let { show = FsStringUtils.formatMoney(it) }
        }
        binding.tvSummaryDesc.text = show
        binding.tvSummarySubTitle.isVisible = !section.subTitle.isNullOrEmpty()
        binding.tvSummarySubTitle.text = section.subTitle.orEmpty()
        setOnClickListener {
            section.linkUrl?.takeIf { it.isNotEmpty() }?.let { link ->
                RouterHelper.openUrlWithBundle(context, link, null)
            }
        }
    }
}
