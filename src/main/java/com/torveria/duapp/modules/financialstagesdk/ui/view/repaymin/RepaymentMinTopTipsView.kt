/*
 * Shows a single line of tip text on the minimum-repayment page. update casts its payload to
 * RepaymentMinTopTipsModel, passes it to the base view, then copies tips into tvTips.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torveria.duapp.modules.financialstagesdk.databinding.ViewFsRepaymentMinTopTipsBinding
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepaymentMinTopTipsModel

class RepaymentMinTopTipsView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : RepaymentMinBaseView<Any>(context, attr, defStyle) {

    lateinit var binding: ViewFsRepaymentMinTopTipsBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = ViewFsRepaymentMinTopTipsBinding.inflate(inflater, parent, false)
        .also { binding = it }

    override fun update(data: Any) {
        // Any other payload type throws here, before the base update runs.
        val dr = data as RepaymentMinTopTipsModel
        super.update(dr)
        binding.tvTips.text = dr.tips
    }
}
