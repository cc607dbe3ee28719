/*
 * Shows a fixed logo image and shows or hides a text below it based on the model's showLoadMore
 * flag. createViewBinding assigns `binding` only after finding both required children, so
 * onChanged depends on it having run first.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.mall_seller.databinding.LayoutSellerGradeDuLogoBinding
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.DuLogoModel

/**
 * Logo 展示模块
 */
class DuLogoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<DuLogoModel>(
    context, attrs, defStyleAttr
) {

    lateinit var binding: LayoutSellerGradeDuLogoBinding

    override fun onChanged(data: DuLogoModel) {
        // The image address is a constant and does not depend on the model. HEIF decoding is
        // switched on for the request before bindView.
        binding.logoImage.loadUrl("https://cdn.seller-app.example/node-common/04cb0782-1aed-104c-7e88-3225a8c21dc5-378-84.png")
            .apply { enableHeif = true }.bindView()
        // GONE rather than INVISIBLE, so the hidden text takes up no layout space.
        binding.nameText.visibility = if (data.showLoadMore) View.VISIBLE else View.GONE
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        val view = inflater.inflate(R.layout.layout_seller_grade_du_logo, parent, false)
        // Id of the child view checked last, reported when it is missing
        var missingId = R.id.logoImage
        // logoImage is looked up first and then nameText, and missingId moves along so a failure
        // names the first absent one.
        val ivDuLogo = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.logoImage)
        if (ivDuLogo != null) {
            missingId = R.id.nameText
            val tvTaskMore = ViewBindings.findChildViewById<TextView>(view, R.id.nameText)
            if (tvTaskMore != null) {
                // The root must be a ConstraintLayout, otherwise the cast throws
                // ClassCastException.
                binding = LayoutSellerGradeDuLogoBinding(view as ConstraintLayout, ivDuLogo, tvTaskMore)
                return binding
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
