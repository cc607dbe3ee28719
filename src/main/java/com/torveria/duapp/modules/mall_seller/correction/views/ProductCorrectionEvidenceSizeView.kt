/*
 * Renders a size-evidence block made of a description editor and a photo grid, driven by a
 * ProductCorrectionEvidenceSizeModel. The binding is created and cached by createViewBinding, and
 * onChanged relies on it to copy the model's desc values (title, hint, text, required flag) and
 * addPhoto values (title, hint, file paths, required flag) into the widgets. Calling onChanged
 * before createViewBinding fails on the uninitialized binding.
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
import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionEvidenceSizeModel
import com.torveria.duapp.modules.mall_seller.correction.widget.ProductCorrectionDescEditView
import com.torveria.duapp.modules.mall_seller.correction.widget.ProductCorrectionPhotoGridView
import com.torveria.duapp.modules.mall_seller.databinding.SellerItemProductCorrectionEvidenceSizeBinding

class ProductCorrectionEvidenceSizeView @JvmOverloads constructor(context: Context,
                                                                  attrs: AttributeSet? = null,
                                                                  defStyleAttr: Int = 0
) : AbsModuleView<ProductCorrectionEvidenceSizeModel>(
    context, attrs, defStyleAttr
) {
    /**
     * Lateinit, filled by createViewBinding and read by onChanged.
     */
    lateinit var binding: SellerItemProductCorrectionEvidenceSizeBinding

    override fun onChanged(model: ProductCorrectionEvidenceSizeModel) {
        // desc.isRequired goes last, after a listener wrapping the model that is passed to the
        // widget.
        binding.descEditView.bind(
            model.desc.title,
            model.desc.hint,
            model.desc.desc,
            EvidenceSizeDescListener(model),
            model.desc.isRequired
        )
        // The photo grid gets its own listener instance, separate from the description one, though
        // both wrap the same model.
        binding.photoGridView.setData(
            model.addPhoto.title,
            model.addPhoto.hint,
            model.addPhoto.photoFilePaths,
            EvidenceSizePhotoListener(model),
            model.addPhoto.isRequired
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Root is inflated unattached; the attachToParent argument does not change this call.
        val view = inflater.inflate(2131494429, parent, false)
        // id reported when a required child view is missing
        var missingId = R.id.descEditView
        val descEditView = ViewBindings.findChildViewById<ProductCorrectionDescEditView>(view, R.id.descEditView)
        if (descEditView != null) {
            // Updated only after descEditView is found, so a failure message always points at the
            // earliest absent child.
            missingId = R.id.photoGridView
            val photoGridView = ViewBindings.findChildViewById<ProductCorrectionPhotoGridView>(view, R.id.photoGridView)
            if (photoGridView != null) {
                binding = SellerItemProductCorrectionEvidenceSizeBinding(view as LinearLayout, descEditView, photoGridView)
                return binding
            }
        }
        // Resolves missingId to its resource name for the message; the method throws instead of
        // returning null when a child is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
