/*
 * Shows a tip bubble built from PopupTipsModel, with the bubble text and a check button labelled
 * with redirectText. Clicking the button opens bubbleLink and then calls
 * toUpdateViolationRecordId(true) on the viewModel inherited from IMCBaseView.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.router.RouterHelper
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcPopupTipsBinding

class IMCPopupTipsView constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) :
    IMCBaseView<PopupTipsModel>(context, attributeSet, defStyle) {
    @JvmOverloads
    constructor(context: Context, attr: AttributeSet? = null) : this(context, attr, 0)

    private val binding = LayoutImcPopupTipsBinding.inflate(LayoutInflater.from(context), this, true)

    override fun update(moduleModel: PopupTipsModel) {
        super.update(moduleModel)
        val response = moduleModel.response
        // A null bubbleText or redirectText is shown as an empty string.
        binding.tipsOne.setTips(response.bubbleText.orEmpty())
        binding.tipsOne.setCheckButton(response.redirectText.orEmpty()) {
            RouterHelper.openUrlWithBundle(context, response.bubbleLink, null)
            viewModel.toUpdateViolationRecordId(true)
        }
    }
}
