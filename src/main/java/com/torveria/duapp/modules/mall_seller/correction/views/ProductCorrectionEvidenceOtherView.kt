/*
 * Shows one evidence section of a product correction form: a description editor above a photo
 * grid, both filled from a ProductCorrectionEvidenceOtherModel. createViewBinding inflates the
 * layout and stores the typed binding. onChanged then reads that binding to push the model's desc
 * and addPhoto fields into the two widgets, so the binding must exist before any model is applied.
 */
package com.torveria.duapp.modules.mall_seller.correction.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionEvidenceOtherModel
import com.torveria.duapp.modules.mall_seller.correction.widget.ProductCorrectionDescEditView
import com.torveria.duapp.modules.mall_seller.correction.widget.ProductCorrectionPhotoGridView
import com.torveria.duapp.modules.mall_seller.databinding.SellerItemProductCorrectionEvidenceOtherBinding

class ProductCorrectionEvidenceOtherView @JvmOverloads constructor(context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<ProductCorrectionEvidenceOtherModel>(
    context, attrs, defStyleAttr
) {
    /**
     * Assigned only in createViewBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SellerItemProductCorrectionEvidenceOtherBinding

    override fun onChanged(model: ProductCorrectionEvidenceOtherModel) {
        // A new listener built around the current model is created on every call, so rebinding
        // with another model gives the widgets a listener for that model.
        binding.descEditView.bind(
            model.desc.title,
            model.desc.hint,
            model.desc.desc,
            EvidenceOtherDescListener(model),
            model.desc.isRequired
        )
        binding.photoGridView.setData(
            model.addPhoto.title,
            model.addPhoto.hint,
            model.addPhoto.photoFilePaths,
            EvidenceOtherPhotoListener(model),
            model.addPhoto.isRequired
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflated with attachToParent passed as false, so parent only supplies layout params for
        // the root.
        val view = inflater.inflate(2131494428, parent, false)
        // id reported when a required child view is missing
        var missingId = R.id.descEditView
        val descEditView = ViewBindings.findChildViewById<ProductCorrectionDescEditView>(view, R.id.descEditView)
        if (descEditView != null) {
            // Switched before the second lookup, so the exception names the first child that is
            // missing: with descEditView present and photoGridView absent, the message names
            // photoGridView.
            missingId = R.id.photoGridView
            val photoGridView = ViewBindings.findChildViewById<ProductCorrectionPhotoGridView>(view, R.id.photoGridView)
            if (photoGridView != null) {
                // The cast throws ClassCastException if the inflated root is not a LinearLayout.
                binding = SellerItemProductCorrectionEvidenceOtherBinding(view as LinearLayout, descEditView, photoGridView)
                return binding
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
