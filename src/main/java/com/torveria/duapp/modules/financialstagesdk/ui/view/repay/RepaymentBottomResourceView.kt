/*
 * Bottom resource item of the repayment list: it inflates its layout itself and checks that the
 * promotionImg child exists. It then binds the layout and keeps the binding for callers, while the
 * base class attaches the root.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsRepaymentBottomResourceInfoBinding

/**
 * 底部资源位
 */
class RepaymentBottomResourceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseRepaymentItemView(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutFsRepaymentBottomResourceInfoBinding

    // 手动加载布局并绑定子View
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding? {
        // Inflated without attaching, since the base class adds the root with addView after this
        // returns.
        val view = inflater.inflate(2131493978, group, false)
        val promotionImg = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.promotionImg)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.promotionImg)
            )
        return LayoutFsRepaymentBottomResourceInfoBinding.bind(view).apply {
            // Set during the base class init; it survives because the lateinit field has no
            // initializer to overwrite it.
            binding = this
        }
    }

}
