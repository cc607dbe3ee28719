/*
 * Displays the general evidence block of a product correction, pairing a description editor with a
 * photo picker grid fed by a ProductCorrectionEvidenceModel. createViewBinding inflates the
 * layout, checks that both child widgets exist and keeps the resulting binding. onChanged uses
 * that stored binding to copy the model's desc and addPhoto data into the widgets, attaching a
 * listener that wraps the model to each.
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
import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionEvidenceModel
import com.torveria.duapp.modules.mall_seller.correction.widget.ProductCorrectionDescEditView
import com.torveria.duapp.modules.mall_seller.correction.widget.ProductCorrectionPhotoGridView
import com.torveria.duapp.modules.mall_seller.databinding.SellerItemProductCorrectionEvidenceBinding

class ProductCorrectionEvidenceView @JvmOverloads constructor(context: Context,
                                                              attrs: AttributeSet? = null,
                                                              defStyleAttr: Int = 0
) : AbsModuleView<ProductCorrectionEvidenceModel>(
    context, attrs, defStyleAttr
) {
    /**
     * Set during createViewBinding; onChanged depends on it being initialized first.
     */
    lateinit var binding: SellerItemProductCorrectionEvidenceBinding

    override fun onChanged(model: ProductCorrectionEvidenceModel) {
        // Each call builds a new listener around this model and hands it to the description editor
        // along with title, hint, text and the required flag.
        binding.descEditView.bind(
            model.desc.title,
            model.desc.hint,
            model.desc.desc,
            EvidenceDescListener(model),
            model.desc.isRequired
        )
        binding.photoGridView.setData(
            model.addPhoto.title,
            model.addPhoto.hint,
            model.addPhoto.photoFilePaths,
            EvidencePhotoListener(model),
            model.addPhoto.isRequired
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflated without attaching to parent; parent is used only for the root's layout params.
        val view = inflater.inflate(2131494427, parent, false)
        // id reported when a required child view is missing
        var missingId = R.id.descEditView
        val descEditView = ViewBindings.findChildViewById<ProductCorrectionDescEditView>(view, R.id.descEditView)
        if (descEditView != null) {
            // At this point descEditView is known, so any later failure must be the photo grid.
            missingId = R.id.photoGridView
            val photoGridView = ViewBindings.findChildViewById<ProductCorrectionPhotoGridView>(view, R.id.photoGridView)
            if (photoGridView != null) {
                // Requires a LinearLayout root; any other root type throws ClassCastException
                // here.
                binding = SellerItemProductCorrectionEvidenceBinding(view as LinearLayout, descEditView, photoGridView)
                return binding
            }
        }
        // Builds the message from the resource name of whichever id was recorded last in
        // missingId.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
