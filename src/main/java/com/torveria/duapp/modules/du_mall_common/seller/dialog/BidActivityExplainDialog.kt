/*
 * Shows a bottom dialog whose title and list are both read from hyperlinkModel once, in initView,
 * so the caller must set hyperlinkModel before the dialog's view is built; the close icon and the
 * confirm button both dismiss it.
 */
package com.torveria.duapp.modules.du_mall_common.seller.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.DialogBidRateExplainBinding
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.seller.model.BidGuideTextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.seller.model.GuideLabelExplainModel
import com.torveria.duapp.modules.du_mall_common.seller.view.BidActivityExplainItemView

/**
 * 定比活动文案详情
 */
class BidActivityExplainDialog : MallBaseBottomDialog() {

    /**
     * This is assigned inside onCreateViewBinding, and initView relies on that having run first;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogBidRateExplainBinding
    /**
     * When this is null the title falls back to an empty string and the list receives no items.
     */
    var hyperlinkModel: BidGuideTextHyperlinkModel? = null
    private val adapter = DuModuleAdapter(0)
    override val touchOutsideDismissible: Boolean = true

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // apply hands the inflated binding back unchanged while also keeping it in the field.
        return DialogBidRateExplainBinding.inflate(inflater, container, attachToParent).apply {
            binding = this
        }
    }

    override fun getAutoFit() = AutoFit.Content

    override fun initView(content: View?) {
        binding.dialogTitle.text = hyperlinkModel?.title ?: ""
        binding.closeIcon.setDefaultClickListener {
            dismiss()
        }
        binding.tvSure.setDefaultClickListener {
            dismiss()
        }
        // Each explanation entry is rendered by its own item view
        adapter.delegate.registerView(GuideLabelExplainModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            BidActivityExplainItemView(parent.context, null)
        }
        binding.rvList.adapter = adapter
        // orEmpty turns a null desc into an empty list, so the adapter simply shows nothing.
        adapter.setItems(hyperlinkModel?.desc.orEmpty())
    }
}
