/*
 * Inflates the top resource layout and verifies that both of its required children, the promotion
 * arrow and the promotion image, are present before binding it. id is updated before each lookup,
 * so the exception names the first missing child; binding is assigned only on success, and nothing
 * in this file fills the views with data.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsRepaymentTopResourceInfoBinding

class RepaymentTopResourceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseRepaymentItemView(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutFsRepaymentTopResourceInfoBinding

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding? {
        val view = inflater.inflate(2131493985, parent, false)
        // id of the child being looked up, reported if it is missing
        var id = R.id.promotionArrow
        val promotionArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.promotionArrow)
        if (promotionArrow != null) {
            id = R.id.promotionImg
            val promotionImg = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.promotionImg)
            if (promotionImg != null) {
                // Reached only when both children exist; because binding is lateinit, reading it
                // before this line throws.
                binding = LayoutFsRepaymentTopResourceInfoBinding.bind(view)
                return binding
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
