/*
 * Module view that fills its layout from a DistributionIntroduction: a title, benefit tips joined
 * by a middle dot, and a body made of explanation text plus a tail styled as a teal underlined
 * link. Clicking the link runs the optional clickEvent and then opens tailLinkUrl through the
 * router. createViewBinding has to run before update, because update reads the lateinit binding.
 */
package com.torveria.duapp.modules.du_mall_common.seller.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.router.RouterHelper
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutFxServiceBinding
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.seller.model.DistributionIntroduction
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper

class SellerFXServiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutFxServiceBinding
    var clickEvent: (() -> Unit)? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // The attachToRoot argument is ignored, and the layout is inflated detached here.
        binding = LayoutFxServiceBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(data: Any?) {
        // The cast is unchecked, so null or a different type throws here, before super.update
        // runs.
        val distributionIntroduction = data as DistributionIntroduction
        super.update(data)
        isVisible = false
        isVisible = true
        binding.apply {
            tvTitle.text = distributionIntroduction.title

            // A null tip list gives null text, so the benefits line shows nothing.
            tvBenifits.text = distributionIntroduction.interestTips?.joinToString(" · ")

            // The tail part of the text is rendered as a link
            TextHyperlinkHelper.render(
                tvInfo,
                distributionIntroduction.explainText.orEmpty() + distributionIntroduction.tail.orEmpty(),
                mutableListOf(
                    TextHyperlinkModel(
                        distributionIntroduction.explainText?.length ?: 0,
                        (distributionIntroduction.tail?.length ?: 0),
                        color = "#029999",
                        isUnderlineText = true
                    )
                ),
                { _, _ ->
                    clickEvent?.invoke()
                    // clickEvent runs before navigation, and no extra bundle is passed.
                    RouterHelper.openUrlWithBundle(
                        context,
                        distributionIntroduction.tailLinkUrl,
                        null
                    )
                })

        }
    }
}
