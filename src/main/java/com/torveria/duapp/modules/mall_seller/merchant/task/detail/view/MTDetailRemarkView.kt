/*
 * Renders a task detail's introduction card. createViewBinding inflates the layout, requires its
 * two text children and keeps the binding. onChanged then fills a heading chosen by step type and
 * a remark text whose highlighted ranges open as links.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMtDetailRemarkBinding
import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTDetailModel
import com.torveria.duapp.modules.mall_seller.merchant.task.model.isDepositStepType
import app.router.RouterHelper

/**
 * desc: 商家任务详情-备注
 */
class MTDetailRemarkView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MTDetailBaseCardView(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutMtDetailRemarkBinding

    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        val view = inflater.inflate(R.layout.layout_mt_detail_remark, group, false)
        // Every child is required; the id of the first missing one is reported
        var id = R.id.firstText
        // Example: if this first child is missing, id is still R.id.firstText at the throw below,
        // and the message names it.
        val tvRemark = ViewBindings.findChildViewById<TextView>(view, id)
        if (tvRemark != null) {
            id = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
            if (tvTitle != null) {
                return LayoutMtDetailRemarkBinding(view as ConstraintLayout,
                        tvRemark,
                        tvTitle).also {
                    binding = it
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onChanged(model: MTDetailModel) {
        // Deposit-step tasks get one heading string and every other task gets the other.
        binding.secondText.text = if (model.isDepositStepType()) {
            "活动简介"
        } else {
            "任务简介"
        }
        // A null remarkWithLink or highlightList gives null hyperLinks, which are passed on
        // unchanged. Each highlight entry maps its start index and length to one link range with a
        // fixed color.
        val hyperLinks = model.remarkWithLink?.highlightList?.map {
            TextHyperlinkModel(it.highlightStartIndex, it.highlightStartLength, color = "#2B2C3C")
        }
        // A null text is passed straight to the helper. Tapping a highlighted range opens the
        // tapped highlight text as a URL through the router, with no extra bundle.
        TextHyperlinkHelper.renderLegacy(binding.firstText, model.remarkWithLink?.text, hyperLinks) { _, highlightText ->
            RouterHelper.openUrlWithBundle(context, highlightText, null)
        }
    }
}
