/*
 * Renders a product summary from ProductModel: an image whose transparency comes from
 * getSkuInvalidAlpha, a title and an article number. update is the only place model data reaches
 * the views.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.deposit.databinding.LayoutMfsRetrieveSpuBinding
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.ProductModel

class DepositMFSRetrieveSpuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<ProductModel>(context, attrs, defStyleAttr) {

    // Assigned by createViewBinding, which the super constructor calls
    private lateinit var binding: LayoutMfsRetrieveSpuBinding

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // Inflates unattached, whatever attachToParent says, and keeps the binding for update.
        return LayoutMfsRetrieveSpuBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun update(value: ProductModel) {
        super.update(value)

        // The alpha is set on each bind, so a reused view does not keep a stale value from a
        // previous product.
        binding.productImg.alpha = value.getSkuInvalidAlpha()
        binding.productImg.load(value.pic).start()
        binding.productName.text = value.title
        binding.tvArticleNumber.text = value.articleNumber
    }
}
