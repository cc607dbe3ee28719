/*
 * Shows a bottom sheet with a purchase-limit notice taken from the "data" argument, a parcelable
 * LimitPurchaseInfo. createCustomContent stores the view binding, and setupContent uses it, so
 * content must be created before setup. When highlight texts exist, bindPurchaseInfo puts one into
 * the body text with a clickable part. Clicking that part flips isExpanded and renders the body
 * again.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.utils.NumberUtils
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.mall_seller.databinding.DialogWbsSellLimitBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.LimitPurchaseInfo
import app.display.ScreenUtils

class WBSSellLimitDialog : AsBaseBottomDialog() {
    private var binding : DialogWbsSellLimitBinding ? = null
    private var isExpanded = true
    /**
     * Returned by getMinHeight as the sheet's fixed minimum height.
     */
    private val dialogHeight : Int = ScreenUtils.dpToPx(350)

    override fun getMinHeight(): Int {
        return dialogHeight
    }

    override fun createCustomContent(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        binding = DialogWbsSellLimitBinding.inflate(inflater, container, true)
        return binding!!
    }

    @SuppressLint("SetTextI18n")
    override fun setupContent() {
        arguments?.let {
            val data = it.getParcelable<LimitPurchaseInfo>("data")
            data?.let {
                setTitleText(it.popTitle.orEmpty())
                val popContent = it.popContent.orEmpty()
                // The body stays plain text when there are no highlight texts, or when the content
                // is shorter than the first highlight's startIndex.
                if (NumberUtils.intOrZero(it.highLightTexts?.size) == 0 || (popContent.length < NumberUtils.intOrZero(it.highLightTexts?.getOrNull(0)?.startIndex))) {
                    binding!!.tvContent.text = popContent
                } else {
                    bindPurchaseInfo(it)
                }

                if (!it.popButton.isNullOrEmpty()) {
                    binding!!.btnConfirm.text = it.popButton
                }
            }
        }

        binding!!.btnConfirm.setDefaultClickListener {
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindPurchaseInfo(purchaseInfo: LimitPurchaseInfo) {
        // When isExpanded is true this picks entry 0, otherwise entry 1; a missing entry gives
        // null, so empty text is inserted.
        val highLightText = purchaseInfo.highLightTexts?.getOrNull(if (isExpanded) 0 else 1)
        // Example: popContent "abcdef", startIndex 2, content "xy", clickText "more" gives the
        // text "abcxymoredef". The link starts at 2+1+2=5 with length 4, which covers "more".
        TextHyperlinkHelper.render(
            binding!!.tvContent,
            StringBuilder(purchaseInfo.popContent.orEmpty()).insert(
                NumberUtils.intOrZero(highLightText?.startIndex) + 1,
                "${highLightText?.content.orEmpty()}${highLightText?.clickText.orEmpty()}"
            ),
            listOf(
                TextHyperlinkModel(
                    startIndex = NumberUtils.intOrZero(highLightText?.startIndex) + 1 + (highLightText?.content?.length ?: 0),
                    length = (highLightText?.clickText?.length ?: 0),
                    boldText = false
                )
            ),
            true,
            { _: TextHyperlinkModel?, _: String? ->
                if (context == null) return@render
                // Clicking the link switches between the first and the second highlight text
                isExpanded = !isExpanded
                // Each render starts again from the original popContent, so earlier insertions do
                // not pile up.
                bindPurchaseInfo(purchaseInfo)
            },
            0x10
        )
    }
}
