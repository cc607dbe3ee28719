/*
 * Renders one sign-in day from a SignInTaskInfoList as an icon loaded from a URL, an amount label
 * and a date label. The withCoupon flag sets both the icon size and the amount label's style.
 * update can run again on the same view with new data, so each styled property is set on every
 * call.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view.sign

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.libs.layout.dsl.helper.marginTop
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcSignTaskItemBinding
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.SignInTaskInfoList
import app.display.ScreenUtils

class IMCSignTaskItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<SignInTaskInfoList>(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching to this view, so the init block must add its root or nothing
     * shows.
     */
    val binding = LayoutImcSignTaskItemBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    override fun update(data: SignInTaskInfoList) {
        // icon image
        var size = ScreenUtils.dpToPx(if (data.withCoupon) 26 else 20)
        binding.icon.apply {
            val lp = layoutParams
            lp.width = size
            lp.height = size
            layoutParams = lp

            loadUrl(data.iconUrl).start()
        }

        // Both branches set gravity, margin, text size and typeface, so a reused view keeps none
        // of the other case's style. The safe cast skips gravity if the params are not FrameLayout
        // params.
        if (data.withCoupon) {
            (binding.amountDesc.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER_HORIZONTAL
            marginTop(ScreenUtils.dpToPx(3), binding.amountDesc)
            binding.amountDesc.textSize = 8f
            binding.amountDesc.typeface = Typeface.DEFAULT_BOLD
        }else{
            (binding.amountDesc.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
            marginTop(0, binding.amountDesc)
            binding.amountDesc.textSize = 9f
            binding.amountDesc.typeface = Typeface.DEFAULT
        }

        // amount text
        binding.amountDesc.text =
            if (data.redPaperAmountDesc.isNullOrEmpty()) {
                ""
            } else {
                // Text of up to three characters is shown whole. Longer text, such as five
                // characters, is cut to its last character, which is passed through toSafeString.
                if (data.redPaperAmountDesc.length > 3) {
                    data.redPaperAmountDesc.lastOrNull()?.let { toSafeString(it) }
                } else {
                    data.redPaperAmountDesc
                }
            }

        // desc text
        binding.tvDate.text = data.dateDesc?.descText
    }


}
